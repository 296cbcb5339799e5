/*
 * Immutable event payload whose three fields Gson writes under the keys given by @SerializedName;
 * both strings are rejected with an exception at construction if null.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPAddPaymentMethod {

    @SerializedName("Source")
    private final String source;
    @SerializedName("SavedMethods")
    private final int savedMethods;
    @SerializedName("PaymentMethod")
    private final String paymentMethod;

    public GPAddPaymentMethod(String source, int savedMethods,
            String paymentMethod) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.source = source;
        this.savedMethods = savedMethods;
        this.paymentMethod = paymentMethod;
    }

    /**
     * This two-argument form fills paymentMethod with a fixed default label and delegates to the
     * full constructor, so the null check on source still runs.
     */
    public GPAddPaymentMethod(String source, int savedMethods) {
        this(source, savedMethods, "BCA Direct Debit");
    }
}
