/*
 * Gson model of one entry in a response's errors list, holding its code, entity, message, severity
 * and title as raw strings.
 */
package com.talrirel.voucher.network.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
  @SerializedName("code") public String code;
  @SerializedName("entity") public String entity;
  @SerializedName("message") public String message;
  @SerializedName("message_severity") public String messageSeverity;
  @SerializedName("message_title") public String messageTitle;
}
