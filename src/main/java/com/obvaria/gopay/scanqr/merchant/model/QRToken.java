/*
 * Holds a QR token that Gson fills from the JSON keys reference_id, expiry_time and
 * max_authorised_amount, with value equality over all three fields.
 */
package com.obvaria.gopay.scanqr.merchant.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class QRToken {
    @SerializedName("reference_id")
    public String referenceId;
    @SerializedName("expiry_time")
    public String expiryTime;
    @SerializedName("max_authorised_amount")
    public long maxmAmount;

    /**
     * Equal when it is the same object, or when both strings match under null-safe comparison and
     * the amounts are identical.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof QRToken)) return false;
            QRToken token = (QRToken) obj;
            if (!Intrinsics.areEqual(referenceId, token.referenceId)) return false;
            if (!Intrinsics.areEqual(expiryTime, token.expiryTime)) return false;
            if (!(maxmAmount == token.maxmAmount)) return false;
        }
        return true;
    }

    /**
     * Folds each field into a running hash multiplied by 31, with a null string counting as 0. The
     * long amount is cut to 32 bits by XOR of its high and low halves: 4294967301 ^ 1 =
     * 4294967300, which casts to 4.
     */
    @Override
    public final int hashCode() {
        String reference = referenceId;
        int hash = (reference != null ? reference.hashCode() : 0) * 31;
        String expiry = expiryTime;
        int i = (hash + (expiry != null ? expiry.hashCode() : 0)) * 31;
        long amount = maxmAmount;
        return i + (int) (amount ^ (amount >>> 32));
    }

    @Override
    public final String toString() {
        return "QRToken(referenceId=" + referenceId + ", expiryTime=" + expiryTime + ", maxmAmount=" + maxmAmount + ")";
    }
}
