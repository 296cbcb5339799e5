package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details Payment code event to fire when codes are expanded
 */
public final class GoPayCodeExpandEvent {
    @SerializedName(value = "CodeType")
    private final String codeType;

    /**
     * Throws if codeType is null, so CodeType is always present.
     */
    public GoPayCodeExpandEvent(String codeType) {
        Intrinsics.checkParameterIsNotNull(codeType, "codeType");
        this.codeType = codeType;
    }
}
