/*
 * Gson envelope around one ServiceChargeDataResponse, with a nullable success flag and a list of
 * GoPayNetworkErrorResponse errors.
 */
package com.obvaria.gopay.withdraw.model;

import com.obvaria.gopay.network.GoPayNetworkErrorResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceChargeResponse {
    @SerializedName("data")
    public ServiceChargeDataResponse data;
    @SerializedName("errors")
    public ArrayList<GoPayNetworkErrorResponse> errors;
    @SerializedName("success")
    public Boolean success;
}
