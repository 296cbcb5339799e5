/*
 * Gson shape of the bank account list reply; only data is public, while errors and success are
 * private and have no accessors.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

public final class BankAccountResponse {
    @SerializedName("data") public BankAccountDataResponse data;
    @SerializedName("errors") private BankSetUpErrorResponse errors;
    @SerializedName("success") private boolean success;
}
