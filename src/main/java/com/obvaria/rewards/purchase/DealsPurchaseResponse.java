/*
 * Holds a deals purchase reply as Gson maps it: a success flag and voucher data, both null when
 * their keys are absent.
 */
package com.obvaria.rewards.purchase;

import com.google.gson.annotations.SerializedName;

public final class DealsPurchaseResponse {
    @SerializedName("data")
    public final DealsVoucherResponseData data = null;
    @SerializedName("success")
    private final Boolean success = null;
}
