/*
 * Gson model of one error entry in a PIN reply: a code, a message, its title and its severity,
 * each read as a string from a snake_case key.
 */
package com.obvaria.gopay.sdk.pin.network.response;

import com.google.gson.annotations.SerializedName;

public class GoPinErrorResponse {
  
  @SerializedName("code")
  private String code;
  @SerializedName("message")
  private String message;
  @SerializedName("message_title")
  private String messageTitle;
  @SerializedName("message_severity")
  private String messageSeverity;
  
}
