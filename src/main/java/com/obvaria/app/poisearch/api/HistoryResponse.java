/*
 * Holds one entry of a user's place history as read by Gson, with public final fields, value
 * equality, hashing and a text form. The public constructor takes a bit mask that swaps chosen
 * arguments for defaults and then hands off to the private constructor, which null-checks every
 * string and sets distance to 0. The no-argument constructor passes mask 127, so a fresh instance
 * has empty strings and zero numbers.
 */
package com.obvaria.app.poisearch.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryResponse {
    @SerializedName(value = "address")
    public final String address;
    /**
     * Every constructor sets this to 0, since none takes an argument for it.
     */
    @SerializedName(value = "distance")
    public final int distance;
    public final int serviceType;
    @SerializedName(value = "latLong")
    public final String latLng;
    @SerializedName(value = "name")
    public final String name;
    @SerializedName(value = "placeid")
    public final String placeId;
    @SerializedName(value = "note")
    public final String notes;

    /**
     * Each string argument must be non-null, or checkNotNullParameter throws; distance is not a
     * parameter here.
     */
    private HistoryResponse(String address, String name, String latLng, String placeId, String notes, int serviceType) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.address = address;
        this.name = name;
        this.latLng = latLng;
        this.placeId = placeId;
        this.distance = 0;
        this.notes = notes;
        this.serviceType = serviceType;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public HistoryResponse(String address, String name, String latLng, String placeId, String notes, int serviceType, int defaultsMask) {
        // Bit 16 is not tested. Example: mask 6 (2 | 4) replaces name and latLng with "" and keeps
        // the other arguments. Any string left unmasked must still be non-null, or the private
        // constructor throws.
        this((defaultsMask & 1) != 0 ? "" : address,
                (defaultsMask & 2) != 0 ? "" : name,
                (defaultsMask & 4) != 0 ? "" : latLng,
                (defaultsMask & 8) != 0 ? "" : placeId,
                (defaultsMask & 32) != 0 ? "" : notes,
                (defaultsMask & 64) != 0 ? 0 : serviceType);
    }

    public HistoryResponse() {
        // Mask 127 sets every tested bit, so all five null arguments become "" and serviceType
        // becomes 0 before the null checks run.
        this(null, null, null, null, null, 0, 127);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HistoryResponse) {
                HistoryResponse historyResponse = (HistoryResponse) other;
                if (Intrinsics.areEqual(this.address, historyResponse.address)) {
                    if (Intrinsics.areEqual(this.name, historyResponse.name)) {
                        if (Intrinsics.areEqual(this.latLng, historyResponse.latLng)) {
                            if (Intrinsics.areEqual(this.placeId, historyResponse.placeId)) {
                                // A difference in any single field, including distance and
                                // serviceType, makes the result false; strings are compared with
                                // null-safe equality.
                                if (this.distance == historyResponse.distance && Intrinsics.areEqual(this.notes, historyResponse.notes)) {
                                    if (this.serviceType == historyResponse.serviceType) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String address = this.address;
        int hashCode = (address != null ? address.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String latLng = this.latLng;
        int hashCode3 = (hashCode2 + (latLng != null ? latLng.hashCode() : 0)) * 31;
        String placeId = this.placeId;
        // distance and serviceType are added as raw ints. Example: with all strings empty (hash
        // 0), distance 0 and serviceType 2, the result is 2.
        int hashCode4 = (((hashCode3 + (placeId != null ? placeId.hashCode() : 0)) * 31) + this.distance) * 31;
        String notes = this.notes;
        return ((hashCode4 + (notes != null ? notes.hashCode() : 0)) * 31) + this.serviceType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HistoryResponse(address=");
        sb.append(this.address);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", latLng=");
        sb.append(this.latLng);
        sb.append(", placeId=");
        sb.append(this.placeId);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", serviceType=");
        sb.append(this.serviceType);
        sb.append(")");
        return sb.toString();
    }
}
