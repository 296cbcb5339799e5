/*
 * Gson target for a sessions listing: a success flag, a list of SessionData entries and a list of
 * Error entries. Equality delegates to the lists' own equals, so element order matters, and
 * hashing mixes the same three fields.
 */
package com.obvaria.app.api.session;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveSessionsResponse
{
  @SerializedName("data")
  public List<SessionData> data;
  @SerializedName("errors")
  private List<Error> errors;
  @SerializedName("success")
  public boolean success;
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (!(other instanceof ActiveSessionsResponse)) {
        return false;
      }
      ActiveSessionsResponse response = (ActiveSessionsResponse)other;
      if (!Intrinsics.areEqual(data, response.data) || success != response.success
          || !Intrinsics.areEqual(errors, response.errors)) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Null lists count as 0, so an object with both lists null and success false hashes to 0.
    int result = (data != null ? data.hashCode() : 0) * 31;
    result = (result + (success ? 1 : 0)) * 31;
    return result + (errors != null ? errors.hashCode() : 0);
  }
  
  @Override
  public final String toString()
  {
    return new StringBuilder("ActiveSessionsResponse(data=").append(data).append(", success=").append(success)
        .append(", errors=").append(errors).append(")").toString();
  }
}
