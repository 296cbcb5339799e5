/*
 * Request body for asking for KYC upload URLs, with a single immutable kyc_type field; equality
 * and hash depend only on that string.
 */
package com.obvaria.gopay.kyc.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class KycUrlRequest {

  @SerializedName("kyc_type")
  private final String kycType;

  public KycUrlRequest(final String kycType) {
    this.kycType = kycType;
  }

  @Override
  public String toString() {
    return "KycUrlRequest(kycType=" + kycType + ")";
  }

  @Override
  public boolean equals(Object o) {
    boolean ret = false;
    if (this == o) {
      ret = true;
    } else if (o instanceof KycUrlRequest) {
      KycUrlRequest other = ((KycUrlRequest) o);
      if (Objects.equals(this.kycType, other.kycType)) {
        ret = true;
      }
    }
    return ret;
  }

  @Override
  public int hashCode() {
    // Gives 0 for a null type, so two requests with null types are equal and hash alike.
    return (kycType != null ? kycType.hashCode() : 0);
  }
}
