/*
 * Immutable analytics payload for a deeplink click, holding a source and a screen under the Gson
 * keys Source and Screen, with value equality over both fields.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeeplinkClickedEvent {
  @SerializedName("Source")
  private final String source;

  @SerializedName("Screen")
  private final String screen;

  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof DeeplinkClickedEvent)) {
        return false;
      }

      DeeplinkClickedEvent event = (DeeplinkClickedEvent) other;
      if (!Intrinsics.areEqual(this.source, event.source) || !Intrinsics.areEqual(this.screen, event.screen)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    String value = this.source;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.screen;
    // A source hash s and a screen hash c give s * 31 + c, so swapping the two values usually
    // changes the hash.
    return result + (value != null ? value.hashCode() : 0);
  }

  public String toString() {
    return "DeeplinkClickedEvent(source=" + this.source + ", screen=" + this.screen + ")";
  }

  public DeeplinkClickedEvent(String source, String screen) {
    // Rejects null for either field before assigning it.
    Intrinsics.checkParameterIsNotNull(source, "source");
    Intrinsics.checkParameterIsNotNull(screen, "screen");
    this.source = source;
    this.screen = screen;
  }
}
