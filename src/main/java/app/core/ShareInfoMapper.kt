/*
 * Ignores its input and pairs the store's current restaurant with its stored share link. Inside
 * fetchShareableRestaurant's map it runs at subscription time, so it sees state written between
 * that call and the subscription.
 */
package app.core

import com.obvaria.food.conversations.ShareableRestaurantInfo
import rx.functions.Func1

class ShareInfoMapper(private val restaurantStateManager: RestaurantStateManager) : Func1<Any?, ShareableRestaurantInfo?> {

    override fun call(value: Any?): ShareableRestaurantInfo? =
            with(restaurantStateManager.store) {
                ShareableRestaurantInfo(state.restaurantInfo.restaurant, state.restaurantShareLink)
            }
}
