/*
 * Gson request body for an OTP request, made of card id, phone id, reference id and a long amount.
 * equals and hashCode cover all four values, and the string fields may be null because the
 * constructor does not check them.
 */
package com.obvaria.gopay.bca.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaOtpRequest {
    /**
     * As a long, the amount is written as a JSON number, not a string.
     */
    @SerializedName("amount") private final long amount;
    @SerializedName("card_id") private final String cardId;
    @SerializedName("phone_id") private final String phoneId;
    @SerializedName("reference_id") private final String referenceId;

    public BcaOtpRequest(String cardId, String phoneId, String referenceId, long amount) {
        this.cardId = cardId;
        this.phoneId = phoneId;
        this.referenceId = referenceId;
        this.amount = amount;
    }

    public final String toString() {
        return "BcaOtpRequest(cardId=" + this.cardId + ", phoneId=" + this.phoneId + ", referenceId=" + this.referenceId + ", amount=" + this.amount + ")";
    }

    public final int hashCode() {
        String value = this.cardId;
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        String next = this.phoneId;
        hashCode = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        next = this.referenceId;
        hashCode = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        long amountValue = this.amount;
        // The long is folded into an int by XOR-ing its high and low halves; for example,
        // 5000000000 has high half 1 and low half 705032704, which gives 705032705.
        return hashCode + ((int) (amountValue ^ (amountValue >>> 32)));
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcaOtpRequest) {
                BcaOtpRequest bcaOtpRequest = (BcaOtpRequest) obj;
                if (Intrinsics.areEqual(this.cardId, bcaOtpRequest.cardId) && Intrinsics.areEqual(this.phoneId, bcaOtpRequest.phoneId) && Intrinsics.areEqual(this.referenceId, bcaOtpRequest.referenceId)) {
                    // The amount is compared by value only after all three strings match.
                    if (this.amount == bcaOtpRequest.amount) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
