/*
 * Immutable Gson request body that identifies an item by type and id, serialized under the keys
 * type and id. It is built through the null-checking constructor and compares and hashes by both
 * values, in that order.
 */
package com.obvaria.gopay.sdk.widget.network.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshPaymentMethodStatusRequestBody {
    @SerializedName("type")
    private final String type;
    @SerializedName("id")
    private final String id;

    public RefreshPaymentMethodStatusRequestBody(String type, String id) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        this.type = type;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RefreshPaymentMethodStatusRequestBody) {
                RefreshPaymentMethodStatusRequestBody response = (RefreshPaymentMethodStatusRequestBody) other;
                return Intrinsics.areEqual(type, response.type) && Intrinsics.areEqual(id, response.id);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Order matters: swapping the values changes the hash, e.g. ("x","y") gives 120*31+121 =
        // 3841 while ("y","x") gives 121*31+120 = 3871.
        return ((type != null ? type.hashCode() : 0) * 31) + (id != null ? id.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RefreshPaymentMethodStatusRequestBody(type=" + type + ", id=" + id + ")";
    }
}
