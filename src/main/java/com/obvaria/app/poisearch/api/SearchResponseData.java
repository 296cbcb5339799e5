/*
 * Holds one search result read by Gson: name, address, place id, type, distance and coordinates,
 * all as public final fields. Distance and coordinates are boxed Doubles, so a result missing any
 * of them keeps null rather than 0.0, and equality, hashing and the text form all handle null. The
 * public no-argument constructor chains through private byte and char overloads to one that sets
 * every field to null; Gson then fills in whichever keys the reply carries.
 */
package com.obvaria.app.poisearch.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResponseData {
    @SerializedName(value = "address")
    public final String address;
    /**
     * Boxed, so an absent value stays null; check it before unboxing, or a NullPointerException
     * follows.
     */
    @SerializedName(value = "distance_in_meters")
    public final Double distanceInMeters;
    @SerializedName(value = "latitude")
    public final Double latitude;
    @SerializedName(value = "longitude")
    public final Double longitude;
    @SerializedName(value = "name")
    public final String name;
    @SerializedName(value = "placeid")
    public final String placeId;
    @SerializedName(value = "type")
    public final String type;

    /**
     * Ignores its argument and sets all seven fields to null.
     */
    private SearchResponseData(char c) {
        this.name = null;
        this.address = null;
        this.placeId = null;
        this.type = null;
        this.distanceInMeters = null;
        this.latitude = null;
        this.longitude = null;
    }

    private SearchResponseData(byte b) {
        // Passes '\0' only to select the char overload; the value is unused.
        this('\0');
    }

    public SearchResponseData() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchResponseData) {
                SearchResponseData searchResponseData = (SearchResponseData) other;
                if (Intrinsics.areEqual(this.name, searchResponseData.name)) {
                    if (Intrinsics.areEqual(this.address, searchResponseData.address)) {
                        if (Intrinsics.areEqual(this.placeId, searchResponseData.placeId)) {
                            if (Intrinsics.areEqual(this.type, searchResponseData.type)) {
                                // Boxed Doubles are compared with Double.equals after a null
                                // check, so two nulls match, null never matches a number, and NaN
                                // matches NaN.
                                if (Intrinsics.areEqual((Object) this.distanceInMeters, (Object) searchResponseData.distanceInMeters)) {
                                    if (Intrinsics.areEqual((Object) this.latitude, (Object) searchResponseData.latitude)) {
                                        if (Intrinsics.areEqual((Object) this.longitude, (Object) searchResponseData.longitude)) {
                                            return true;
                                        }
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
        String name = this.name;
        int i = 0;
        // Fields are folded in the order name, address, placeId, type, distanceInMeters, latitude,
        // longitude, each step times 31, with null counting as 0. Example: with only name "a" set
        // (hash 97), the result is 97 * 31^6, wrapping on int overflow.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        int hashCode2 = (hashCode + (address != null ? address.hashCode() : 0)) * 31;
        String placeId = this.placeId;
        int hashCode3 = (hashCode2 + (placeId != null ? placeId.hashCode() : 0)) * 31;
        String type = this.type;
        int hashCode4 = (hashCode3 + (type != null ? type.hashCode() : 0)) * 31;
        Double distanceInMeters = this.distanceInMeters;
        int hashCode5 = (hashCode4 + (distanceInMeters != null ? distanceInMeters.hashCode() : 0)) * 31;
        Double latitude = this.latitude;
        int hashCode6 = (hashCode5 + (latitude != null ? latitude.hashCode() : 0)) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            i = longitude.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchResponseData(name=");
        // StringBuilder.append writes null fields as the text "null", so an empty result still
        // prints all seven labels.
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", placeId=");
        sb.append(this.placeId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", distanceInMeters=");
        sb.append(this.distanceInMeters);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(")");
        return sb.toString();
    }
}
