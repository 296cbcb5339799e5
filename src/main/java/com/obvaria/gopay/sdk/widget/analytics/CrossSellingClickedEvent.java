/*
 * Immutable analytics payload for a cross-selling click, holding a message and a type under the
 * Gson keys Message and Type, with value equality over both fields.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CrossSellingClickedEvent {
  @SerializedName("Message")
  private final String message;

  @SerializedName("Type")
  private final String type;

  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof CrossSellingClickedEvent)) {
        return false;
      }

      CrossSellingClickedEvent event = (CrossSellingClickedEvent) other;
      if (!Intrinsics.areEqual(this.message, event.message) || !Intrinsics.areEqual(this.type, event.type)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    String value = this.message;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.type;
    // A message hash m and a type hash t give m * 31 + t.
    return result + (value != null ? value.hashCode() : 0);
  }

  public String toString() {
    return "CrossSellingClickedEvent(message=" + this.message + ", type=" + this.type + ")";
  }

  public CrossSellingClickedEvent(String message, String type) {
    // Both arguments must be non-null, so equals and hashCode in practice only ever see non-null
    // fields.
    Intrinsics.checkParameterIsNotNull(message, "message");
    Intrinsics.checkParameterIsNotNull(type, "type");
    this.message = message;
    this.type = type;
  }
}
