package com.obvaria.food.ui.restaurantprofile

import android.content.Intent
import com.obvaria.food.ui.restaurant.RestaurantParams

/** The restaurant the profile screen was opened for, put under "restaurant_params" by its callers. */
fun Intent.getRestaurantParams(): RestaurantParams = getParcelableExtra("restaurant_params")
