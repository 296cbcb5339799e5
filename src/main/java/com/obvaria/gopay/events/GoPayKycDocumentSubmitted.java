/*
 * Event payload for submitting one KYC document. It holds the type, the balance, the retake count,
 * the PIN flag, the original and compressed image sizes and the KycFrame flag. Only type is
 * null-checked; every other value is a primitive and is stored as given.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent to track if one of kyc document submitted
 */
public final class GoPayKycDocumentSubmitted {
    @SerializedName(value = "Type")
    private final String type;
    @SerializedName(value = "CurrentBalance")
    private final long currentBalance;
    /**
     * Stored without any range check, so a negative or zero count is serialized unchanged.
     */
    @SerializedName(value = "RetakeCount")
    private final int retakeCount;
    @SerializedName(value = "PinSet")
    private final boolean pinSet;
    /**
     * Both sizes come from the caller as separate ints. This class neither computes them nor
     * compares them, so the caller must keep the original and compressed values consistent.
     */
    @SerializedName(value = "OriginalImageSize")
    private final int originalImageSize;
    @SerializedName(value = "CompressedImageSize")
    private final int compressedImageSize;
    @SerializedName(value = "KycFrame")
    private final boolean kycFrame;

    public GoPayKycDocumentSubmitted(String type, long currentBalance, int retakeCount, boolean pinSet, int originalImageSize, int compressedImageSize, boolean kycFrame) {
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
