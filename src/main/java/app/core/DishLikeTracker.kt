/*
 * When run, reports the like or unlike of a dish from the restaurant page, using the stored
 * restaurant's name or an empty string. It then reloads that restaurant's social info, which
 * loadSocialInfo publishes to the screen subject.
 */
package app.core

import com.obvaria.food.analytics.properties.SourceOfDishLiked
import com.obvaria.food.viewmodels.DishListItem.DishItem
import rx.functions.Action0

class DishLikeTracker(val restaurantStateManager: RestaurantStateManager, val liked: Boolean, val dishItem: DishItem) : Action0 {

    override fun call() {
        with(restaurantStateManager) {
            analyticsService.sendDishLiked(liked, dishItem, SourceOfDishLiked.RESTAURANT_PAGE, store.state.restaurantInfo.restaurant.name.emptyIfNull())
            loadSocialInfo(store.state.restaurantInfo.restaurant.id)
        }
    }
}
