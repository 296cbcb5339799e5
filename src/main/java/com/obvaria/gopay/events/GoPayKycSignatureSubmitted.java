/*
 * Event payload for a submitted KYC signature. It has the selfie event's fields except KycFrame:
 * type, balance, retake count, PIN flag and the two image sizes. Only type is null-checked before
 * the six values are stored.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent when signature submitted
 */
public final class GoPayKycSignatureSubmitted {
    @SerializedName(value = "Type")
    private final String type;
    @SerializedName(value = "CurrentBalance")
    private final long currentBalance;
    @SerializedName(value = "RetakeCount")
    private final int retakeCount;
    @SerializedName(value = "PinSet")
    private final boolean pinSet;
    /**
     * Both image sizes are taken from the caller as they are; nothing here computes them or bounds
     * them.
     */
    @SerializedName(value = "OriginalImageSize")
    private final int originalImageSize;
    @SerializedName(value = "CompressedImageSize")
    private final int compressedImageSize;

    public GoPayKycSignatureSubmitted(String type, long currentBalance, int retakeCount, boolean pinSet, int originalImageSize, int compressedImageSize) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.currentBalance = currentBalance;
        this.retakeCount = retakeCount;
        this.pinSet = pinSet;
        this.originalImageSize = originalImageSize;
        this.compressedImageSize = compressedImageSize;
    }
}
