/*
 * Carries the single nullable "success" flag of a JSON reply, with equality and hashing based on
 * that flag.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BaseResponse {

    @SerializedName(value = "success")
    public final Boolean success;

    /**
     * Null remains when the key is absent or null, and callers can tell this apart from an
     * explicit false.
     */
    public BaseResponse() {
        this.success = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BaseResponse) {
                if (Intrinsics.areEqual(this.success, ((BaseResponse) o).success)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean success = this.success;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and a null flag gives 0.
        return success != null ? success.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BaseResponse(success=" + this.success + ")";
    }
}
