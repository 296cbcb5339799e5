/*
 * Immutable event payload of amount, selection type, payment method and source; unlike the other
 * events in this package, its JSON keys are lower camel case.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPTopUpProceed {

    @SerializedName("value")
    private final long value;
    @SerializedName("selectionType")
    private final String selectionType;
    @SerializedName("paymentMethod")
    private final String paymentMethod;
    @SerializedName("source")
    private final String source;

    public GPTopUpProceed(long value, String selectionType, String paymentMethod,
            String source) {
        // Value is a long with no range check; the three strings that follow each throw if null.
        Intrinsics.checkNotNullParameter(selectionType, "selectionType");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(source, "source");
        this.value = value;
        this.selectionType = selectionType;
        this.paymentMethod = paymentMethod;
        this.source = source;
    }
}
