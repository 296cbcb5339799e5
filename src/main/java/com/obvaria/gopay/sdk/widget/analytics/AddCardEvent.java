/*
 * Immutable analytics payload for adding a card, carrying a source and a count of saved methods
 * under the Gson keys Source and SavedMethods, with value equality over both fields.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddCardEvent {
  @SerializedName("Source")
  private final String source;

  @SerializedName("SavedMethods")
  private final int savedMethods;

  public AddCardEvent(String source, int savedMethods) {
    // Rejects a null source; savedMethods, being an int, needs no check.
    Intrinsics.checkParameterIsNotNull(source, "source");
    this.source = source;
    this.savedMethods = savedMethods;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof AddCardEvent)) {
        return false;
      }

      AddCardEvent event = (AddCardEvent) other;
      if (!Intrinsics.areEqual(this.source, event.source) || this.savedMethods != event.savedMethods) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    String source = this.source;
    // A source with hash 97 and savedMethods 2 gives 97 * 31 + 2 = 3009.
    return (source != null ? source.hashCode() : 0) * 31 + this.savedMethods;
  }

  public String toString() {
    return "AddCardEvent(source=" + this.source + ", savedMethods=" + this.savedMethods + ")";
  }
}
