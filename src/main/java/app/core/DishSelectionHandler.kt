/*
 * Subscriber callback that ignores the emitted value. It first updates the cart item for the
 * captured dish id with the itemUpdate flag, then calls updateCart, both on the cart service.
 */
package app.core

import com.obvaria.food.viewmodels.DishListItem.DishItem
import rx.functions.Action1

class DishSelectionHandler(private val restaurantStateManager: RestaurantStateManager,
                           private val dishItem: DishItem,
                           private val itemUpdate: Boolean) : Action1<Any?> {

    override fun call(value: Any?) {
        with(restaurantStateManager.cartService) {
            updateItemByDishId(dishItem.dishId, itemUpdate)
            updateCart { this }
        }
    }
}
