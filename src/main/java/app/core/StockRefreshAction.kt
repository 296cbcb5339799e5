/*
 * When run, hands the current restaurant's in-stock promo dishes to the cart service again.
 */
package app.core

import rx.functions.Action0

class StockRefreshAction(val restaurantStateManager: RestaurantStateManager) : Action0 {

    override fun call() {
        restaurantStateManager.syncCartItems()
    }
}
