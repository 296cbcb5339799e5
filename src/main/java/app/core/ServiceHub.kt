/*
 * Holds app-wide services and UI contributions, extending AppComponent and implementing Launcher.
 * Order services are keyed by getServiceType and widgets by widgetName, so a later registration
 * with the same key replaces the earlier one. Service items, tiles and shuffle items go through
 * addSafely, which skips equal duplicates, while parsers are appended unchecked. Most getters hand
 * out copies, but getServiceItems returns the backing list. showSnackbar keeps at most one login
 * prompt open through the snackbarVisible flag.
 */
package app.core

import android.app.Application
import com.airbnb.deeplinkdispatch.Parser
import com.obrivia.home.ObriviaApp

/**
 * @property snackbarVisible whether the login prompt card is currently shown.
 * @property handlersByServiceType collections of [OrderService].
 * @property shuffleItems collections of [ShuffleItem].
 * @property widgetsById collections of [Widget].
 * @property inboxHandlers collections of [ServiceItem].
 * @property deepLinkParsers collections of [Parser].
 * @property tiles collections of [TileItem].
 */
class ServiceHub(
      application: Application, analyticsConfig: AnalyticsConfig,
      networkConfig: NetworkConfig, notificationConfig: NotificationConfig,
      configurationsConfig: ConfigurationConfig, authConfig: AuthConfig,
      locationConfig: LocationConfig
) : AppComponent(application, analyticsConfig, networkConfig, notificationConfig, configurationsConfig, authConfig, locationConfig)
    , Launcher{

    private var snackbarVisible = false

    private val handlersByServiceType: MutableMap<Int, OrderService> = mutableMapOf()
    private var shuffleItems: MutableList<ShuffleItem> = mutableListOf()
    private val widgetsById : MutableMap<String, Widget> = mutableMapOf()
    private val inboxHandlers: MutableList<ServiceItem> = mutableListOf()
    private val deepLinkParsers: MutableList<Parser> = mutableListOf()

    private var tiles: MutableList<TileItem> = mutableListOf()

    /**
     * Creates a new resolver wrapping this hub on every call.
     */
    override fun getDispatcher(): IntentResolver = DeepLinkIntentResolver(this)

    /**
     * The copy keeps callers from changing the registry through the returned map.
     */
    override fun getServices(): Map<Int, OrderService> = HashMap(this.handlersByServiceType)

    override fun registerService(ordersHandler: OrderService){ this.handlersByServiceType[ordersHandler.getServiceType()] = ordersHandler }

    /**
     * Returns the live list, so callers see items added later.
     */
    override fun getServiceItems(): List<ServiceItem> = this.inboxHandlers

    override fun addServiceItem(inboxHandler: ServiceItem){ addSafely(this.inboxHandlers, inboxHandler)  }

    override fun getTiles(): List<TileItem> = this.tiles.toList()

    override fun addTile(tile: TileItem){ addSafely(this.tiles, tile) }

    override fun getParsers(): List<Parser> = this.deepLinkParsers.toList()

    /**
     * Unlike the other lists, this one does not skip duplicates, so registering the same parser
     * twice stores it twice.
     */
    override fun registerParser(parser: Parser){ this.deepLinkParsers.add(parser) }

    override fun addWidget(widget: Widget){ this.widgetsById[widget.widgetName] = widget }

    override fun getWidgets() = this.widgetsById.toMap()

    override fun getShuffleItems(): List<ShuffleItem> = this.shuffleItems.toList()

    override fun addShuffleItem(shuffle: ShuffleItem){ addSafely(this.shuffleItems, shuffle) }


    override fun showSnackbar(source: String) {
       if(activityHost.activity == null || snackbarVisible)
           return

        // The constructor lambda clears the flag and the lambda passed to show sets it, so further
        // calls are ignored until the card reports back.
        LoginPromptCard(activityHost.activity!!, source) {
            snackbarVisible = false
        }.show {
            snackbarVisible = true
        }
    }

    /**
     * The cast throws ClassCastException unless the application is the imported app class.
     */
    override fun restartApp() { (this.application as ObriviaApp).unregisterEventBusComponents() }

}

/**
 * Adds [item] unless the list already holds it, so registering the same item twice keeps one.
 */
private fun <T> addSafely(list: MutableList<T>, item: T) {
    // contains compares with equals, so a distinct but equal item is also skipped.
    if (!list.contains(item)) {
        list.add(item)
    }
}
