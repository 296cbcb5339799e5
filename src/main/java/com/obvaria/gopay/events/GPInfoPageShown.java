/*
 * Immutable event payload that pairs a caller-given type with a fixed source label, both
 * serialized by Gson.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPInfoPageShown {

    @SerializedName("Type")
    private final String type;
    @SerializedName("Source")
    private final String source;

    private GPInfoPageShown(String type, String source) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(source, "source");
        this.type = type;
        this.source = source;
    }

    public GPInfoPageShown(String type) {
        // A null type fails the check in the private constructor rather than being stored.
        this(type, "Instant Top Up");
    }
}
