/*
 * Outcome of a redeem call: a success flag that is false if absent, and a list of error bodies
 * Gson fills when present.
 */
package com.obvaria.rewards.redeem;

import com.obvaria.rewards.core.RewardsErrorBody;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RedeemVoucherRespnse {
    @SerializedName("errors")
    private List<RewardsErrorBody> error;
    @SerializedName("success")
    public boolean success;
}
