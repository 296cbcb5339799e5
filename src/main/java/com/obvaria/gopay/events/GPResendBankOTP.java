/*
 * Immutable one-field event payload whose payment method is always the same fixed label.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPResendBankOTP {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;

    private GPResendBankOTP(String paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;
    }

    public GPResendBankOTP(byte marker) {
        // The marker byte is ignored; the no-argument constructor simply passes zero.
        this("BCA Direct Debit");
    }

    public GPResendBankOTP() {
        this((byte) 0);
    }
}
