/*
 * Immutable single-field event payload; Gson writes source under a lowercase key, and a null
 * source is rejected at construction.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPBCAOnboardingShown {

    @SerializedName("source")
    private final String source;

    public GPBCAOnboardingShown(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }
}
