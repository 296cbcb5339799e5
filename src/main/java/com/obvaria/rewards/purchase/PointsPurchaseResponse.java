/*
 * Reply to a points purchase as Gson fills it: success defaults to false, while transactionId and
 * the error list stay null when their keys are absent.
 */
package com.obvaria.rewards.purchase;

import com.obvaria.rewards.core.RewardsErrorBody;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PointsPurchaseResponse {
    @SerializedName("errors")
    private List<RewardsErrorBody> error;
    @SerializedName("success")
    public boolean success;
    @SerializedName("transaction_id")
    public String transactionId;
}
