/*
 * Immutable Gson request body carrying a payment option's type and id, serialized under the JSON
 * keys type and id. The constructor rejects null arguments, so both fields are non-null once
 * built. equals and hashCode compare and combine the two values, type first.
 */
package com.obvaria.gopay.sdk.widget.network.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultOptionRequest {
    @SerializedName("type")
    private final String type;
    @SerializedName("id")
    private final String id;

    public DefaultOptionRequest(String type, String id) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        this.type = type;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DefaultOptionRequest) {
                DefaultOptionRequest response = (DefaultOptionRequest) other;
                return Intrinsics.areEqual(type, response.type) && Intrinsics.areEqual(id, response.id);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, type "a" and id "b" give 97 * 31 + 98 = 3105.
        return ((type != null ? type.hashCode() : 0) * 31) + (id != null ? id.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DefaultOptionRequest(type=" + type + ", id=" + id + ")";
    }
}
