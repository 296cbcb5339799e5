/*
 * Contract for filling a RestaurantsActivity's dependencies through inject.
 */
package app.core;

import com.obvaria.food.ui.restaurants.RestaurantsActivity;

public interface RestaurantsActivityInjector {
    void inject(RestaurantsActivity restaurantsActivity);
}
