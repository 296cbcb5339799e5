/*
 * Single-method callback that receives a RestaurantMessageView to bind.
 */
package app.core;

import com.obvaria.food.ui.conversations.RestaurantMessageView;

public interface RestaurantMessageBinder {
    public abstract void bind(RestaurantMessageView restaurantMessageView);
}
