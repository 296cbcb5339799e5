/*
 * Gson-mapped reply to a profile edit, holding an integer response code and status text. Both
 * fields are private with no accessor here, so they are used only by equality, hashing and text.
 */
package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class EditProfileResponse {

  @SerializedName("responseCode")
  private int responseCode;

  @SerializedName("status")
  private String status;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EditProfileResponse)) {
      return false;
    }
    EditProfileResponse that = (EditProfileResponse) other;
    return responseCode == that.responseCode && Objects.equals(status, that.status);
  }

  @Override
  public final int hashCode() {
    // Example: code 200 with a null status hashes to 6200, since a null status adds 0.
    return 31 * responseCode + Objects.hashCode(status);
  }

  @Override
  public final String toString() {
    return "EditProfileResponse(responseCode=" + responseCode + ", status=" + status + ")";
  }
}
