/*
 * Immutable error entry read from JSON, carrying a code, title, message and severity, with
 * field-wise equality and hashing. Every construction goes through the private four-argument
 * constructor. The public masked constructor swaps in defaults. The no-argument constructor passes
 * mask 15, so Gson starts from a null code and three empty text fields, then fills in the keys the
 * JSON holds.
 */
package com.obvaria.app.api;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GojekError {

  @SerializedName("code")
  public final String code;

  @SerializedName("message_title")
  public final String messageTitle;

  @SerializedName("message")
  public final String message;

  @SerializedName("message_severity")
  private final String messageSeverity;

  private GojekError(String code, String messageTitle, String message, String messageSeverity) {
    this.code = code;
    this.messageTitle = messageTitle;
    this.message = message;
    this.messageSeverity = messageSeverity;
  }

  // Each set bit in mask replaces the matching argument with its default (null for code, "" otherwise).
  public GojekError(String code, String messageTitle, String message, String messageSeverity, int mask) {
    // Example: mask 5 sets bits 1 and 4. That gives a null code and an empty message, while
    // messageTitle and messageSeverity keep the values passed.
    this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? "" : messageTitle,
        (mask & 4) != 0 ? "" : message, (mask & 8) != 0 ? "" : messageSeverity);
  }

  public GojekError() {
    // 15 sets all four bits, so the null arguments here are replaced and never stored as given.
    this(null, null, null, null, 15);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GojekError)) {
      return false;
    }
    GojekError that = (GojekError) other;
    return Objects.equals(code, that.code)
        && Objects.equals(messageTitle, that.messageTitle)
        && Objects.equals(message, that.message)
        && Objects.equals(messageSeverity, that.messageSeverity);
  }

  @Override
  public final int hashCode() {
    // Folds the fields with a multiplier of 31 in the order equals compares them. A null field
    // adds 0, so equal entries always hash the same.
    int result = Objects.hashCode(code);
    result = 31 * result + Objects.hashCode(messageTitle);
    result = 31 * result + Objects.hashCode(message);
    result = 31 * result + Objects.hashCode(messageSeverity);
    return result;
  }

  @Override
  public final String toString() {
    return "GojekError(code=" + code + ", messageTitle=" + messageTitle + ", message=" + message
        + ", messageSeverity=" + messageSeverity + ")";
  }
}
