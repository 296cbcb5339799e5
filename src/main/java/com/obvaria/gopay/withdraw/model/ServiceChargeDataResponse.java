/*
 * Gson model for a withdrawal charge payload: the amount, the charge on it and a total, each a
 * nullable Integer.
 */
package com.obvaria.gopay.withdraw.model;

import com.google.gson.annotations.SerializedName;

public class ServiceChargeDataResponse {
    @SerializedName("amount")
    public Integer amount;
    @SerializedName("service_charge")
    public Integer serviceCharge;
    @SerializedName("total_amount")
    public Integer totalAmount;
}
