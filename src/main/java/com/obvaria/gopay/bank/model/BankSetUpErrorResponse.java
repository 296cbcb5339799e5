/*
 * Gson shape of an error object with code, entity and message strings, all nullable.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

public class BankSetUpErrorResponse {
    @SerializedName("code") public String code;
    @SerializedName("entity") public String entity;
    @SerializedName("message") public String message;
}
