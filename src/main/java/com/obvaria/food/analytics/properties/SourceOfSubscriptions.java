/*
 * Labels subscription sources; two constants reuse SourceOfDiscovery labels, so they follow any
 * change made there.
 */
package com.obvaria.food.analytics.properties;

public enum SourceOfSubscriptions {
  INITIAL_SOURCE("Initial Source"),
  DEEP_LINK(SourceOfDiscovery.DEEP_LINK.getValue()),
  BOOKING_CONFIRMATION(SourceOfDiscovery.BOOKING_CONFIRMATION.getValue());

  private final String value;

  public final String getValue() {
    return this.value;
  }

  SourceOfSubscriptions(String value) {
    this.value = value;
  }
}
