/*
 * Gson envelope with a boxed success flag that stays null when the key is absent, a
 * PayeeDataResponse, and a list of network errors.
 */
package com.obvaria.gopay.transfer.model;

import com.obvaria.gopay.network.GoPayNetworkErrorResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PayeeDetailsResponse {

    @SerializedName("success")
    public Boolean success;

    @SerializedName("data")
    public PayeeDataResponse data;

    @SerializedName("errors")
    public ArrayList<GoPayNetworkErrorResponse> errors;
}
