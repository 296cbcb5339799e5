/*
 * Holds a wallet profile as read by Gson: identity strings, a numeric balance, preference and
 * default bank account objects, and several status flags. Nested values are compared, hashed and
 * printed through their own equals, hashCode and toString. Primitive fields keep the Java
 * defaults, 0 or false, when their key is absent, while object and string fields stay null.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DetailedProfileResponseData {

    @SerializedName("currency")
    private String currency;

    @SerializedName("qr_id")
    public String qrId;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("wallet_type")
    private String walletType;

    /**
     * Kept as a long, so equality uses == on the exact value and hashing folds its two 32-bit
     * halves together.
     */
    @SerializedName("balance")
    public long balance;

    @SerializedName("preferences")
    public Preferences preferences;

    @SerializedName("locked")
    public boolean locked;

    @SerializedName("default_bank_account")
    public BankAccountDetailResponse bankAccountDetails;

    @SerializedName("kyc_detail_status")
    public String kycDetailStatus;

    @SerializedName("can_submit_kyc")
    public boolean canSubmitKyc;

    @SerializedName("pin_setup")
    public boolean pinSetup;

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof DetailedProfileResponseData)) return false;
        DetailedProfileResponseData other = (DetailedProfileResponseData) otherObject;
        // Strings and nested objects use null-safe Intrinsics.areEqual, while the long and boolean
        // fields use ==. All twelve fields, the private ones included, must match.
        return Intrinsics.areEqual(currency, other.currency) &&
                Intrinsics.areEqual(qrId, other.qrId) &&
                Intrinsics.areEqual(name, other.name) &&
                Intrinsics.areEqual(mobile, other.mobile) &&
                Intrinsics.areEqual(walletType, other.walletType) &&
                (balance == other.balance) &&
                Intrinsics.areEqual(preferences, other.preferences) &&
                (locked == other.locked) &&
                Intrinsics.areEqual(bankAccountDetails, other.bankAccountDetails) &&
                Intrinsics.areEqual(kycDetailStatus, other.kycDetailStatus) &&
                (canSubmitKyc == other.canSubmitKyc) &&
                (pinSetup == other.pinSetup);
    }

    @Override
    public final int hashCode() {
        int result = currency != null ? currency.hashCode() : 0;
        result = 31 * result + (qrId != null ? qrId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        result = 31 * result + (walletType != null ? walletType.hashCode() : 0);
        // XORing the value with its upper 32 bits shifted down and keeping the low 32 bits gives
        // the same result as Long.hashCode. For example, a balance of 5 adds 5, and a balance of
        // 4294967296 (2^32) adds 1.
        result = 31 * result + (int) (balance ^ (balance >>> 32));
        result = 31 * result + (preferences != null ? preferences.hashCode() : 0);
        result = 31 * result + (locked ? 1 : 0);
        result = 31 * result + (bankAccountDetails != null ? bankAccountDetails.hashCode() : 0);
        result = 31 * result + (kycDetailStatus != null ? kycDetailStatus.hashCode() : 0);
        result = 31 * result + (canSubmitKyc ? 1 : 0);
        // Each boolean adds 1 or 0 after the running result is multiplied by 31, so flipping
        // pinSetup alone changes the hash by exactly 1.
        result = 31 * result + (pinSetup ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "DetailedProfileResponseData(" +
                "currency=" + currency + ", " +
                "qrId=" + qrId + ", " +
                "name=" + name + ", " +
                "mobile=" + mobile + ", " +
                "walletType=" + walletType + ", " +
                "balance=" + balance + ", " +
                "preferences=" + preferences + ", " +
                "locked=" + locked + ", " +
                "bankAccountDetails=" + bankAccountDetails + ", " +
                "kycDetailStatus=" + kycDetailStatus + ", " +
                "canSubmitKyc=" + canSubmitKyc + ", " +
                "pinSetup=" + pinSetup +
                ")";
    }
}
