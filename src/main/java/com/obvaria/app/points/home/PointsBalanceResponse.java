/*
 * Extends CommonResponse with two long balances that Gson reads from the points_balance and
 * tokens_balance keys.
 */
package com.obvaria.app.points.home;

import com.obvaria.app.points.common.CommonResponse;
import com.google.gson.annotations.SerializedName;

public class PointsBalanceResponse extends CommonResponse {

    @SerializedName("points_balance")
    public long balance;

    @SerializedName("tokens_balance")
    public long tokenBalance;
}
