package app.core

import android.app.Activity
import android.os.Bundle
import com.obvaria.food.config.GfAppLocale
import com.obvaria.food.deeplink.GoFoodDeepLinkHandler
import com.obvaria.food.deeplink.GoFoodVietDeepLinkHandler
import com.obvaria.food.navigation.Page

/**
 * Everything in init runs only when isFoodEnabled is true; otherwise no tile, parser, service or
 * handler is registered.
 */
class FoodDeepLinkInitializer(val launcher: JourneyScreenRouteAlt, val foodCompatDaggerComponent: ScreenComponent) {
    private val prefs: FoodFeatureConfig

    init {
        this.prefs = FoodFeatureConfig(launcher.getAppComponent().getPreferences())
        if (prefs.isFoodEnabled) {
            val foodSource = "Superapp Home Screen"
            launcher.addTile(object : TileItem {
                override val launcherIcon: Int
                    get() = R.drawable.ic_food_dark_red
                override val serviceType: Int
                    get() = 5
                // The title is read once, at construction, from service type 5 and upper-cased in
                // the default locale.
                override val title: String = lookup.getServiceName(5).toUpperCase()

                override val tileLaunch: (Activity) -> Unit
                    get() = { activity ->
                        val extras = Bundle()
                        extras.putString("source", foodSource)
                        Page.FOOD_HOME.launch(activity, foodCompatDaggerComponent.getErrorReporter(), extras)
                    }
            })

            // Both deep link handlers receive the error reporter before the parser is registered,
            // so links parsed later find them set.
            GoFoodDeepLinkHandler.setActivityResolver(foodCompatDaggerComponent.getErrorReporter())
            GoFoodVietDeepLinkHandler.setFeatureConfig(foodCompatDaggerComponent.getErrorReporter())
            launcher.registerParser(GoFoodDeepLinkParser())
            launcher.registerService(FoodOrderProvider(
                    foodCompatDaggerComponent.getNavigator()
                    , launcher.getServiceTypeProvider().getServiceTypes()
                    , MapPinResources()
                    , GfAppLocale.OBRIVIA
                    , foodCompatDaggerComponent.getAnalytics()))

            // The cast throws ClassCastException if getRepositories does not return a PushHandler.
            launcher.registerNotificationHandler(foodCompatDaggerComponent.getRepositories() as PushHandler)
            launcher.addServiceItem(object : ServiceItem {
                override val serviceType: Int
                    get() = 5

                val icon: Int
                    get() = R.drawable.ic_food_white
                val handler: (Activity, String) -> Unit
                    get() = { activity, deeplink ->
                        val intentList = launcher.getDeepLinkDispatcher().getIntents("", activity, deeplink, Bundle())
                        if (intentList != null) {
                            // The deep link dispatcher may return null; in that case nothing is
                            // launched.
                            activity.startActivity(toSingleIntent(intentList))
                        }
                    }
            })

            launcher.addShuffleItem(object : ShuffleItem {
                override val serviceType: Int
                    get() = 5
                override val shuffleLight: Int
                    get() = R.drawable.ic_shuffle_food
                override val shuffleDark: Int
                    get() = R.drawable.ic_shuffle_food_dark

                override val deeplinkHandler: (Activity, String) -> Unit
                    get() = { activity, deeplink ->
                        val intentList = launcher.getDeepLinkDispatcher().getIntents("", activity, deeplink, Bundle())
                        if (intentList != null) {
                            activity.startActivity(toSingleIntent(intentList))
                        }
                    }
            })

            // Registering only when not already registered keeps the subscriber from being added
            // twice when this initializer is built again.
            val bus = launcher.analyticsTracker.eventBus
            val subscriber = foodCompatDaggerComponent.getPreferences()
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber)
            }
        }
    }
}
