/*
 * When run, loads social info for whichever restaurant the store holds at that moment.
 */
package app.core

import rx.functions.Action0

class RestaurantDetailsAction(val restaurantStateManager: RestaurantStateManager) : Action0 {

    override fun call() {
        restaurantStateManager.loadSocialInfo(restaurantStateManager.store.state.restaurantInfo.restaurant.id)
    }
}
