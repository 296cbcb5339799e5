/*
 * Immutable event payload of source and screen strings; both must be non-null, and Gson serializes
 * them under capitalized keys.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPTopUpShown {

    @SerializedName("Source")
    private final String source;
    @SerializedName("Screen")
    private final String screen;

    public GPTopUpShown(String source, String screen) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.source = source;
        this.screen = screen;
    }
}
