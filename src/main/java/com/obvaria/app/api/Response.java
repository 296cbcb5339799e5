/*
 * Gson-mapped reply that carries only a status string. It is compared, hashed and printed by that
 * one field, so two replies with a null status are equal.
 */
package com.obvaria.app.api;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Response {

  @SerializedName("status")
  String status;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Response)) {
      return false;
    }
    Response that = (Response) other;
    return Objects.equals(status, that.status);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(status);
  }

  @Override
  public final String toString() {
    return "Response(status=" + status + ")";
  }
}
