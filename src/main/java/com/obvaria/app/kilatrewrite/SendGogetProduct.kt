/*
 * Wires one delivery product into a JourneyScreenRoute, doing all of its work from init. It
 * registers a home tile, an order handler, a push handler, a deeplink parser, a help entry, an
 * inbox item and a shuffle card, in that order. Each registration uses service type 14, which ties
 * them to one product. After construction the object does nothing further.
 */
package com.obvaria.app.kilatrewrite

import android.app.Activity
import android.os.Bundle
import com.airbnb.deeplinkdispatch.Parser
import com.obvaria.app.kilatrewrite.deeplinks.SendRewriteDeeplinkModuleLoader
import app.core.GcmHandlerCompat
import app.core.ItemList
import app.core.JourneyScreenRoute
import app.core.HelpProduct
import app.core.PushHandler
import app.core.ServiceItem
import app.core.ShuffleDeeplinkHandler
import app.core.toChooserIntent
import app.core.getService

class SendGogetProduct(val launcher: JourneyScreenRoute, val sendCompatDaggerComponent: SendCompatDaggerComponent) {

    /**
     * Declared above init because Kotlin runs initialisers in text order. Moving this below init
     * would hand null to addServiceItem.
     */
    val inboxTile: ServiceItem = object : ServiceItem {
        override fun getServiceType(): Int = 14
        val productImage = R.drawable.get_instant_ic_bike_solid_bg_enabled
        // Resolves intents for the deeplink under the notificationInbox key. When the dispatcher
        // returns null nothing starts; otherwise the intents are wrapped by toChooserIntent and
        // launched from the given activity.
        val inboxLaunch: (activity: Activity, deeplink: String) -> Unit =
            { activity, deeplink ->
                launcher.dispatcher.resolveIntents(
                    "notificationInbox",
                    activity,
                    deeplink,
                    Bundle()
                )?.let { intents ->
                    activity.startActivity(intents.toChooserIntent())
                }
            }
    }

    init {
        registerHomeTiles(launcher)
        registerOrderHandlers(launcher)
        launcher.setHandler(notificationHandler)
        launcher.registerParser(deeplinkModuleLoader)
        // getService returns a nullable value, so without an ItemList service the help entry is
        // skipped without notice.
        launcher.getService(ItemList::class)?.let { itemList ->
            // The help entry is added only once
            val helpProduct = getHelpProduct()
            if (!itemList.items.contains(helpProduct)) {
                itemList.items.add(helpProduct)
            }
        }
        launcher.addServiceItem(inboxTile)
        registerShuffle(launcher)
    }

    private fun registerShuffle(launcher: JourneyScreenRoute) {
        launcher.addShuffleItem(
            ShuffleDeeplinkHandler(
                R.drawable.logo_cards_thai_white_go_send,
                R.drawable.logo_cards_thai_colored_go_send,
                14,
                launcher.dispatcher
            )
        )
    }

    private fun getHelpProduct(): HelpProduct {
        return SendHelpProduct(
            R.drawable.get_delivery,
            launcher.application.getString(R.string.help_send_product_name),
            14
        )
    }

    /**
     * A getter with no backing field, so init can read it even though it is declared below. Every
     * read builds a new GcmHandlerCompat.
     */
    private val notificationHandler: PushHandler
        get() = GcmHandlerCompat(sendCompatDaggerComponent.notificationHandler(), "gosend")

    private val deeplinkModuleLoader: Parser
        get() = SendRewriteDeeplinkModuleLoader()

    private fun registerOrderHandlers(launcher: JourneyScreenRoute) {
        launcher.registerService(
            SendOrderHandler(
                14, R.drawable.ic_go_send_goget_history_active,
                sendCompatDaggerComponent, R.drawable.ic_go_send_goget_history_inactive,
                launcher.application.applicationContext
            )
        )
    }

    private fun registerHomeTiles(launcher: JourneyScreenRoute) {
        // The tile comes from SendObriviaProduct.SendTile, so tapping it opens SendActivity.
        launcher.addTile(
            SendObriviaProduct.SendTile(
                R.drawable.ic_go_send_goget,
                "GET DELIVERY",
                14
            )
        )
    }
}
