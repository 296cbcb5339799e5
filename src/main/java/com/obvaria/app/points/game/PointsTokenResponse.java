package com.obvaria.app.points.game;

import com.google.gson.annotations.SerializedName;

/**
 * This response class is used as the
 * response object for a single points token.
 */
public final class PointsTokenResponse {
  /**
   * Describes one earned token: its payment type, service type and point value.
   */
  @SerializedName("payment_type") public String paymentType;
  @SerializedName("points") public long points;
  @SerializedName("service_type") public String serviceType;
}
