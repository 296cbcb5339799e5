/*
 * Bundles a restaurant with its menu items and sections as read from JSON. The no-argument
 * constructor chains through the public byte constructor, which supplies a restaurant built from
 * an empty string and fresh mutable ArrayLists, so each default instance owns its own lists.
 * equals, hashCode and toString cover all three fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class RestaurantInfoV2 {

  @SerializedName(value = "restaurant") public final RestaurantV2 restaurant;
  @SerializedName(value = "items") public final List<RestaurantMenuItemV2> items;
  @SerializedName(value = "sections") public final List<Section> sections;

  private RestaurantInfoV2(
      RestaurantV2 restaurant,
      List<RestaurantMenuItemV2> items,
      List<Section> sections) {
    // Each argument must be non-null; a null throws before any field is assigned.
    Intrinsics.checkParameterIsNotNull(restaurant, "restaurant");
    Intrinsics.checkParameterIsNotNull(items, "items");
    Intrinsics.checkParameterIsNotNull(sections, "sections");
    this.restaurant = restaurant;
    this.items = items;
    this.sections = sections;
  }

  // Builds an instance with empty defaults.
  public RestaurantInfoV2(byte marker) {
    this(new RestaurantV2(""), new ArrayList<RestaurantMenuItemV2>(), new ArrayList<Section>());
  }

  public RestaurantInfoV2() {
    this((byte) 0);
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof RestaurantInfoV2) {
        RestaurantInfoV2 restaurantInfoV2 = (RestaurantInfoV2) obj;
        // The restaurant is checked with null-safe equality, then items and sections are compared
        // element by element in order.
        if (Intrinsics.areEqual(this.restaurant, restaurantInfoV2.restaurant) && Intrinsics.areEqual(this.items, restaurantInfoV2.items) && Intrinsics.areEqual(this.sections, restaurantInfoV2.sections)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    RestaurantV2 restaurantV2 = this.restaurant;
    int i = 0;
    // 31-multiplier fold over restaurant, items and sections, with null fields adding 0. With both
    // lists empty, each list contributes 1, giving (r * 31 + 1) * 31 + 1 for a restaurant hash r.
    int hashCode = (restaurantV2 != null ? restaurantV2.hashCode() : 0) * 31;
    List<RestaurantMenuItemV2> items = this.items;
    int hashCode2 = (hashCode + (items != null ? items.hashCode() : 0)) * 31;
    List<Section> sections = this.sections;
    if (sections != null) {
      i = sections.hashCode();
    }
    return hashCode2 + i;
  }

  public final String toString() {
    return "RestaurantInfoV2(restaurant=" + this.restaurant + ", items=" + this.items + ", sections=" + this.sections + ")";
  }
}
