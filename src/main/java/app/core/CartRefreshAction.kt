/*
 * Run when the combined restaurant load completes; it resyncs the current restaurant's in-stock
 * promo dishes into the cart.
 */
package app.core

import rx.functions.Action0

class CartRefreshAction(val restaurantStateManager: RestaurantStateManager) : Action0 {

    override fun call() {
        restaurantStateManager.syncCartItems()
    }
}
