/*
 * Gson reply shape for a set-default request: an optional error object and a nullable Boolean
 * success flag.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

public class BankAccountDefaultResponse {
    @SerializedName("errors") public BankSetUpErrorResponse errors;
    @SerializedName("success") public Boolean success;
}
