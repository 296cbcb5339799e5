/*
 * Gson-mapped error body that holds the list under the errors key.
 */
package com.obvaria.app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ErrorResponse {
  /**
   * Null when the key is absent. Equality, hashing and text all go through this list, so two
   * bodies match only when their entries are equal and in the same order.
   */
  @SerializedName("errors")
  List<GojekError> errors;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ErrorResponse)) {
      return false;
    }
    ErrorResponse that = (ErrorResponse) other;
    return Objects.equals(errors, that.errors);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(errors);
  }

  @Override
  public final String toString() {
    return "ErrorResponse(errors=" + errors + ")";
  }
}
