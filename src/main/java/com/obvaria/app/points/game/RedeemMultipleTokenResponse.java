/*
 * Gson-mapped reply to a multi-token redeem; only the data payload is public, while success and
 * errors stay private.
 */
package com.obvaria.app.points.game;

import com.obvaria.rewards.core.RewardsErrorBody;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RedeemMultipleTokenResponse {
  @SerializedName("success") private boolean success;
  @SerializedName("errors") private List<RewardsErrorBody> errors;
  @SerializedName("data") public PointsTokenResponseData PointsTokenResponseData;
}
