/*
 * Immutable event payload of two strings and an int value for Gson; the public constructor
 * substitutes defaults by mask, then the private one rejects null strings.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPAdjustLimitSuccess {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;
    @SerializedName("Source")
    private final String source;
    @SerializedName("Value")
    private final int value;

    private GPAdjustLimitSuccess(String paymentMethod, String source, int value) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(source, "source");
        this.paymentMethod = paymentMethod;
        this.source = source;
        this.value = value;
    }

    // Bits of defaultsMask select the default value for each argument
    public GPAdjustLimitSuccess(String paymentMethod, String source, int value, int defaultsMask) {
        // For example, mask 2 keeps the given paymentMethod but replaces source with its default,
        // while mask 0 passes both through, so a null then throws.
        this((defaultsMask & 1) != 0 ? "BCA Direct Debit" : paymentMethod, (defaultsMask & 2) != 0 ? "Limit Exceeded Pop Up" : source, value);
    }
}
