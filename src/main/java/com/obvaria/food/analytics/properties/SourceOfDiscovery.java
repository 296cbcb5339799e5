/*
 * Lists the places where a user can discover food, each constant carrying the label sent to
 * analytics. Other source enums build some of their constants from these labels, so changing a
 * label here also changes theirs.
 */
package com.obvaria.food.analytics.properties;

public enum SourceOfDiscovery {
  DISH_LIST("Dish List"),
  REORDER_LIST("My Resto Reorder list"),
  REORDER_DETAILS("My Resto Reorder details"),
  HOMEPAGE("Go-Food Homepage"),
  MERCHANT("Merchant Page v4.0"),
  RESTAURANT_PAGE("Restaurant Page"),
  SEARCH("Search"),
  RESTAURANT_LIST("Restaurant List"),
  MERCHANT_LIST_V4("Merchant List v4.0"),
  DEEP_LINK("Deeplink"),
  SOCIAL_FEED("Social Feed"),
  MY_FAVORITES("My Favorites"),
  BOOKING_CONFIRMATION("Booking Confirmation"),
  SEARCH_TYPE_IN_FOOD("Food"),
  SEARCH_TYPE_IN_RESTAURANT_PAGE("Menu Items In Restaurant"),
  DISABLED_INPUT_ITEM("Disabled Input Item"),
  ACTIVE_ORDER_SCREEN("Active Order Screen"),
  ORDER_STATUS_BAR("Order Status Bar"),
  MAKE_BOOKING("Make Booking"),
  GOJEK_ORDER_TAB("Ongoing Orders Tab");


  /**
   * Final and set once per constant by the constructor; getValue returns it unchanged.
   */
  private final String value;

  public final String getValue() {
    return this.value;
  }

  SourceOfDiscovery(String value) {
    this.value = value;
  }
}
