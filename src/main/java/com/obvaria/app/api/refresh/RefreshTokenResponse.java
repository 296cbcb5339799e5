/*
 * Gson target for the refresh reply: a success flag plus a nested data object carrying the tokens.
 * Equality and hashing cover both fields.
 */
package com.obvaria.app.api.refresh;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenResponse
{
  @SerializedName("data")
  public RefreshTokenResponseData data;
  @SerializedName("success")
  private boolean success;
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (!(other instanceof RefreshTokenResponse)) {
        return false;
      }
      RefreshTokenResponse response = (RefreshTokenResponse)other;
      if (!Intrinsics.areEqual(data, response.data) || success != response.success) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // A missing data object contributes 0, so data null with success true hashes to 0 * 31 + 1 =
    // 1.
    int result = (data != null ? data.hashCode() : 0) * 31;
    return result + (success ? 1 : 0);
  }
  
  @Override
  public final String toString()
  {
    return new StringBuilder("RefreshTokenResponse(data=").append(data).append(", success=").append(success)
        .append(")").toString();
  }
}
