/*
 * Event payload for a change in KYC upload state. It holds a required UploadStatus and an optional
 * ErrorMessage.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent when kyc upload state change
 */
public final class GoPayKycUploadStatus {
    @SerializedName(value = "UploadStatus")
    private final String uploadStatus;
    @SerializedName(value = "ErrorMessage")
    private final String errorMessage;

    public GoPayKycUploadStatus(String uploadStatus, String errorMessage) {
        Intrinsics.checkParameterIsNotNull(uploadStatus, "uploadStatus");
        this.uploadStatus = uploadStatus;
        this.errorMessage = errorMessage;
    }

    /**
     * Use this form for a status without an error: uploadStatus is still checked for null, and
     * errorMessage is set to null.
     */
    public GoPayKycUploadStatus(String uploadStatus) {
        this(uploadStatus, null);
    }
}
