package app.core;

import com.obvaria.food.viewmodels.Restaurant;

/**
 * What a favourites menu row reports: a tap on the add button, a tap on the heart (with the
 * favourite state from before the toggle), and the restaurant being unavailable or opened.
 */
public interface RestaurantMenuListener {
    void onMenuItemClick(Restaurant.MenuItem menuItem, Restaurant restaurant, int position, boolean favourite);

    void onMenuItemAction(Restaurant.MenuItem menuItem, boolean favourite, String restaurantName);

    void onRestaurantInfo(Restaurant restaurant);

    void onRestaurantDetail(Restaurant restaurant);
}
