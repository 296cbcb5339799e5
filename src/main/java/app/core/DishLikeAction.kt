/*
 * Callback for a dish quantity change that receives whether the change succeeded. Only when it
 * did, it reports a dish added-or-removed analytics event with the captured dish, source and new
 * quantity; a false result sends nothing.
 */
package app.core

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.viewmodels.DishListItem.DishItem
import rx.functions.Action1

@SuppressWarnings("LongParameterList")
class DishLikeAction(private val restaurantStateManager: RestaurantStateManager,
                     private val newQuantity: Int,
                     private val isLiked: Boolean,
                     private val dishItem: DishItem,
                     private val changeRestaurant: () -> Unit,
                     private val source: SourceOfDishAddedOrRemoved
) : Action1<Boolean> {

    override fun call(success: Boolean) {
        if (success) {
            restaurantStateManager.analyticsService.getDishAnalytics().sendDishAddedOrRemoved(dishItem, source, newQuantity)
        }
    }
}
