/*
 * Holds a search-by-coordinates reply that Gson fills from the "success" flag and the "data"
 * object, with value equality, hashing and a text form built over both fields.
 */
package com.obvaria.app.poisearch.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FindLatLngResponse {
    /**
     * Stays null when the reply has no "data" key; equals, hashCode and toString all accept null
     * here.
     */
    @SerializedName(value = "data")
    private FindLocationResponseData findLocationResponseData;

    @SerializedName(value = "success")
    private boolean success;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FindLatLngResponse) {
                FindLatLngResponse findLatLngResponse = (FindLatLngResponse) other;
                // Both the flag and the nested record must match; the record is compared with
                // null-safe equality, so two null records count as equal.
                if (!(this.success == findLatLngResponse.success) || !Intrinsics.areEqual(this.findLocationResponseData, findLatLngResponse.findLocationResponseData)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: success true with null data gives 1 * 31 + 0 = 31.
        int result = (this.success ? 1 : 0) * 31;
        FindLocationResponseData findLocationResponseData2 = this.findLocationResponseData;
        return result + (findLocationResponseData2 != null ? findLocationResponseData2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FindLatLngResponse(success=");
        sb.append(this.success);
        sb.append(", findLocationResponseData=");
        sb.append(this.findLocationResponseData);
        sb.append(")");
        return sb.toString();
    }
}
