/*
 * Labels the three places a booking retry can start from, each with fixed analytics text.
 */
package com.obvaria.food.analytics.properties;

public enum SourceOfRetryBooking {
  GOFOOD_HOME_TRAY("Tray on GF Home"),
  ACTIVE_ORDER_SCREEN_TRAY("Tray on Active Order Screen"),
  PERSISTED_CART("Reinstated Cart");


  private final String value;

  public final String getValue() {
    return this.value;
  }

  SourceOfRetryBooking(String value) {
    this.value = value;
  }

}
