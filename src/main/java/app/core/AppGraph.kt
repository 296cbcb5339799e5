package app.core

import android.app.Application

/**
 * The app-wide objects the home screen reads, set up once at start by [init]. Tiles and shuffle
 * items are read from the launcher on each access, so registrations made after [init] are seen.
 */
class AppGraph private constructor(
    private val launcher: Launcher,
    val application: Application,
    baseComponent: AppComponent3
) {
    val networkComponent: NetworkComponent = launcher.networkComponent

    val analytics: AnalyticsModule.AnalyticsTracker2 = launcher.analyticsTracker

    val configComponent: OrderSummaryContract2 = launcher.orderSummaryContract

    val deeplinkHandler: IntentResolver = launcher.dispatcher

    val preferencesStore: GojekPreference = baseComponent.gojekPreference()

    val locationComponent: LocationComponentApi = launcher.locationComponent

    val tiles: List<TileItem>
        get() = launcher.tiles

    val shuffleItems: List<ShuffleItem>
        get() = launcher.shuffleItems

    companion object {
        @JvmStatic
        lateinit var instance: AppGraph
            private set

        @JvmStatic
        fun init(launcher: Launcher, application: Application, baseComponent: AppComponent3) {
            instance = AppGraph(launcher, application, baseComponent)
        }
    }
}
