/*
 * Maps each emitted cart to a cart update for one fixed restaurant id. The cart is written into
 * the store first because resolveCartState reads the store, and ids shorter than two characters
 * yield Empty.
 */
package app.core

import com.obvaria.food.cart.Cart
import rx.functions.Func1

class CartSelectionAction(private val restaurantStateManager: RestaurantStateManager, private val restaurantId: String) : Func1<Cart, ScreenState.CartUpdate> {

    override fun call(cart: Cart): ScreenState.CartUpdate {
        return with(restaurantStateManager) {
            store.updateCart(cart)
            resolveCartState(restaurantId)
        }
    }
}
