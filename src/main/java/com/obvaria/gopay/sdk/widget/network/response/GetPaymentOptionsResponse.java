/*
 * Gson envelope for the payment options reply that unwraps the data key into
 * GetPaymentOptionsResponseData; equality, the hash and the text form depend only on data, and a
 * null data hashes to 0 and prints as data=null.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetPaymentOptionsResponse extends BaseResponse {
    @SerializedName("data")
    public GetPaymentOptionsResponseData data;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GetPaymentOptionsResponse) {
                GetPaymentOptionsResponse response = (GetPaymentOptionsResponse) other;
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
        return "GetPaymentOptionsResponse(data=" + data + ")";
    }
}
