/*
 * Gson-mapped profile reply that pairs the customer object with a message. Equality compares both
 * fields and nests into Customer.equals.
 */
package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CustomerProfileResponse {

  @SerializedName("customer")
  public Customer customer;

  @SerializedName("message")
  private String message;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CustomerProfileResponse)) {
      return false;
    }
    CustomerProfileResponse that = (CustomerProfileResponse) other;
    return Objects.equals(message, that.message) && Objects.equals(customer, that.customer);
  }

  @Override
  public final int hashCode() {
    // Folds message first and then customer, the same order in which equals tests them.
    int result = Objects.hashCode(message);
    result = 31 * result + Objects.hashCode(customer);
    return result;
  }

  @Override
  public final String toString() {
    return "CustomerProfileResponse(message=" + message + ", customer=" + customer + ")";
  }

}
