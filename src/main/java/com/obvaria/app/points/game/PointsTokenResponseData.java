/*
 * Gson-mapped payload that pairs the list of points tokens with the total allocated points.
 */
package com.obvaria.app.points.game;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PointsTokenResponseData {
  @SerializedName("points_tokens") public ArrayList<PointsTokenResponse> list;

  @SerializedName("allocated_points") public int allocatedPoints;
}
