/*
 * Gson shape of one bank account entry; every field is a public String and stays null when its key
 * is absent.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

public final class BankAccountDetailResponse {
    @SerializedName("account_name") public String accountName;
    @SerializedName("account_no") public String accountNo;
    @SerializedName("bank_code") public String bankCode;
    @SerializedName("bank_identifier") public String bankIdentifier;
    @SerializedName("bank_short_name") public String bankShortName;
}
