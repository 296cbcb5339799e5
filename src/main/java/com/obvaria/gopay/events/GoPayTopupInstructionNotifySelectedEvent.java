package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event fired for text search name of the payment option from topup instruction screen
 */
public final class GoPayTopupInstructionNotifySelectedEvent {
    @SerializedName(value = "MethodType")
    private final String methodType;
    @SerializedName(value = "SearchText")
    private final String searchText;

    /**
     * Throws if methodType or searchText is null. An empty searchText is still accepted.
     */
    public GoPayTopupInstructionNotifySelectedEvent(String methodType, String searchText) {
        Intrinsics.checkParameterIsNotNull(methodType, "methodType");
        Intrinsics.checkParameterIsNotNull(searchText, "searchText");
        this.methodType = methodType;
        this.searchText = searchText;
    }
}
