package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event should be fired from topup instructions where a user clicks an option under a payment method
 */
public final class GoPayTopupInstructionOptionSelectedEvent {
    @SerializedName(value = "MethodType")
    private final String methodType;
    @SerializedName(value = "OptionType")
    private final String optionType;
    @SerializedName(value = "Source")
    private final String source;

    /**
     * methodType and optionType must be non-null; source may be null.
     */
    public GoPayTopupInstructionOptionSelectedEvent(String methodType, String optionType, String source) {
        Intrinsics.checkParameterIsNotNull(methodType, "methodType");
        Intrinsics.checkParameterIsNotNull(optionType, "optionType");
        this.methodType = methodType;
        this.optionType = optionType;
        this.source = source;
    }
}
