/*
 * Maps each booking state to the label used as its analytics value, read through getValue; each
 * label is set once when its constant is created.
 */
package com.obvaria.food.analytics.properties;

public enum BookingStatusProperties {
  SEARCHING_DRIVER("Searching Driver"),
  OTW_TO_PICKUP("OTW to Pickup"),
  OTW_TO_DESTINATION("OTW to Destination"),
  CANCELED_BY_CUSTOMER_APPS("Cancelled by customer apps"),
  CANCELED_BY_DRIVER_APPS("Cancelled by driver apps"),
  DRIVER_NOT_FOUND("Driver not found"),
  ORDER_COMPLETED("Completed Orders");

  private final String value;

  BookingStatusProperties(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
