/*
 * Gson reply for adding a bank; success is a primitive and so defaults to false when absent.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

public class BankAddedResponse {
    @SerializedName("data") public BankAddedDataResponse data;
    @SerializedName("errors") public BankSetUpErrorResponse errors;
    @SerializedName("success") public boolean success;
}
