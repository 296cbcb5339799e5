/*
 * Gson model of a PIN error reply with public fields: a success flag, untyped data, and the
 * "errors" array parsed into nested GoPinErrorDetails entries.
 */
package com.obvaria.gopay.sdk.pin.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoPinNetworkErrorResponse {

  /**
   * Boxed, so it stays null rather than false when the reply has no "success" key.
   */
  @SerializedName("success")
  public Boolean success;
  @SerializedName("data")
  public Object data;
  @SerializedName("errors")
  public ArrayList<GoPinErrorDetails> errorDetail;

  public static class GoPinErrorDetails {

    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("message_title")
    public String messageTitle;
    @SerializedName("message_severity")
    public String messageSeverity;

  }

}
