/*
 * Immutable event payload recording how many cards remain, with payment method and source fixed by
 * the single public constructor.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPRemoveCardSuccess {

    @SerializedName("PaymentMethod")
    private final String paymentMethod;
    @SerializedName("Source")
    private final String source;
    @SerializedName("RemainingCards")
    private final int remainingCards;

    private GPRemoveCardSuccess(String paymentMethod, String source, int remainingCards) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(source, "source");
        this.paymentMethod = paymentMethod;
        this.source = source;
        this.remainingCards = remainingCards;
    }

    public GPRemoveCardSuccess(int remainingCards) {
        // Both labels are literals, so only remainingCards varies; it is not range-checked, and
        // any int, negative included, is stored.
        this("BCA Direct Debit", "GoPay Settings", remainingCards);
    }
}
