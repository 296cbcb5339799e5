/*
 * Gson reply shape for a delete request, holding an error object and a nullable Boolean success
 * flag.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

public class BankAccountDeleteResponse {
    @SerializedName("errors") public BankSetUpErrorResponse errors;
    @SerializedName("success") public Boolean success;
}
