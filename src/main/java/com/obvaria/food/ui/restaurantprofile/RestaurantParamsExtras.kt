package com.obvaria.food.ui.restaurantprofile

import android.content.Intent
import com.obvaria.food.model.Discovery
import com.obvaria.food.ui.restaurant.RestaurantParams

/**
 * The restaurant the profile screen was opened for, put under "restaurant_params" by its callers;
 * a merchant link puts its merchantId, skuId and location instead (the 3296 flags default the others).
 */
fun Intent.getRestaurantParams(): RestaurantParams = getParcelableExtra("restaurant_params")
    ?: RestaurantParams(getStringExtra("merchantId"), Discovery.RESTAURANT_DEEP_LINK(getStringExtra("deep_link_uri")),
        getStringExtra("skuId"), null, null, null, 1, getStringExtra("location"), null, null, 3296)
