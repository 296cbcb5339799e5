/*
 * Event payload for a tapped KYC call-to-action. It records the source, the current balance and
 * the KYC status.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent when kyc CTA tapped
 */
public final class GoPayKycCTAClicked {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "CurrentBalance")
    private final long currentBalance;
    @SerializedName(value = "KycStatus")
    private final String kycStatus;

    /**
     * Both source and kycStatus must be non-null, and the check for each runs before any field is
     * assigned; currentBalance is a primitive, so it needs no check.
     */
    public GoPayKycCTAClicked(String source, long currentBalance, String kycStatus) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(kycStatus, "kycStatus");
        this.source = source;
        this.currentBalance = currentBalance;
        this.kycStatus = kycStatus;
    }
}
