/*
 * Builds the body of a card registration request from six string fields that Gson writes under the
 * JSON keys named in the annotations. Instances come through the masked constructor, which nulls
 * chosen arguments before passing them to the private one. Equality, hashing and printing cover
 * all six fields, including the private callbackUrl.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaCardRegisterRequest {

    @SerializedName("bank_id")
    public final String bankId;

    @SerializedName("external_id")
    public final String externalId;

    @SerializedName("credential_type")
    public final String credentialType;

    @SerializedName("credential_number")
    public final String credentialNumber;

    @SerializedName("daily_limit")
    public final String dailyLimit;

    @SerializedName("callback_url")
    private final String callbackUrl;

    /**
     * Stores each value as given with no checks, so nulls stay null. Only the masked constructor
     * calls it.
     */
    private BcaCardRegisterRequest(
            final String bankId,
            final String externalId,
            final String credentialType,
            final String credentialNumber,
            final String dailyLimit,
            final String callbackUrl
    ) {
        this.bankId = bankId;
        this.externalId = externalId;
        this.credentialType = credentialType;
        this.credentialNumber = credentialNumber;
        this.dailyLimit = dailyLimit;
        this.callbackUrl = callbackUrl;
    }

    // Each set bit in mask replaces the matching argument with null.
    public BcaCardRegisterRequest(
            final String bankId,
            final String externalId,
            final String credentialType,
            final String credentialNumber,
            final String dailyLimit,
            final String callbackUrl,
            final int mask
    ) {
        // Bits 2, 4, 8, 16 and 32 select externalId, credentialType, credentialNumber, dailyLimit
        // and callbackUrl in that order, and bankId is passed as given. For example, a mask of 20
        // (16 + 4) keeps every value except credentialType and dailyLimit, which become null.
        this(
                bankId,
                (mask & 2) == 0 ? externalId : null,
                (mask & 4) == 0 ? credentialType : null,
                (mask & 8) == 0 ? credentialNumber : null,
                (mask & 16) == 0 ? dailyLimit : null,
                (mask & 32) == 0 ? callbackUrl : null
        );
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof BcaCardRegisterRequest)) return false;
        BcaCardRegisterRequest other = (BcaCardRegisterRequest) otherObject;
        // Compares each of the six fields null-safely in declaration order, and the first mismatch
        // returns false.
        return Intrinsics.areEqual(bankId, other.bankId) &&
                Intrinsics.areEqual(externalId, other.externalId) &&
                Intrinsics.areEqual(credentialType, other.credentialType) &&
                Intrinsics.areEqual(credentialNumber, other.credentialNumber) &&
                Intrinsics.areEqual(dailyLimit, other.dailyLimit) &&
                Intrinsics.areEqual(callbackUrl, other.callbackUrl);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold as the other classes here, with 0 for each null field,
        // so an instance with all fields null hashes to 0.
        int result = bankId != null ? bankId.hashCode() : 0;
        result = 31 * result + (externalId != null ? externalId.hashCode() : 0);
        result = 31 * result + (credentialType != null ? credentialType.hashCode() : 0);
        result = 31 * result + (credentialNumber != null ? credentialNumber.hashCode() : 0);
        result = 31 * result + (dailyLimit != null ? dailyLimit.hashCode() : 0);
        result = 31 * result + (callbackUrl != null ? callbackUrl.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BcaCardRegisterRequest(" +
                "bankId=" + bankId + ", " +
                "externalId=" + externalId + ", " +
                "credentialType=" + credentialType + ", " +
                "credentialNumber=" + credentialNumber + ", " +
                "dailyLimit=" + dailyLimit + ", " +
                "callbackUrl=" + callbackUrl +
                ")";
    }
}
