/*
 * Gson request body for a PIN change that sends the given PIN under the JSON key "new_pin".
 */
package com.obvaria.gopay.sdk.pin.network.request;

import com.google.gson.annotations.SerializedName;

public class GoPayUpdatePinRequest {

  @SerializedName("new_pin")
  private String newPin;

  public GoPayUpdatePinRequest(String validatedPin) {
    this.newPin = validatedPin;
  }
  
}
