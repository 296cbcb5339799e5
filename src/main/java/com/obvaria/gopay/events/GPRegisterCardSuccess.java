/*
 * Immutable event payload of payment method, source and count for Gson; the public constructor
 * picks defaults by mask before the private constructor null-checks the strings.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPRegisterCardSuccess {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;
    @SerializedName("Source")
    private final String source;
    @SerializedName("Count")
    private final int count;

    private GPRegisterCardSuccess(String paymentMethod, String source, int count) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(source, "source");
        this.paymentMethod = paymentMethod;
        this.source = source;
        this.count = count;
    }

    // Bits of defaultsMask select the default value for each argument
    public GPRegisterCardSuccess(String paymentMethod, String source, int count, int defaultsMask) {
        // For example, mask 3 replaces both strings with defaults, so nulls may be passed; mask 1
        // keeps the caller's source, which must then be non-null.
        this((defaultsMask & 1) != 0 ? "BCA Direct Debit" : paymentMethod, (defaultsMask & 2) != 0 ? "Instant Top Up" : source, count);
    }
}
