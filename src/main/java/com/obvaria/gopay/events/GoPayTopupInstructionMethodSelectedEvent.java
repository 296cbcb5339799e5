package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event should be fired from topup instructions where a user selects a payment option
 */
public final class GoPayTopupInstructionMethodSelectedEvent {
    @SerializedName(value = "MethodType")
    private final String methodType;
    @SerializedName(value = "Source")
    private final String source;

    /**
     * Only methodType is checked; source may be null.
     */
    public GoPayTopupInstructionMethodSelectedEvent(String methodType, String source) {
        Intrinsics.checkParameterIsNotNull(methodType, "methodType");
        this.methodType = methodType;
        this.source = source;
    }
}
