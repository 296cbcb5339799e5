/*
 * Immutable event payload whose payment method and source are fixed labels; only the saved-method
 * count varies from one instance to the next.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPChangePaymentMethod {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;
    @SerializedName("Source")
    private final String source;
    @SerializedName("SavedMethods")
    private final int savedMethods;

    private GPChangePaymentMethod(String paymentMethod, String source, int savedMethods) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(source, "source");
        this.paymentMethod = paymentMethod;
        this.source = source;
        this.savedMethods = savedMethods;
    }

    public GPChangePaymentMethod(int savedMethods) {
        // Both string defaults are literals, so the private constructor's null checks always pass
        // on this path, and any int count, negative included, is stored.
        this("BCA Direct Debit", "Instant Top Up", savedMethods);
    }
}
