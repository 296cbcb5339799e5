package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details Event to call when the user taps "Need help"
 */
public final class GoPayNeedHelpClicked {
    @SerializedName(value = "Source")
    private final String source;

    /**
     * Throws if source is null.
     */
    public GoPayNeedHelpClicked(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.source = source;
    }
}
