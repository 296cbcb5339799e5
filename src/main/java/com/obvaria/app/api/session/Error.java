/*
 * One error entry in a sessions reply: code, message, title and severity strings filled by Gson
 * under their snake_case keys. Equality, hashing and the string form take the fields in the order
 * code, message, title, severity, which differs from the declaration order.
 */
package com.obvaria.app.api.session;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Within this package the simple name Error refers to this class rather than java.lang.Error.
 */
public final class Error
{
  @SerializedName("code")
  private String code;
  @SerializedName("message")
  private String message;
  @SerializedName("message_severity")
  private String messageSeverity;
  @SerializedName("message_title")
  private String messageTitle;
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (other instanceof Error)
      {
        Error error = (Error)other;
        // Each field uses null-tolerant comparison, so an entry whose JSON omitted a key matches
        // another that also omitted it.
        if (Intrinsics.areEqual(code, error.code) && Intrinsics.areEqual(message, error.message)
            && Intrinsics.areEqual(messageTitle, error.messageTitle)
            && Intrinsics.areEqual(messageSeverity, error.messageSeverity)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    int result = (code != null ? code.hashCode() : 0) * 31;
    result = (result + (message != null ? message.hashCode() : 0)) * 31;
    result = (result + (messageTitle != null ? messageTitle.hashCode() : 0)) * 31;
    return result + (messageSeverity != null ? messageSeverity.hashCode() : 0);
  }
  
  @Override
  public final String toString()
  {
    return new StringBuilder("Error(code=").append(code).append(", message=").append(message)
        .append(", messageTitle=").append(messageTitle).append(", messageSeverity=").append(messageSeverity)
        .append(")").toString();
  }
}
