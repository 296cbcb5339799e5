/*
 * Gson model of a PIN endpoint reply with a success flag, untyped data and a list of error
 * entries.
 */
package com.obvaria.gopay.sdk.pin.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoPayPinResponse {
  
  /**
   * A primitive, so Gson leaves it false when the reply has no "success" key.
   */
  @SerializedName("success")
  public boolean success;
  
  @SerializedName("data")
  private Object data;
  @SerializedName("errors")
  private List<GoPinErrorResponse> errors;
  
}
