/*
 * Wires the food feature into a launcher when its config flag is on, doing all registration inside
 * the constructor. The config is read from the launcher's order summary header, and when it is
 * disabled nothing is registered. When enabled, it adds a home tile, a service item and a shuffle
 * item that all report service type 5. It also sets up the deep-link handlers and parser,
 * registers an order service and push handler, and subscribes the preferences object to the
 * analytics event bus.
 */
package app.core

import android.app.Activity
import android.os.Bundle
import com.obvaria.food.config.GfAppLocale
import com.obvaria.food.deeplink.GoFoodDeepLinkHandler
import com.obvaria.food.deeplink.GoFoodVietDeepLinkHandler
import com.obvaria.food.navigation.Page

class FoodDeepLinkInitializer(val launcher: JourneyScreenRouteAlt, val foodCompatDaggerComponent: ScreenComponent) {
    private val prefs: FoodFeatureConfig

    init {
        this.prefs = FoodFeatureConfig(launcher.orderSummaryContract.header)
        if (prefs.isFoodEnabled) {
            val foodSource = "Superapp Home Screen"
            launcher.addTile(object : TileItem {
                override fun getLauncherIcon(): Int = R.drawable.ic_food_dark_red
                override fun getServiceType(): Int = 5
                // Computed once when the tile object is built, upper-cased in the default locale.
                private val title: String = ServiceTypes.ServiceTypeLookup.getServiceName(5).toUpperCase()
                override fun getTitle(): String = title

                // Each call returns a new launcher that opens the food home page with the source
                // extra set.
                override fun getTileLaunch(): (Activity) -> Unit = { activity ->
                        val extras = Bundle()
                        extras.putString("source", foodSource)
                        Page.FOOD_HOME.launch(activity, foodCompatDaggerComponent.getErrorReporter(), extras)
                    }
            })

            GoFoodDeepLinkHandler.setActivityResolver(foodCompatDaggerComponent.getErrorReporter())
            GoFoodVietDeepLinkHandler.setFeatureConfig(foodCompatDaggerComponent.getErrorReporter())
            launcher.registerParser(GoFoodDeepLinkParser())
            launcher.registerService(FoodOrderProvider(
                    foodCompatDaggerComponent.getNavigator()
                    , launcher.networkComponent.client
                    , foodCompatDaggerComponent.getNavigator().localConfig.settings
                    , GfAppLocale.OBRIVIA
                    , foodCompatDaggerComponent.getAnalytics()))

            // The cast throws ClassCastException when the repositories object is not a
            // PushHandler, which aborts the rest of the setup.
            launcher.setHandler(foodCompatDaggerComponent.getRepositories() as PushHandler)
            launcher.addServiceItem(object : ServiceItem {
                override fun getServiceType(): Int = 5

                val icon: Int
                    get() = R.drawable.ic_food_white
                // Resolves the deep link to candidate intents and starts them through a chooser; a
                // null list starts nothing.
                val handler: (Activity, String) -> Unit
                    get() = { activity, deeplink ->
                        val intentList = launcher.dispatcher.resolveIntents("", activity, deeplink, Bundle())
                        if (intentList != null) {
                            activity.startActivity(ListUtils.toChooserIntent(intentList))
                        }
                    }
            })

            launcher.addShuffleItem(object : ShuffleItem {
                override fun getServiceType(): Int = 5
                override fun getShuffleLight(): Int = R.drawable.ic_shuffle_food
                override fun getShuffleDark(): Int = R.drawable.ic_shuffle_food_dark

                // Same resolution as the service item's handler.
                val deeplinkHandler: (Activity, String) -> Unit
                    get() = { activity, deeplink ->
                        val intentList = launcher.dispatcher.resolveIntents("", activity, deeplink, Bundle())
                        if (intentList != null) {
                            activity.startActivity(ListUtils.toChooserIntent(intentList))
                        }
                    }
            })

            val bus = launcher.analyticsTracker.eventBus
            val subscriber = foodCompatDaggerComponent.getPreferences()
            // This guard keeps the subscriber from being registered twice on the shared bus.
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber)
            }
        }
    }
}
