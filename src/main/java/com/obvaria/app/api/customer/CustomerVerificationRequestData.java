/*
 * Immutable nested payload of the phone verification request. It pairs an OTP token with the OTP
 * code under the otp_token and otp keys.
 */
package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CustomerVerificationRequestData {

  /**
   * No validation is done, so either value may be null or empty and is sent as given. The one
   * exception is that Gson leaves out null fields by default.
   */
  public CustomerVerificationRequestData(String otpToken, String otp) {
    this.otpToken = otpToken;
    this.otp = otp;
  }

  @SerializedName("otp_token")
  private final String otpToken;

  @SerializedName("otp")
  private final String otp;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CustomerVerificationRequestData)) {
      return false;
    }
    CustomerVerificationRequestData that = (CustomerVerificationRequestData) other;
    // Both fields must match, so the same code under a different token counts as a different
    // payload.
    return Objects.equals(otpToken, that.otpToken) && Objects.equals(otp, that.otp);
  }

  @Override
  public final int hashCode() {
    int result = Objects.hashCode(otpToken);
    result = 31 * result + Objects.hashCode(otp);
    return result;
  }

  @Override
  public final String toString() {
    return "CustomerVerificationRequestData(otpToken=" + otpToken + ", otp=" + otp + ")";
  }
}
