/*
 * Immutable customer profile read from JSON by Gson, covering identity, contact details, locale,
 * verification flags and chat credentials. The no-argument constructor goes through the byte
 * overload to the private constructor. That constructor sets the seven string fields to empty,
 * locale and localeSelectionType to null, and both flags to false. Gson then overwrites only the
 * keys the JSON carries. Equality and hashing cover all eleven fields.
 */
package com.obvaria.app.api.customer;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Customer {

  @SerializedName("id")
  public final String id;

  @SerializedName("name")
  public final String name;

  @SerializedName("email")
  public final String email;

  @SerializedName("phone")
  public final String phone;

  @SerializedName("signed_up_country")
  public final String signedUpCountry;

  @SerializedName("locale")
  public final String locale;

  /**
   * Private and not exposed, so it only takes part in equals, hashCode and toString.
   */
  @SerializedName("locale_selection_type")
  private final String localeSelectionType;

  @SerializedName("email_verified")
  public final boolean emailVerified;

  @SerializedName("facebook_connected")
  public final boolean fbConnected;

  @SerializedName("chat_id")
  public final String chatId;

  @SerializedName("chat_token")
  public final String chatToken;

  /**
   * locale, localeSelectionType and both booleans are not parameters, so every object built here
   * starts with them null or false.
   */
  private Customer(String id, String name, String email, String phone, String signedUpCountry, String chatId, String chatToken) {
    this.id = id;
    this.name = name;
    this.email = email;
    this.phone = phone;
    this.signedUpCountry = signedUpCountry;
    locale = null;
    localeSelectionType = null;
    this.emailVerified = false;
    this.fbConnected = false;
    this.chatId = chatId;
    this.chatToken = chatToken;
  }

  /**
   * The byte argument is never read, so every call yields the same empty-string defaults.
   */
  public Customer(byte b) {
    this("", "", "", "", "", "", "");
  }

  public Customer() {
    this((byte) 0);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Customer)) {
      return false;
    }
    Customer that = (Customer) other;
    return Objects.equals(id, that.id)
        && Objects.equals(name, that.name)
        && Objects.equals(email, that.email)
        && Objects.equals(phone, that.phone)
        && Objects.equals(signedUpCountry, that.signedUpCountry)
        && Objects.equals(locale, that.locale)
        && Objects.equals(localeSelectionType, that.localeSelectionType)
        && emailVerified == that.emailVerified
        && fbConnected == that.fbConnected
        && Objects.equals(chatId, that.chatId)
        && Objects.equals(chatToken, that.chatToken);
  }

  @Override
  public final int hashCode() {
    // Each boolean adds 1 or 0. For example, two customers that differ only in fbConnected differ
    // by 1 at that step, and the two later multiplications by 31 scale this to 961, wrapping on
    // int overflow.
    int result = Objects.hashCode(id);
    result = 31 * result + Objects.hashCode(name);
    result = 31 * result + Objects.hashCode(email);
    result = 31 * result + Objects.hashCode(phone);
    result = 31 * result + Objects.hashCode(signedUpCountry);
    result = 31 * result + Objects.hashCode(locale);
    result = 31 * result + Objects.hashCode(localeSelectionType);
    result = 31 * result + (emailVerified ? 1 : 0);
    result = 31 * result + (fbConnected ? 1 : 0);
    result = 31 * result + Objects.hashCode(chatId);
    result = 31 * result + Objects.hashCode(chatToken);
    return result;
  }

  @Override
  public final String toString() {
    // Prints all eleven fields as they are, including contact details and chatToken.
    return "Customer(id=" + id + ", name=" + name + ", email=" + email + ", phone=" + phone
        + ", signedUpCountry=" + signedUpCountry + ", locale=" + locale
        + ", localeSelectionType=" + localeSelectionType + ", emailVerified=" + emailVerified
        + ", fbConnected=" + fbConnected + ", chatId=" + chatId + ", chatToken=" + chatToken + ")";
  }
}
