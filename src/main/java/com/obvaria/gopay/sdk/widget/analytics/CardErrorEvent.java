/*
 * Immutable analytics payload for a card error. The only constructor always leaves cardType and
 * bankName null, so they only ever appear as null. cardNetwork and errorCode are optional, while
 * errorTitle and errorMessage must be present. equals, hashCode and toString cover all six fields.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CardErrorEvent {
  @SerializedName("CardType")
  private final String cardType;

  @SerializedName("BankName")
  private final String bankName;

  @SerializedName("CardNetwork")
  private final String cardNetwork;

  @SerializedName("ErrorTitle")
  private final String errorTitle;

  @SerializedName("ErrorMessage")
  private final String errorMessage;

  /**
   * A boxed Integer, so an event can carry no error code. Under Gson's default settings, null
   * fields like this one are left out of the JSON.
   */
  @SerializedName("ErrorCode")
  private final Integer errorCode;

  private CardErrorEvent(String cardNetwork, String errorTitle, String errorMessage,
      Integer errorCode) {
    // Only the title and message are checked, so a null cardNetwork or errorCode is accepted.
    Intrinsics.checkParameterIsNotNull(errorTitle, "errorTitle");
    Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
    this.cardType = null;
    this.bankName = null;
    this.cardNetwork = cardNetwork;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.errorCode = errorCode;
  }

  /**
   * The public entry point forwards to the private constructor and ignores marker.
   */
  public CardErrorEvent(String cardNetwork, String errorTitle, String errorMessage,
      Integer errorCode, byte marker) {
    this(cardNetwork, errorTitle, errorMessage, errorCode);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof CardErrorEvent)) {
        return false;
      }

      CardErrorEvent event = (CardErrorEvent) other;
      // The two always-null fields are compared too, so they never tell two events apart.
      if (!Intrinsics.areEqual(this.cardType, event.cardType) || !Intrinsics.areEqual(this.bankName, event.bankName) || !Intrinsics.areEqual(this.cardNetwork, event.cardNetwork) || !Intrinsics.areEqual(this.errorTitle, event.errorTitle) || !Intrinsics.areEqual(this.errorMessage, event.errorMessage) || !Intrinsics.areEqual(this.errorCode, event.errorCode)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    String value = this.cardType;
    // Each step adds the next field's hash and then multiplies by 31, and errorCode is added last.
    // With cardType and bankName null, the value starts at 0. A cardNetwork hash n then gives n *
    // 31, and an errorCode of 42 adds its own value, 42.
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.bankName;
    result = ((value != null ? value.hashCode() : 0) + result) * 31;
    value = this.cardNetwork;
    result = ((value != null ? value.hashCode() : 0) + result) * 31;
    value = this.errorTitle;
    result = ((value != null ? value.hashCode() : 0) + result) * 31;
    value = this.errorMessage;
    result = ((value != null ? value.hashCode() : 0) + result) * 31;
    Integer code = this.errorCode;
    return result + (code != null ? code.hashCode() : 0);
  }

  public String toString() {
    return "CardErrorEvent(cardType=" + this.cardType + ", bankName=" + this.bankName + ", cardNetwork=" + this.cardNetwork + ", errorTitle=" + this.errorTitle + ", errorMessage=" + this.errorMessage + ", errorCode=" + this.errorCode + ")";
  }
}
