/*
 * Holds the four values Gson writes as the JSON body of a token refresh POST, each under the
 * snake_case key set by its SerializedName. The constructor rejects nulls, and equality, hashing
 * and the string form all cover the same four fields.
 */
package com.obvaria.app.api.refresh;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenRequest
{
  @SerializedName("client_id")
  private String clientId;
  @SerializedName("client_secret")
  private String clientSecret;
  @SerializedName("grant_type")
  private String grantType;
  @SerializedName("refresh_token")
  private String refreshToken;
  
  /**
   * Each argument is checked before any field is set, in parameter order, so a null clientId is
   * reported first even when later arguments are also null.
   */
  public RefreshTokenRequest(String clientId, String clientSecret, String grantType, String refreshToken)
  {
    Intrinsics.checkNotNull(clientId, "clientId");
    Intrinsics.checkNotNull(clientSecret, "clientSecret");
    Intrinsics.checkNotNull(grantType, "grantType");
    Intrinsics.checkNotNull(refreshToken, "refreshToken");
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.grantType = grantType;
    this.refreshToken = refreshToken;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (other instanceof RefreshTokenRequest)
      {
        RefreshTokenRequest request = (RefreshTokenRequest)other;
        // Fields are compared with null-tolerant equality, so two requests match only when every
        // one of the four values is equal or both sides are null.
        if (Intrinsics.areEqual(clientId, request.clientId)
            && Intrinsics.areEqual(clientSecret, request.clientSecret)
            && Intrinsics.areEqual(grantType, request.grantType)
            && Intrinsics.areEqual(refreshToken, request.refreshToken)) {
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
    // Folds the four hashes in declaration order, multiplying by 31 between fields, so swapping
    // two values generally changes the result.
    int result = (clientId != null ? clientId.hashCode() : 0) * 31;
    result = (result + (clientSecret != null ? clientSecret.hashCode() : 0)) * 31;
    result = (result + (grantType != null ? grantType.hashCode() : 0)) * 31;
    return result + (refreshToken != null ? refreshToken.hashCode() : 0);
  }
  
  @Override
  public final String toString()
  {
    return new StringBuilder("RefreshTokenRequest(clientId=").append(clientId).append(", clientSecret=")
        .append(clientSecret).append(", grantType=").append(grantType).append(", refreshToken=")
        .append(refreshToken).append(")").toString();
  }
}
