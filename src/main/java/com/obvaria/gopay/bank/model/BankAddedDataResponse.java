/*
 * Gson payload holding the identifier of a newly added bank account.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

public class BankAddedDataResponse {
    @SerializedName("bank_identifier") public String bankIdentifier;
}
