/*
 * Registers the ride and car service entry points with a launcher, and otherwise answers the
 * social API with fixed, empty results. All registration happens in the secondary constructor. It
 * adds launcher tiles, order data sources, deeplink service items and day/night shuffle items for
 * service types 1 and 24, then installs the handler and a DeepLinkParser. Only the type-24 tile
 * and data source depend on the remote flag; the type-24 deeplink and shuffle items are always
 * added. The nested tile classes hold icons and service types, and the deeplink ones hold the
 * launcher's dispatcher as their resolver.
 */
package app.core


import rx.Observable
import android.app.Activity
import android.os.Bundle
import com.obvaria.app.initgps.R
import com.obvaria.food.network.response.FBAutoShareEnabledResponse
import com.obvaria.food.network.response.FavouritesResponse
import com.obvaria.food.network.response.FeedResponse
import com.obvaria.food.network.response.SocialDetails
import com.obvaria.food.network.response.UserLikesResponse

internal class FoodTileRegistrar() : SocialApi2 {
    /**
     * Shuffle item whose first icon is reported as the light variant and whose second icon is
     * reported as the dark variant.
     */
    class DeeplinkTileWithIcons(icon: Int, icon1: Int, serviceType: Int, private val deeplinkHandler: IntentResolver) : ShuffleItem {
        private val serviceType: Int = serviceType
        private val shuffleLight: Int = icon
        private val shuffleDark: Int = icon1
        override fun getServiceType(): Int = serviceType
        override fun getShuffleLight(): Int = shuffleLight
        override fun getShuffleDark(): Int = shuffleDark
        private val tileLaunch: (Activity, String) -> Unit = { activity, deeplink ->
            val serviceIntent = deeplinkHandler.resolveIntents("", activity, deeplink, Bundle())
            if (serviceIntent != null) {
                activity.startActivity(ListUtils.toChooserIntent(serviceIntent));
            }
            Unit
        }
    }

    /**
     * Launcher tile with a fixed icon, title and service type.
     */
    class ServiceTile(private val launcherIcon: Int,
                      private val title: String,
                      private val serviceType: Int) : TileItem {
        /**
         * Starts, from the tapping activity, the intent that TransportIntents builds for this
         * tile's serviceType.
         */
        private val tileLaunch: (Activity) -> Unit = { act ->
            act.startActivity(TransportIntents.Companion.createTypeIntent(act, serviceType))
            Unit
        }
        override fun getLauncherIcon(): Int = launcherIcon
        override fun getTitle(): String = title
        override fun getServiceType(): Int = serviceType
        override fun getTileLaunch(): (Activity) -> Unit = tileLaunch
    }

    /**
     * Registers everything with the launcher. The no-argument constructor registers nothing;
     * GfRepositoryModule uses that form as the social repository while social features are off.
     */
    constructor(launcher: JourneyScreenRouteAlt, rideCompatDaggerComponent: AuthUiRequest) : this() {
        // The type-1 tile is added unconditionally.
        launcher.addTile(ServiceTile(
                R.drawable.ic_vector_bike,
                "GO-BIKE",
                1))

        // The GO CAR tile and order source are only registered when the remote flag is on
        if(launcher.orderSummaryContract.footer.getBoolean("viet_car_launch", false))
            launcher.addTile(ServiceTile(
                    R.drawable.ic_vector_food_car,
                    "GO CAR",
                    24))

        // Order data source for type 1, given the app type, its ongoing and empty-state drawables,
        // and the launcher's network client.
        launcher.registerService(
                RideOrderDataSource(launcher.orderSummaryContract.map.appType, 1,
                        R.drawable.ic_ride_food_ongoing_delivery,
                        R.drawable.ic_ride_food_empty_ride,
                        launcher.networkComponent.client
                )
        )

        // Uses the same flag key and false default as the tile check above, so the type-24 tile
        // and data source are registered together or not at all.
        if(launcher.orderSummaryContract.footer.getBoolean("viet_car_launch", false))
            launcher.registerService(
                    RideOrderDataSource(launcher.orderSummaryContract.map.appType, 24,
                            R.drawable.ic_car_food_ongoing_delivery,
                            R.drawable.ic_car_food_empty_delivery,
                            launcher.networkComponent.client
                    )
            )

        // Deeplink service items for both types are added whatever the flag says.
        launcher.addServiceItem(
                DeeplinkTile(
                        R.drawable.ic_ride_food_ongoing_delivery,
                        1,
                        launcher.dispatcher
                ))

        launcher.addServiceItem(
                DeeplinkTile(
                        R.drawable.ic_car_food_ongoing_delivery,
                        24,
                        launcher.dispatcher
                ))

        // Each shuffle item pairs a day icon with a night-mode icon, and the type-24 one is also
        // added without the flag check.
        launcher.addShuffleItem(
                    DeeplinkTileWithIcons(R.drawable.ic_ride_deal,
                            R.drawable.ic_ride_deal_night_mode,
                            1,
                            launcher.dispatcher
                    ))

        launcher.addShuffleItem(
                    DeeplinkTileWithIcons(R.drawable.ic_car_deal,
                            R.drawable.ic_car_deal_night_mode,
                            24,
                            launcher.dispatcher
                    ))

        // Installs the handler taken from rideCompatDaggerComponent.result.
        launcher.setHandler(rideCompatDaggerComponent.result)

        launcher.registerParser(DeepLinkParser())
    }

    /**
     * Service item that exposes only its service type; its icon and resolver are stored privately.
     */
    class DeeplinkTile(private val launcherIcon: Int,
                       private val serviceType: Int,
                       private val deeplinkHandler: IntentResolver) : ServiceItem {
        override fun getServiceType(): Int = serviceType

        private val tileLaunch: (Activity, String) -> Unit = { activity, deeplink ->
            val serviceIntent = deeplinkHandler.resolveIntents("", activity, deeplink, Bundle())
            serviceIntent?.let {
                activity.startActivity(ListUtils.toChooserIntent(it));
            }
            Unit
        }

    }


    /**
     * None of the social methods below do any I/O. Setters ignore their input, each query emits
     * one default response, setLiked always emits true, and isAutoShareEnabled always returns
     * true.
     */
    override fun setAutoShareEnabled2(enabled: Boolean) {}

    override fun setLiked(dishId: String, liked: Boolean): Observable<Boolean> = Observable.just(true)

    override fun getUserLikes(skuId: String): Observable<UserLikesResponse> = Observable.just(UserLikesResponse())

    override fun isAutoShareEnabled(): Boolean = true

    override fun getPostLikes(skuId: String): Observable<UserLikesResponse> = Observable.just(UserLikesResponse())

    override fun getSocialDetails(merchantUuid: String): Observable<SocialDetails> = Observable.just(SocialDetails())

    override fun getFavourites(userId: String?): Observable<FavouritesResponse> = Observable.just(FavouritesResponse())

    override fun setPageSize(size: Int) {}

    override fun getFbAutoShareStatus(): Observable<FBAutoShareEnabledResponse> = Observable.just(FBAutoShareEnabledResponse())

    override fun getFeed(userId: String?): Observable<FeedResponse> = Observable.just(FeedResponse())

    override fun getMyLikes(): Observable<UserLikesResponse> = Observable.just(UserLikesResponse())

}
