/*
 * Immutable analytics payload for removing a card. cardType and bankName are always null, and
 * cardNetwork and cardName may be null because no check is applied. A bit mask chooses which of
 * the two supplied values are dropped.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CardRemoveEvent {
  @SerializedName("CardType")
  private final String cardType;

  @SerializedName("BankName")
  private final String bankName;

  @SerializedName("CardNetwork")
  private final String cardNetwork;

  @SerializedName("CardName")
  private final String cardName;

  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof CardRemoveEvent)) {
        return false;
      }

      CardRemoveEvent event = (CardRemoveEvent) other;
      if (!Intrinsics.areEqual(this.cardType, event.cardType) || !Intrinsics.areEqual(this.bankName, event.bankName) || !Intrinsics.areEqual(this.cardNetwork, event.cardNetwork) || !Intrinsics.areEqual(this.cardName, event.cardName)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    String value = this.cardType;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.bankName;
    result = ((value != null ? value.hashCode() : 0) + result) * 31;
    value = this.cardNetwork;
    result = ((value != null ? value.hashCode() : 0) + result) * 31;
    value = this.cardName;
    // With every field null, the hash is 0.
    return result + (value != null ? value.hashCode() : 0);
  }

  public String toString() {
    return "CardRemoveEvent(cardType=" + this.cardType + ", bankName=" + this.bankName + ", cardNetwork=" + this.cardNetwork + ", cardName=" + this.cardName + ")";
  }

  /**
   * The only constructor that sets fields. It takes nulls freely, unlike the other events'
   * constructors.
   */
  private CardRemoveEvent(String cardNetwork, String cardName) {
    this.cardType = null;
    this.bankName = null;
    this.cardNetwork = cardNetwork;
    this.cardName = cardName;
  }

  public CardRemoveEvent() {
    // Mask 15 includes bits 4 and 8, so both cardNetwork and cardName end up null; bits 1 and 2
    // have no effect.
    this((String)null, (String)null, 15);
  }

  // Bits 4 and 8 of the mask replace cardNetwork and cardName with null.
  public CardRemoveEvent(String cardNetwork, String cardName, int defaultsMask) {
    // For example, mask 4 with "net" and "name" keeps cardName as "name" and sets cardNetwork to
    // null, while mask 0 keeps both values.
    this((defaultsMask & 4) != 0 ? null : cardNetwork, (defaultsMask & 8) != 0 ? null : cardName);
  }
}
