/*
 * Gson request body for a card top-up with four string fields: device info, amount, card id and
 * reference id. None of them is checked for null. equals and hashCode cover all four fields in the
 * same order.
 */
package com.obvaria.gopay.bca.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaTopUpCardRequest {

    @SerializedName("client_device_info")
    private final String clientDeviceInfo;
    /**
     * Because the amount is a String, it is written as a JSON string rather than a number.
     */
    @SerializedName("amount")
    private final String amount;
    @SerializedName("card_id")
    private final String cardId;
    @SerializedName("reference_id")
    private final String referenceId;

    public BcaTopUpCardRequest(String clientDeviceInfo, String amount, String cardId, String referenceId){

        this.clientDeviceInfo = clientDeviceInfo;
        this.amount = amount;
        this.cardId = cardId;
        this.referenceId = referenceId;

    }

    public final String toString() {
        return "BcaTopUpCardRequest(clientDeviceInfo=" + this.clientDeviceInfo + ", amount=" + this.amount + ", cardId="+ this.cardId +", referenceId=" + this.referenceId + ")";
    }

    /**
     * The fields fold in declaration order with factor 31; for example, all nulls except
     * referenceId "a" gives 97.
     */
    public final int hashCode() {
        String value = this.clientDeviceInfo;

        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        value = this.amount;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.cardId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.referenceId;
        return (hashCode + (value != null ? value.hashCode() : 0));
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcaTopUpCardRequest) {
                // The cast is repeated for each field; every pair must match, with nulls counting
                // as equal.
                if (Intrinsics.areEqual(this.clientDeviceInfo, ((BcaTopUpCardRequest) obj).clientDeviceInfo)
                    && Intrinsics.areEqual(this.amount, ((BcaTopUpCardRequest) obj).amount)
                    && Intrinsics.areEqual(this.cardId, ((BcaTopUpCardRequest) obj).cardId)
                    && Intrinsics.areEqual(this.referenceId, ((BcaTopUpCardRequest) obj).referenceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
