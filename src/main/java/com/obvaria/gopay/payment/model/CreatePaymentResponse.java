/*
 * Response wrapper for payment creation whose own state is only the data payload. Equality and
 * hash depend on that payload alone, so fields inherited from BaseResponse never affect them.
 */
package com.obvaria.gopay.payment.model;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePaymentResponse extends BaseResponse {
    @SerializedName("data")
    public CreatePaymentResponseData data;

    @Override
    public final String toString() {
        return "CreatePaymentResponse(data=" + this.data + ")";
    }

    @Override
    public final int hashCode() {
        CreatePaymentResponseData createPaymentResponseData = this.data;
        // A missing payload hashes to 0, consistent with equals treating two null payloads as
        // equal.
        if (createPaymentResponseData != null) {
            return createPaymentResponseData.hashCode();
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreatePaymentResponse) {
                if (Intrinsics.areEqual(this.data, ((CreatePaymentResponse) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
