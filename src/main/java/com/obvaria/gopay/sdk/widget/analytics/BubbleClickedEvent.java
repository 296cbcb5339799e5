/*
 * Immutable analytics payload for a click on a bubble. It carries payment option, whether a
 * promotion applied, a description and a call-to-action text under the Gson keys shown on each
 * field. equals, hashCode and toString all cover the four fields.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleClickedEvent {
  @SerializedName("Payment Option")
  private final String paymentType;

  @SerializedName("PromotionApplied")
  private final boolean promotionApplied;

  @SerializedName("Description")
  private final String description;

  @SerializedName("CTA")
  private final String ctaText;

  public BubbleClickedEvent(String paymentType, boolean promotionApplied, String description,
      String ctaText) {
    // The three strings must be non-null. The boolean needs no check.
    Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
    Intrinsics.checkParameterIsNotNull(description, "description");
    Intrinsics.checkParameterIsNotNull(ctaText, "ctaText");
    this.paymentType = paymentType;
    this.promotionApplied = promotionApplied;
    this.description = description;
    this.ctaText = ctaText;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof BubbleClickedEvent)) {
        return false;
      }

      BubbleClickedEvent event = (BubbleClickedEvent) other;
      // Equal only when all four fields match. Another type carrying the same values fails the
      // instanceof test.
      if (!Intrinsics.areEqual(this.paymentType, event.paymentType) || this.promotionApplied != event.promotionApplied || !Intrinsics.areEqual(this.description, event.description) || !Intrinsics.areEqual(this.ctaText, event.ctaText)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    String value = this.paymentType;
    // The boolean adds 1 for true and 0 for false. With a paymentType hash h and true, the running
    // value is h * 31 + 1. It is then multiplied by 31 before each of description and ctaText is
    // added.
    int result = (value != null ? value.hashCode() : 0) * 31 + (promotionApplied ? 1 : 0);
    value = this.description;
    result = result * 31 + (value != null ? value.hashCode() : 0);
    value = this.ctaText;
    return result * 31 + (value != null ? value.hashCode() : 0);
  }

  public String toString() {
    return "BubbleClickedEvent(paymentType=" + this.paymentType + ", promotionApplied=" + this.promotionApplied + ", description=" + this.description + ", ctaText=" + this.ctaText + ")";
  }
}
