/*
 * Wraps a single LatLongResponse read from the JSON key "data". The public constructor chains
 * through a private byte overload that supplies a default LatLongResponse, so the field is
 * non-null right after construction. Equality, hashing and toString depend only on that wrapped
 * object.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FindLatLongResponse {
    @SerializedName(value = "data")
    public final LatLongResponse latLongResponse;

    /**
     * Null is rejected here, and the byte overload is the only caller.
     */
    private FindLatLongResponse(LatLongResponse latLongResponse) {
        Intrinsics.checkNotNullParameter(latLongResponse, "latLongResponse");
        this.latLongResponse = latLongResponse;
    }

    private FindLatLongResponse(byte defaults) {
        this(new LatLongResponse((byte) 0));
    }

    public FindLatLongResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FindLatLongResponse) {
                FindLatLongResponse findLatLongResponse = (FindLatLongResponse) other;
                if (Intrinsics.areEqual(latLongResponse, findLatLongResponse.latLongResponse)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        LatLongResponse latLongResponse = this.latLongResponse;
        // Delegates to the wrapped object's hash, or uses 0 if the field was left null.
        return latLongResponse != null ? latLongResponse.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "FindLatLongResponse(latLongResponse=" + latLongResponse + ")";
    }
}
