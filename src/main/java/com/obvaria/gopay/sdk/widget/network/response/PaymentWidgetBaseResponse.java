/*
 * Holds the success flag and error list that Gson fills from a response's JSON, and subclasses add
 * their own payload.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentWidgetBaseResponse {
    @SerializedName("success")
    public boolean success;
    @SerializedName("errors")
    private ArrayList<GoPayErrorResponse> errorList;
}
