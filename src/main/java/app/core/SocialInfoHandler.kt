/*
 * Error callback for loadSocialInfo: any failure resets the store's social info to that of a
 * default SocialDetails.
 */
package app.core

import com.obvaria.food.network.response.SocialDetails
import rx.functions.Action1

class SocialInfoHandler(val restaurantStateManager: RestaurantStateManager) : Action1<Throwable> {

    override fun call(error: Throwable) {
        with(restaurantStateManager.store) {
            updateSocialInfo(SocialDetails().socialInfo)
        }
    }
}
