/*
 * Pairs a reason code with its display text, both mapped from JSON keys. New instances start with
 * two empty strings and compare and hash by both fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ReasonResponse {

  @SerializedName(value = "code") public final String code;
  @SerializedName(value = "text") public final String text;

  private ReasonResponse(String code, String text) {
    // Both values are required to be non-null; a null throws before either field is assigned.
    Intrinsics.checkParameterIsNotNull(code, "code");
    Intrinsics.checkParameterIsNotNull(text, "text");
    this.code = code;
    this.text = text;
  }

  // Builds an instance with empty defaults.
  private ReasonResponse(byte marker) {
    this("", "");
  }

  public ReasonResponse() {
    this((byte) 0);
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ReasonResponse) {
        ReasonResponse reasonResponse = (ReasonResponse) obj;
        if (Intrinsics.areEqual(this.code, reasonResponse.code) && Intrinsics.areEqual(this.text, reasonResponse.text)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    String code = this.code;
    int i = 0;
    // The hash is code.hashCode() * 31 + text.hashCode(), with nulls counting as 0. The default
    // instance, with two empty strings, hashes to 0 because "".hashCode() is 0.
    int hashCode = (code != null ? code.hashCode() : 0) * 31;
    String text = this.text;
    if (text != null) {
      i = text.hashCode();
    }
    return hashCode + i;
  }

  public final String toString() {
    return "ReasonResponse(code=" + this.code + ", text=" + this.text + ")";
  }
}
