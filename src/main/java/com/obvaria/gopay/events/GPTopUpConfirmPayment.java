/*
 * Immutable event payload of top-up amount, fee, payment method and source, which Gson writes
 * under the annotated keys.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPTopUpConfirmPayment {

    @SerializedName("TopUpAmount")
    private final long topUpAmount;
    @SerializedName("GoPayFee")
    private final long goPayFee;
    @SerializedName("PaymentMethod")
    private final String paymentMethod;
    @SerializedName("Source")
    private final String source;

    public GPTopUpConfirmPayment(long topUpAmount, long goPayFee, String paymentMethod, String source) {
        // The two long amounts are stored unchecked, so zero or negative values pass through; only
        // the two strings are rejected when null.
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(source, "source");
        this.topUpAmount = topUpAmount;
        this.goPayFee = goPayFee;
        this.paymentMethod = paymentMethod;
        this.source = source;
    }
}
