/*
 * Event payload for submitting all KYC documents. It carries a type string, the balance as a long
 * and two flags, PinSet and KycFrame. Only type is checked for null; the long and the boolean
 * values are stored exactly as they are passed in.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent to track kyc all documents submitted
 */
public final class GoPayKycAllDocumentsSubmitted {
    @SerializedName(value = "Type")
    private final String type;
    @SerializedName(value = "CurrentBalance")
    private final long currentBalance;
    @SerializedName(value = "PinSet")
    private final boolean pinSet;
    /**
     * A primitive boolean, so it is always serialized as true or false and never as null.
     */
    @SerializedName(value = "KycFrame")
    private final boolean kycFrame;

    public GoPayKycAllDocumentsSubmitted(String type, long currentBalance, boolean pinSet, boolean kycFrame) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.currentBalance = currentBalance;
        this.pinSet = pinSet;
        this.kycFrame = kycFrame;
    }
}
