/*
 * Gson-mapped error entry with code, message, entity, title and severity fields; both constructors
 * fill only message and title, and the second one also the code, so entity and severity stay null
 * until Gson sets them.
 */
package com.obvaria.app.points.common;

import com.google.gson.annotations.SerializedName;

public class PointsErrorResponse {
  @SerializedName("code") public String code;
  @SerializedName("message") public String message;
  @SerializedName("entity") public String entity;
  @SerializedName("message_title") public String messageTitle;
  @SerializedName("message_severity") public String messageSeverity;

  public PointsErrorResponse(String message, String messageTitle) {
    this.message = message;
    this.messageTitle = messageTitle;
  }

  public PointsErrorResponse(String message, String messageTitle, String code) {
    this.code = code;
    this.message = message;
    this.messageTitle = messageTitle;
  }
}
