/*
 * Action0 run after a dish is added or removed. Its call only resyncs the current restaurant's
 * in-stock promo dishes into the cart, reading them from the shared store at that moment.
 */
package app.core

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.viewmodels.DishListItem.DishItem
import rx.functions.Action0

@SuppressWarnings("LongParameterList")
class DishAddedOrRemovedAction(private val restaurantStateManager: RestaurantStateManager,
                               private val newQuantity: Int,
                               private val isLiked: Boolean,
                               private val dishItem: DishItem,
                               private val changeRestaurant: () -> Unit,
                               private val source: SourceOfDishAddedOrRemoved
) : Action0 {

    override fun call() {
        restaurantStateManager.syncCartItems()
    }
}
