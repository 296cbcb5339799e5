/*
 * Holds one bank account's details in five string fields that Gson fills from the JSON keys named
 * in the annotations, with value equality, hashing and a readable dump over all five. Any field
 * may be null when its key is missing, and every member below treats null as an ordinary value.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BankAccountDetailResponse {

    @SerializedName("bank_identifier")
    public String bankIdentifier;

    @SerializedName("account_no")
    public String accountNo;

    @SerializedName("account_name")
    public String accountName;

    @SerializedName("bank_code")
    public String bankCode;

    @SerializedName("bank_short_name")
    public String bankShortName;

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof BankAccountDetailResponse)) return false;
        BankAccountDetailResponse other = (BankAccountDetailResponse) otherObject;
        // Intrinsics.areEqual is null-safe, so two nulls match and a null never equals a non-null
        // value. Fields are compared in declaration order, and the first mismatch ends the check.
        return Intrinsics.areEqual(bankIdentifier, other.bankIdentifier) &&
                Intrinsics.areEqual(accountNo, other.accountNo) &&
                Intrinsics.areEqual(accountName, other.accountName) &&
                Intrinsics.areEqual(bankCode, other.bankCode) &&
                Intrinsics.areEqual(bankShortName, other.bankShortName);
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running result as 31 times the previous value plus the field's
        // hash, with 0 for null. An instance with all fields null therefore hashes to 0, which
        // fits the equals rule above.
        int result = bankIdentifier != null ? bankIdentifier.hashCode() : 0;
        result = 31 * result + (accountNo != null ? accountNo.hashCode() : 0);
        result = 31 * result + (accountName != null ? accountName.hashCode() : 0);
        result = 31 * result + (bankCode != null ? bankCode.hashCode() : 0);
        result = 31 * result + (bankShortName != null ? bankShortName.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BankAccountDetailResponse(" +
                "bankIdentifier=" + bankIdentifier + ", " +
                "accountNo=" + accountNo + ", " +
                "accountName=" + accountName + ", " +
                "bankCode=" + bankCode + ", " +
                "bankShortName=" + bankShortName +
                ")";
    }
}
