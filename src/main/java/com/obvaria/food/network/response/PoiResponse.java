/*
 * Holds a point of interest read from JSON, with a place id, name and address under the keys given
 * by SerializedName. equals, hashCode and toString all work from those three strings, and a null
 * string is treated as a value of its own.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PoiResponse {
    @SerializedName(value = "placeid")
    public final String placeId = null;
    @SerializedName(value = "name")
    public final String name = null;
    @SerializedName(value = "address")
    public final String address = null;

    private PoiResponse(char c) {
    }

    private PoiResponse(byte b) {
        this('\0');
    }

    /**
     * The public constructor chains through the byte and char constructors, and neither of them
     * sets anything. A new instance therefore keeps all three fields null until Gson fills them.
     */
    public PoiResponse() {
        this((byte) 0);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PoiResponse) {
                PoiResponse poiResponse = (PoiResponse) other;
                if (Intrinsics.areEqual(this.placeId, poiResponse.placeId) && Intrinsics.areEqual(this.name, poiResponse.name) && Intrinsics.areEqual(this.address, poiResponse.address)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Each null field counts as 0, so a default instance hashes to (0*31+0)*31+0 = 0.
     */
    public final int hashCode() {
        String placeId = this.placeId;
        int i = 0;
        int hashCode = (placeId != null ? placeId.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String address = this.address;
        if (address != null) {
            i = address.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiResponse(placeId=");
        sb.append(this.placeId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(")");
        return sb.toString();
    }
}
