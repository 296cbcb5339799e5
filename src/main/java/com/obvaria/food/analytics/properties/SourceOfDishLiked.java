/*
 * Labels where a dish was liked; five constants copy their labels from SourceOfDiscovery.
 */
package com.obvaria.food.analytics.properties;

public enum SourceOfDishLiked {
  DISH_LIST(SourceOfDiscovery.DISH_LIST.getValue()),
  SOCIAL_FEED(SourceOfDiscovery.SOCIAL_FEED.getValue()),
  MY_FAVORITES(SourceOfDiscovery.MY_FAVORITES.getValue()),
  /**
   * Takes the BOOKING_CONFIRMATION label, so its analytics value does not match its constant name.
   */
  CHECKOUT_PAGE(SourceOfDiscovery.BOOKING_CONFIRMATION.getValue()),
  RESTAURANT_PAGE(SourceOfDiscovery.RESTAURANT_PAGE.getValue()),
  MY_RESTO("My Resto"),
  FOOD_RATING("Food Rating");

  private final String value;

  SourceOfDishLiked(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
