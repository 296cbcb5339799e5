/*
 * Immutable event payload with fixed payment-method and source labels; both public constructors
 * produce the same field values.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPRetryTopUp {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;
    @SerializedName("Source")
    private final String source;

    private GPRetryTopUp(String paymentMethod, String source) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(source, "source");
        this.paymentMethod = paymentMethod;
        this.source = source;
    }

    public GPRetryTopUp(byte marker) {
        // The byte is ignored, so any value gives the same event, and the private constructor's
        // null checks cannot fail here.
        this("BCA Direct Debit", "Top Up Failed");
    }

    public GPRetryTopUp() {
        this((byte) 0);
    }
}
