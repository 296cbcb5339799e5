/*
 * Gson envelope for a withdrawal reply. Because errors is a List<Object>, Gson fills it with
 * generic maps, lists or primitives.
 */
package com.obvaria.gopay.withdraw.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawalResponse {

    @SerializedName("data")
    public WithdrawalDataResponse data;

    @SerializedName("success")
    public Boolean success;

    @SerializedName("errors")
    public List<Object> errors = null;
}
