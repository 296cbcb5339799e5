/*
 * Names the two places a rating flow can start from, each with a fixed analytics label.
 */
package com.obvaria.food.analytics.properties;

public enum RatingFlowSource {
  SHUFFLE_CARD("Shuffle"),
  PUSH_NOTIFICATION("Push Notification");

  private final String value;

  RatingFlowSource(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
