/*
 * Event payload for a KYC prompt, with the same three fields as the KYC call-to-action event:
 * source, balance and status.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent to track if kyc is prompted
 */
public final class GoPayKycPrompted {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "CurrentBalance")
    private final long currentBalance;
    @SerializedName(value = "KycStatus")
    private final String kycStatus;

    /**
     * source and kycStatus are each checked for null in that order, so a null source throws before
     * kycStatus is looked at.
     */
    public GoPayKycPrompted(String source, long currentBalance, String kycStatus) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(kycStatus, "kycStatus");
        this.source = source;
        this.currentBalance = currentBalance;
        this.kycStatus = kycStatus;
    }
}
