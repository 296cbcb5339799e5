package app.core;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.location.Location;

import com.obvaria.food.viewmodels.Restaurant;

/**
 * Observable state for a restaurant's info row and its contact footer in the favourites menu.
 * Like RestaurantMenuItemViewModel it is built per bind and never notifies observers.
 */
public final class RestaurantInfoViewModel extends BaseObservable {
  public final Resources resources;
  public final Restaurant restaurant;
  public final DialogFactory2 priceFormatter;
  public final FoodLocationService tracker;
  public final RestaurantMenuListener listener;
  /** The section's restaurant as the adapter's list holds it (the adapter passes the same one). */
  public final Restaurant sectionRestaurant;
  /** Section index fixed at creation. */
  public final int position;
  /** The restaurant's position, written by the header binding to measure the distance to it. */
  public final Location destination = new Location("");

  public RestaurantInfoViewModel(Resources resources, Restaurant restaurant, DialogFactory2 priceFormatter,
      FoodLocationService tracker, RestaurantMenuListener listener, Restaurant sectionRestaurant, int position) {
    this.resources = resources;
    this.restaurant = restaurant;
    this.priceFormatter = priceFormatter;
    this.tracker = tracker;
    this.listener = listener;
    this.sectionRestaurant = sectionRestaurant;
    this.position = position;
  }
}
