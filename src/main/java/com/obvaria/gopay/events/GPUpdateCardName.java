/*
 * Immutable event payload whose payment method and source are fixed to literal labels by both
 * public constructors.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPUpdateCardName {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;
    @SerializedName("Source")
    private final String source;

    private GPUpdateCardName(String paymentMethod, String source) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(source, "source");
        this.paymentMethod = paymentMethod;
        this.source = source;
    }

    public GPUpdateCardName(byte marker) {
        // The byte is ignored, and the no-argument constructor passes zero, so both routes build
        // identical events.
        this("BCA Direct Debit", "GoPay Settings");
    }

    public GPUpdateCardName() {
        this((byte) 0);
    }
}
