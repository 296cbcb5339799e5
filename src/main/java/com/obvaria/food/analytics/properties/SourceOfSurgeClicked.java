/*
 * Labels where a surge item was clicked; BOOKING_CONFIRMATION reuses the label from
 * SourceOfDiscovery.
 */
package com.obvaria.food.analytics.properties;

public enum SourceOfSurgeClicked {
  BOOKING_CONFIRMATION(SourceOfDiscovery.BOOKING_CONFIRMATION.getValue()),
  PAYMENT_DETAILS_TRAY("Payment Details Tray");

  private final String value;

  public final String getValue() {
    return this.value;
  }

  SourceOfSurgeClicked(String value) {
    this.value = value;
  }

}
