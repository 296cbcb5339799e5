/*
 * Event payload for a submitted KYC selfie. It has the same fields as the single-document
 * submission event: type, balance, retake count, PIN flag, both image sizes and KycFrame. Only
 * type is null-checked.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent when kyc selfie submitted
 */
public final class GoPayKycSelfieSubmitted {
    @SerializedName(value = "Type")
    private final String type;
    @SerializedName(value = "CurrentBalance")
    private final long currentBalance;
    /**
     * Kept as given, with no check, so zero or a negative count passes straight into the payload.
     */
    @SerializedName(value = "RetakeCount")
    private final int retakeCount;
    @SerializedName(value = "PinSet")
    private final boolean pinSet;
    /**
     * The original and compressed sizes are independent ints, and the class does not derive one
     * from the other.
     */
    @SerializedName(value = "OriginalImageSize")
    private final int originalImageSize;
    @SerializedName(value = "CompressedImageSize")
    private final int compressedImageSize;
    @SerializedName(value = "KycFrame")
    private final boolean kycFrame;

    public GoPayKycSelfieSubmitted(String type, long currentBalance, int retakeCount, boolean pinSet, int originalImageSize, int compressedImageSize, boolean kycFrame) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.currentBalance = currentBalance;
        this.retakeCount = retakeCount;
        this.pinSet = pinSet;
        this.originalImageSize = originalImageSize;
        this.compressedImageSize = compressedImageSize;
        this.kycFrame = kycFrame;
    }
}
