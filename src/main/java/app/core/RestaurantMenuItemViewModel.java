/*
 * Observable view model for one restaurant menu entry. It holds the item, its availability and
 * selection flags, the owning restaurant, its list position and a RestaurantMenuListener.
 */
package app.core;

import rx.Observable;

import android.content.res.Resources;
import android.databinding.BaseObservable;

import com.obvaria.food.viewmodels.Restaurant;

public final class RestaurantMenuItemViewModel extends BaseObservable {
  public Resources resources;
  /**
   * Not set by the constructor, so it starts false until assigned.
   */
  public boolean isAvailable;
  public Restaurant.MenuItem menuItem;
  public boolean isSelected;
  public RestaurantMenuListener listener;
  /**
   * The restaurant and position are fixed for the model's life; every other field is public and
   * can be reassigned.
   */
  public final Restaurant restaurant;
  public final int position;

  public RestaurantMenuItemViewModel(Resources resources, Restaurant.MenuItem menuItem, boolean isSelected,
      Restaurant restaurant, int position, RestaurantMenuListener listener) {
    this.resources = resources;
    this.menuItem = menuItem;
    this.isSelected = isSelected;
    this.listener = listener;
    this.restaurant = restaurant;
    this.position = position;
  }
}
