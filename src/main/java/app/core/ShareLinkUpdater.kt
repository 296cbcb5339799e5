/*
 * Saves a new share link into the store state, then returns share info built from the updated
 * state, so later ShareInfoMapper reads see the same link.
 */
package app.core


import com.obvaria.food.conversations.ShareableRestaurantInfo

class ShareLinkUpdater(val store: RestaurantStore) : Function1<String, ShareableRestaurantInfo> {

    override fun invoke(shareLink: String): ShareableRestaurantInfo {
        store.state = store.state.copy(
                restaurantShareLink = shareLink
        )
        return ShareableRestaurantInfo(store.state.restaurantInfo.restaurant, store.state.restaurantShareLink)
    }

}
