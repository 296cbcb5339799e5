/*
 * Gson request body naming the bank and the amount of a withdrawal. Both are Strings, so the
 * amount is written as a JSON string.
 */
package com.obvaria.gopay.withdraw.model;

import com.google.gson.annotations.SerializedName;

public class WithdrawRequestBody {

    @SerializedName("bank_identifier")
    public String bankIdentifier;

    @SerializedName("amount")
    public String amount;

    public WithdrawRequestBody(String bankIdentifier, String amount) {
        this.bankIdentifier = bankIdentifier;
        this.amount = amount;
    }
}
