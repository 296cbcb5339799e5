/*
 * Event payload for deleting all KYC documents. It carries a type string, the current balance as a
 * long and whether a PIN is set. Only type is null-checked, because the other two values are
 * primitives and cannot be null.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent to track kyc all documents deleted
 */
public final class GoPayKycAllDocumentsDeleted {
    @SerializedName(value = "Type")
    private final String type;
    @SerializedName(value = "CurrentBalance")
    private final long currentBalance;
    @SerializedName(value = "PinSet")
    private final boolean pinSet;

    public GoPayKycAllDocumentsDeleted(String type, long currentBalance, boolean pinSet) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.currentBalance = currentBalance;
        this.pinSet = pinSet;
    }
}
