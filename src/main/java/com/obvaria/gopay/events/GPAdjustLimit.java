/*
 * Immutable event payload of two strings that Gson serializes under the annotated keys; the public
 * constructors resolve defaults before the private one null-checks the results.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPAdjustLimit {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;
    @SerializedName("Source")
    private final String source;

    private GPAdjustLimit(String paymentMethod, String source) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(source, "source");
        this.paymentMethod = paymentMethod;
        this.source = source;
    }

    // Bits of defaultsMask select the default value for each argument
    public GPAdjustLimit(String paymentMethod, String source, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? "BCA Direct Debit" : paymentMethod, (defaultsMask & 2) != 0 ? "Top Up Failed" : source);
    }

    /**
     * Mask 3 sets bits 1 and 2, so both nulls are replaced by their defaults and never reach the
     * null checks.
     */
    public GPAdjustLimit() {
        this(null, null, 3);
    }
}
