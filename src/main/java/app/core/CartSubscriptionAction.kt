/*
 * When run, subscribes to the cart stream, writes each cart into the store and forwards the
 * resulting state to the manager's subject. The subject is read when call runs, and the
 * subscription joins the shared set that clearState cancels.
 */
package app.core

import rx.functions.Action0

class CartSubscriptionAction(private val restaurantStateManager: RestaurantStateManager) : Action0 {

    override fun call() {
        with(restaurantStateManager) {
            subscriptions.add(cartService.getCartStream()
                    .map { store.updateCart(it) }
                    .subscribe(publishSubject)
            )
        }
    }
}
