/*
 * Token payload inside the refresh reply, filled by Gson from snake_case keys; accessToken and
 * refreshToken are public for direct reads while the other three stay private. Equality and
 * hashing cover all five fields.
 */
package com.obvaria.app.api.refresh;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenResponseData
{
  @SerializedName("access_token")
  public String accessToken;
  @SerializedName("expires_in")
  private long expiresIn;
  @SerializedName("refresh_token")
  public String refreshToken;
  @SerializedName("scopes")
  private String scopes;
  @SerializedName("token_type")
  private String tokenType;
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (!(other instanceof RefreshTokenResponseData)) {
        return false;
      }
      RefreshTokenResponseData data = (RefreshTokenResponseData)other;
      // Compares in a different order from the declarations, but over the same five fields that
      // hashCode uses, so equal objects still hash alike.
      if (!Intrinsics.areEqual(accessToken, data.accessToken) || expiresIn != data.expiresIn
          || !Intrinsics.areEqual(scopes, data.scopes)
          || !Intrinsics.areEqual(tokenType, data.tokenType)
          || !Intrinsics.areEqual(refreshToken, data.refreshToken)) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
    // Folds the 64-bit expiresIn into an int by XORing its high half onto its low half; a value
    // such as 3600 has a zero high half and contributes 3600.
    result = (result + (int)(expiresIn ^ expiresIn >>> 32)) * 31;
    result = (result + (scopes != null ? scopes.hashCode() : 0)) * 31;
    result = (result + (tokenType != null ? tokenType.hashCode() : 0)) * 31;
    return result + (refreshToken != null ? refreshToken.hashCode() : 0);
  }
  
  @Override
  public final String toString()
  {
    return new StringBuilder("RefreshTokenResponseData(accessToken=").append(accessToken).append(", expiresIn=")
        .append(expiresIn).append(", scopes=").append(scopes).append(", tokenType=").append(tokenType)
        .append(", refreshToken=").append(refreshToken).append(")").toString();
  }
}
