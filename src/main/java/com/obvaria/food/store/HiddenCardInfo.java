/*
 * Holds a Gson-mapped pair of card id and expiration time. Equality and hashing cover both fields.
 */
package com.obvaria.food.store;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ActivityLayout;
public final class HiddenCardInfo implements ActivityLayout {
  @SerializedName("card_id")
  public final String cardTemplate;
  @SerializedName("expiration_time")
  public final long expirationTime;

  public HiddenCardInfo(String cardTemplate, long expirationTime) {
    // The constructor rejects a null cardTemplate. hashCode still treats null as 0, for instances
    // made without this constructor.
    Intrinsics.checkParameterIsNotNull(cardTemplate, "cardTemplate");
    this.cardTemplate = cardTemplate;
    this.expirationTime = expirationTime;
  }

  @Override
  public final boolean equals(Object other) {
    // The same reference returns true without comparing any fields.
    if (this != other) {
      if (!(other instanceof HiddenCardInfo)) {
        return false;
      }
      HiddenCardInfo info = (HiddenCardInfo) other;
      if (!Intrinsics.areEqual(cardTemplate, info.cardTemplate)
          || expirationTime != info.expirationTime) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String cardTemplate = this.cardTemplate;
    int result = (cardTemplate != null ? cardTemplate.hashCode() : 0) * 31;
    long expirationTime = this.expirationTime;
    // Folds the 64-bit time into 32 bits by XORing its high half into its low half. For example,
    // with expirationTime 0 the hash is just the card id's hash times 31.
    return result + (int) (expirationTime ^ expirationTime >>> 32);
  }

  @Override
  public final String toString() {
    return new StringBuilder("HiddenCardInfo(cardTemplate=").append(cardTemplate).append(", expirationTime=")
        .append(expirationTime).append(")").toString();
  }
}
