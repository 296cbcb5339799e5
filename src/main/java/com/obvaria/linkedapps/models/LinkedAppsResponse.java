/*
 * Response that carries a Data payload on top of the base envelope. equals, hashCode and toString
 * consider only data, so the inherited success and errors never affect equality.
 */
package com.obvaria.linkedapps.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedAppsResponse extends LinkedAppsBaseResponse {
    @SerializedName("data")
    private Data data;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LinkedAppsResponse) {
                if (Intrinsics.areEqual(this.data, ((LinkedAppsResponse) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Data data = this.data;
        // A null payload hashes to 0, the same as a Data whose list is null.
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "LinkedAppsResponse(data=" + this.data + ")";
    }
}
