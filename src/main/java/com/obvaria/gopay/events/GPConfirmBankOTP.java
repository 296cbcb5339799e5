/*
 * Immutable one-field event payload; both public constructors yield the same fixed payment-method
 * label.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPConfirmBankOTP {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;

    private GPConfirmBankOTP(String paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;
    }

    public GPConfirmBankOTP(byte marker) {
        // The byte argument is ignored; it only gives this constructor a distinct signature.
        this("BCA Direct Debit");
    }

    public GPConfirmBankOTP() {
        this((byte) 0);
    }
}
