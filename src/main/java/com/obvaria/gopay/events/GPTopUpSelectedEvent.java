/*
 * Immutable one-field event payload whose source is always a fixed label.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPTopUpSelectedEvent {

    @SerializedName("Source")
    private final String source;

    private GPTopUpSelectedEvent(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    public GPTopUpSelectedEvent(byte marker) {
        // The marker byte is ignored; it only distinguishes this signature.
        this("GOJEK Home Screen");
    }

    public GPTopUpSelectedEvent() {
        this((byte) 0);
    }
}
