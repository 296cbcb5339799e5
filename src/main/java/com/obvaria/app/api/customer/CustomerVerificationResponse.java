/*
 * Gson-mapped reply to phone verification, carrying a success flag, an untyped errors value and
 * token data. Only data is public. success and errors are private with no accessor here, so
 * outside this class they appear only through equality, hashing and text.
 */
package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CustomerVerificationResponse {

  @SerializedName("data")
  public CustomerVerificationResponseData data;

  @SerializedName("success")
  private boolean success;

  @SerializedName("errors")
  private Object errors;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CustomerVerificationResponse)) {
      return false;
    }
    CustomerVerificationResponse that = (CustomerVerificationResponse) other;
    return Objects.equals(data, that.data)
        && success == that.success
        && Objects.equals(errors, that.errors);
  }

  @Override
  public final int hashCode() {
    int result = Objects.hashCode(data);
    result = 31 * result + (success ? 1 : 0);
    result = 31 * result + Objects.hashCode(errors);
    return result;
  }

  @Override
  public final String toString() {
    return "CustomerVerificationResponse(data=" + data + ", success=" + success + ", errors=" + errors + ")";
  }
}
