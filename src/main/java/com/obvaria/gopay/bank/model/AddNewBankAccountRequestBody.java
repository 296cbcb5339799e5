/*
 * Gson request body for adding a bank account, written with snake_case keys; the constructor fails
 * fast, because checkParameterIsNotNull throws when any of the four arguments is null.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddNewBankAccountRequestBody {
    @SerializedName("bank_code") private String bankCode;
    @SerializedName("bank_short_name") public String bankShortName;
    @SerializedName("account_name") private String accountName;
    @SerializedName("account_no") private String accountNumber;

    public AddNewBankAccountRequestBody(String bankCode, String bankShortName,
                                               String accountName, String accountNumber) {
        // These checks run before any field is assigned, so a rejected call leaves no partly built
        // object.
        Intrinsics.checkParameterIsNotNull(bankCode, "bankCode");
        Intrinsics.checkParameterIsNotNull(bankShortName, "bankShortName");
        Intrinsics.checkParameterIsNotNull(accountName, "accountName");
        Intrinsics.checkParameterIsNotNull(accountNumber, "accountNumber");
        this.bankCode = bankCode;
        this.bankShortName = bankShortName;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
    }
}
