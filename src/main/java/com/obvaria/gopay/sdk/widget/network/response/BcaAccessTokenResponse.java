/*
 * Gson envelope whose data key holds the BcaAccessTokenDetails; it extends BaseResponse, but
 * equals, hashCode and toString here look only at data, so a null data hashes to 0.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaAccessTokenResponse extends BaseResponse {
    @SerializedName("data")
    public BcaAccessTokenDetails data;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BcaAccessTokenResponse) {
                BcaAccessTokenResponse response = (BcaAccessTokenResponse) other;
                return Intrinsics.areEqual(data, response.data);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "BcaAccessTokenResponse(data=" + data + ")";
    }
}
