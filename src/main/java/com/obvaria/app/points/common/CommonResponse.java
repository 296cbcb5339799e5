/*
 * Gson-mapped result envelope holding a success flag and an error list that starts empty rather
 * than null.
 */
package com.obvaria.app.points.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommonResponse {
  @SerializedName("success")
  public boolean success;

  @SerializedName("errors")
  public List<PointsErrorResponse> errors = new ArrayList<>();
}
