/*
 * Immutable analytics payload for a displayed bubble, with the same four fields and Gson keys as
 * BubbleClickedEvent. It keeps its own value equality, so a displayed event never equals a clicked
 * one even when every value matches, because the instanceof check fails.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleDisplayedEvent {
  @SerializedName("Payment Option")
  private final String paymentType;

  @SerializedName("PromotionApplied")
  private final boolean promotionApplied;

  @SerializedName("Description")
  private final String description;

  @SerializedName("CTA")
  private final String ctaText;

  public BubbleDisplayedEvent(String paymentType, boolean promotionApplied, String description,
      String ctaText) {
    // Rejects null for the three strings; promotionApplied is a primitive and always present.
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
      if (!(other instanceof BubbleDisplayedEvent)) {
        return false;
      }

      BubbleDisplayedEvent event = (BubbleDisplayedEvent) other;
      if (!Intrinsics.areEqual(this.paymentType, event.paymentType) || this.promotionApplied != event.promotionApplied || !Intrinsics.areEqual(this.description, event.description) || !Intrinsics.areEqual(this.ctaText, event.ctaText)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    String value = this.paymentType;
    // The hash folds fields in declaration order, so reordering them changes hash values without
    // changing equals.
    int result = (value != null ? value.hashCode() : 0) * 31 + (promotionApplied ? 1 : 0);
    value = this.description;
    result = result * 31 + (value != null ? value.hashCode() : 0);
    value = this.ctaText;
    return result * 31 + (value != null ? value.hashCode() : 0);
  }

  public String toString() {
    return "BubbleDisplayedEvent(paymentType=" + this.paymentType + ", promotionApplied=" + this.promotionApplied + ", description=" + this.description + ", ctaText=" + this.ctaText + ")";
  }
}
