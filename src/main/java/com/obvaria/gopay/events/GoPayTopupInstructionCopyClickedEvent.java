package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event should be fired from topup instruction when a user copies/shares a GoPay topup code
 */
public final class GoPayTopupInstructionCopyClickedEvent {
    @SerializedName(value = "MethodType")
    private final String methodType;
    @SerializedName(value = "OptionType")
    private final String optionType;

    /**
     * Throws if methodType or optionType is null, so both keys are always present.
     */
    public GoPayTopupInstructionCopyClickedEvent(String methodType, String optionType) {
        Intrinsics.checkParameterIsNotNull(methodType, "methodType");
        Intrinsics.checkParameterIsNotNull(optionType, "optionType");
        this.methodType = methodType;
        this.optionType = optionType;
    }
}
