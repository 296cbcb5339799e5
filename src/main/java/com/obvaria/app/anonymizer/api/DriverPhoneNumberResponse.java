/*
 * Gson-mapped reply carrying the masked driver number. Equality and hashing use only that field,
 * so two replies match when their numbers match, including when both are null.
 */
package com.obvaria.app.anonymizer.api;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DriverPhoneNumberResponse {

  /**
   * Null when the reply has no masked_driver_number key.
   */
  @SerializedName("masked_driver_number") public String maskedDriverPhoneNumber;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DriverPhoneNumberResponse)) {
      return false;
    }
    DriverPhoneNumberResponse that = (DriverPhoneNumberResponse) other;
    return Objects.equals(maskedDriverPhoneNumber, that.maskedDriverPhoneNumber);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(maskedDriverPhoneNumber);
  }

  @Override
  public final String toString() {
    return "DriverPhoneNumberResponse(maskedDriverPhoneNumber=" + maskedDriverPhoneNumber + ")";
  }
}
