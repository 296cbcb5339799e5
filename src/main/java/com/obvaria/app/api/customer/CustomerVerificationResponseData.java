/*
 * Token payload inside the verification reply: the resource owner, access and refresh tokens,
 * token lifetime, scopes and customer profile. The tokens, expiry and customer are public fields;
 * the owner fields and scopes are private. A missing key leaves a number at zero and a reference
 * at null.
 */
package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CustomerVerificationResponseData {

  @SerializedName("resource_owner_id")
  private int resourceOwnerId;

  @SerializedName("resource_owner_type")
  private String resourceOwnerType;

  @SerializedName("access_token")
  public String accessToken;

  /**
   * A long, so an absent key reads as 0 rather than null.
   */
  @SerializedName("expires_in")
  public long expiresIn;

  @SerializedName("refresh_token")
  public String refreshToken;

  @SerializedName("scopes")
  private String scopes;

  /**
   * Compared and hashed through Customer's own equals and hashCode.
   */
  @SerializedName("customer")
  public Customer customer;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CustomerVerificationResponseData)) {
      return false;
    }
    CustomerVerificationResponseData that = (CustomerVerificationResponseData) other;
    return resourceOwnerId == that.resourceOwnerId
        && Objects.equals(resourceOwnerType, that.resourceOwnerType)
        && Objects.equals(accessToken, that.accessToken)
        && expiresIn == that.expiresIn
        && Objects.equals(refreshToken, that.refreshToken)
        && Objects.equals(scopes, that.scopes)
        && Objects.equals(customer, that.customer);
  }

  @Override
  public final int hashCode() {
    // The int owner id seeds the hash directly. For example, id 7 with every other field null or
    // zero gives 7 multiplied by 31 six times.
    int result = resourceOwnerId;
    result = 31 * result + Objects.hashCode(resourceOwnerType);
    result = 31 * result + Objects.hashCode(accessToken);
    // Folds the long's high and low 32 bits together, as Long.hashCode does. For example,
    // expiresIn 3600 has zero high bits and adds 3600.
    result = 31 * result + (int) (expiresIn ^ (expiresIn >>> 32));
    result = 31 * result + Objects.hashCode(refreshToken);
    result = 31 * result + Objects.hashCode(scopes);
    result = 31 * result + Objects.hashCode(customer);
    return result;
  }

  @Override
  public final String toString() {
    return "CustomerVerificationResponseData(resourceOwnerId=" + resourceOwnerId
        + ", resourceOwnerType=" + resourceOwnerType + ", accessToken=" + accessToken
        + ", expiresIn=" + expiresIn + ", refreshToken=" + refreshToken
        + ", scopes=" + scopes + ", customer=" + customer + ")";
  }

}
