/*
 * Gson model for the data block of the payment options reply, with two lists read from
 * payment_options and payment_methods. Equality delegates to List.equals, so order and element
 * equality both matter. Either list stays null when its key is absent.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import com.obvaria.gopay.sdk.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetPaymentOptionsResponseData extends BaseResponse {
    @SerializedName("payment_options")
    public List<PaymentOption> paymentOptions;
    @SerializedName(value = "payment_methods")
    public List<PaymentMethod> paymentMethods;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GetPaymentOptionsResponseData) {
                GetPaymentOptionsResponseData response = (GetPaymentOptionsResponseData) other;
                return Intrinsics.areEqual(paymentOptions, response.paymentOptions) && Intrinsics.areEqual(paymentMethods, response.paymentMethods);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, both lists null give 0, and an empty options list with null methods gives 1
        // * 31 = 31, since an empty list hashes to 1.
        return ((paymentOptions != null ? paymentOptions.hashCode() : 0) * 31) + (paymentMethods != null ? paymentMethods.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GetPaymentOptionsResponseData(paymentOptions=" + paymentOptions + ", paymentMethods=" + paymentMethods + ")";
    }
}
