/*
 * Wraps a list of per-SKU social info together with a success flag from a JSON reply. Both fields
 * are private and have no getters here, so they are reached only through reflection, as Gson does,
 * or through equals, hashCode and toString.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SkuInfoResponse {
    @Expose
    @SerializedName("data")
    private List<SkuSocialInfoResponse> data;
    @Expose
    @SerializedName("success")
    private boolean success;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SkuInfoResponse) && Intrinsics.areEqual(this.data, ((SkuInfoResponse) other).data) && this.success == ((SkuInfoResponse) other).success;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<SkuSocialInfoResponse> data = this.data;
        int result = (data != null ? data.hashCode() : 0) * 31;
        return result + (this.success ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SkuInfoResponse(data=" + this.data + ", success=" + this.success + ")";
    }

    /**
     * The public constructor goes through the byte and char constructors and ends here, starting
     * with null data and success false.
     */
    private SkuInfoResponse(char c) {
        this.data = null;
        this.success = false;
    }

    private SkuInfoResponse(byte b) {
        this('\0');
    }

    public SkuInfoResponse() {
        this((byte) 0);
    }
}
