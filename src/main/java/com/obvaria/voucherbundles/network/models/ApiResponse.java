/*
 * Generic Gson envelope holding a data payload and a success flag; no constructor is declared, so
 * a new instance has data null and success false until they are set.
 */
package com.obvaria.voucherbundles.network.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponse<T> {
    @SerializedName("data")
    public T data;
    @SerializedName("success")
    private boolean success;

    @Override
    public final boolean equals(Object obj) {
        return this != obj ? ((obj instanceof ApiResponse) && Intrinsics.areEqual(this.data, ((ApiResponse) obj).data) && this.success == ((ApiResponse) obj).success) : true;
    }

    @Override
    public final int hashCode() {
        T t = this.data;
        int hashCode = t != null ? t.hashCode() : 0;
        int i = this.success ? 1 : 0;
        // The data hash times 31, plus 1 if success is set, else 0; e.g. null data with success
        // true gives 1.
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        return "ApiResponse(data=" + this.data + ", success=" + this.success + ")";
    }
}
