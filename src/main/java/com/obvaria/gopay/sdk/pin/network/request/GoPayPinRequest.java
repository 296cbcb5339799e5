/*
 * Gson request body that sends one PIN under the JSON key "pin".
 */
package com.obvaria.gopay.sdk.pin.network.request;

import com.google.gson.annotations.SerializedName;

public class GoPayPinRequest {

  @SerializedName("pin")
  private String pin;

  public GoPayPinRequest(String validatedPin) {
    this.pin = validatedPin;
  }
  
}
