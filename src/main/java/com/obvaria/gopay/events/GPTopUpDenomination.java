/*
 * Immutable event payload of a chosen amount and a fixed source label.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPTopUpDenomination {

    @SerializedName("Value")
    private final int topUpAmount;
    @SerializedName("Source")
    private final String source;

    private GPTopUpDenomination(int topUpAmount, String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.topUpAmount = topUpAmount;
        this.source = source;
    }

    public GPTopUpDenomination(int topUpAmount) {
        // Source is always the fixed default label.
        this(topUpAmount, "Instant Top Up");
    }
}
