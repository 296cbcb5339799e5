/*
 * Immutable request body for phone verification. Gson writes it as client_name, client_secret and
 * a nested data object holding the OTP pair. Values are fixed at construction. Equality and
 * hashing cover all three fields, and the nested object is compared through its own equals.
 */
package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CustomerVerificationRequest {

  /**
   * Stores the arguments as given with no null checks. By default Gson leaves null fields out of
   * the JSON it writes.
   */
  public CustomerVerificationRequest(String clientName, String clientSecret,
      CustomerVerificationRequestData data) {
    this.clientName = clientName;
    this.clientSecret = clientSecret;
    this.data = data;
  }

  @SerializedName("client_name")
  private final String clientName;

  @SerializedName("client_secret")
  private final String clientSecret;

  @SerializedName("data")
  private final CustomerVerificationRequestData data;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CustomerVerificationRequest)) {
      return false;
    }
    CustomerVerificationRequest that = (CustomerVerificationRequest) other;
    return Objects.equals(clientName, that.clientName)
        && Objects.equals(clientSecret, that.clientSecret)
        && Objects.equals(data, that.data);
  }

  @Override
  public final int hashCode() {
    // Seeds the hash with the client name, then folds in the secret and the nested data's own
    // hash, each after multiplying by 31.
    int result = Objects.hashCode(clientName);
    result = 31 * result + Objects.hashCode(clientSecret);
    result = 31 * result + Objects.hashCode(data);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the secret and, through the nested object, the OTP values as they are.
    return "CustomerVerificationRequest(clientName=" + clientName + ", clientSecret=" + clientSecret
        + ", data=" + data + ")";
  }

}
