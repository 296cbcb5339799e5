/*
 * Gson-mapped top level of the dynamic message reply, holding its entries under data.
 */
package com.obvaria.app.points.game;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PointsDynamicMessageResponse {
  @SerializedName("data") public final List<PointsDynamicMessageData> data = null;
}
