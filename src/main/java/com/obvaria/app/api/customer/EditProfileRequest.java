/*
 * Immutable body for a profile edit, written by Gson as email, name and phone. The no-argument
 * constructor goes through a private byte overload to the three-argument one with all fields set
 * to empty strings. A default instance therefore sends three empty values instead of leaving the
 * keys out.
 */
package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class EditProfileRequest {

  @SerializedName("email")
  private final String email;

  @SerializedName("name")
  private final String name;

  @SerializedName("phone")
  private final String phone;

  public EditProfileRequest(String email, String name, String phone) {
    this.email = email;
    this.name = name;
    this.phone = phone;
  }

  /**
   * The byte parameter only tells this overload apart, and its value is never read.
   */
  private EditProfileRequest(byte b) {
    this("", "", "");
  }

  public EditProfileRequest() {
    this((byte) 0);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EditProfileRequest)) {
      return false;
    }
    EditProfileRequest that = (EditProfileRequest) other;
    // All three fields must match, and an empty string is not equal to null.
    return Objects.equals(email, that.email)
        && Objects.equals(name, that.name)
        && Objects.equals(phone, that.phone);
  }

  @Override
  public final int hashCode() {
    int result = Objects.hashCode(email);
    result = 31 * result + Objects.hashCode(name);
    result = 31 * result + Objects.hashCode(phone);
    return result;
  }

  @Override
  public final String toString() {
    return "EditProfileRequest(email=" + email + ", name=" + name + ", phone=" + phone + ")";
  }
}
