/*
 * Sets up one delivery product on the launcher as soon as it is constructed. It builds an order
 * handler, an inbox service item and a shuffle item, and registers all three. The order handler
 * gets the active and inactive logos, the Dagger component and the application context. The
 * shuffle item gets the colored and white text logos and the launcher's dispatcher.
 */
package com.obvaria.app.kilatrewrite

import android.app.Activity
import android.os.Bundle
import app.core.JourneyScreenRouteBase
import app.core.ListUtils
import app.core.OrderService
import app.core.ServiceItem
import app.core.ShuffleDeeplinkHandler
import app.core.ShuffleItem

class SendSameDayProduct(val launcher: JourneyScreenRouteBase, val sendCompatDaggerComponent: SendCompatDaggerComponent) {
    val inboxTile : ServiceItem
    val ordersHandler : OrderService
    val shuffleTile : ShuffleItem

    init {
        val productImage = R.drawable.ic_go_send_logo_active
        val productImageInactive = R.drawable.ic_go_send_logo_inactive
        val coloredTextImage = R.drawable.ic_go_send_logo_text_colored
        val whiteTextImage = R.drawable.ic_go_send_logo_text_white
        val applicationContext = launcher.application.applicationContext
        // The literal 23 is also returned by the inbox item and passed to the shuffle handler, so
        // all three registrations share one service type.
        ordersHandler = SendOrderHandler(23,
                productImage, sendCompatDaggerComponent, productImageInactive,
                applicationContext)

        inboxTile = object: ServiceItem {
            // Asks the dispatcher to resolve "notificationInbox" intents for the deeplink, passing
            // an empty Bundle. A null result starts nothing; otherwise the list is combined into
            // one chooser intent.
            private val inboxLaunch: (activity: Activity, deeplink: String) -> Unit = {activity: Activity, deeplink: String ->
                val intentsList = launcher.dispatcher.resolveIntents(
                        "notificationInbox",activity,deeplink, Bundle())
                if (intentsList != null) {
                    activity.startActivity(ListUtils.toChooserIntent(intentsList))
                }
            }

            override fun getServiceType(): Int {
                return 23
            }

            fun getProductImage(): Int {
                return productImage
            }

            fun getInboxLaunch(): (activity: Activity, deeplink: String) -> Unit {
                return inboxLaunch
            }
        }
        shuffleTile = ShuffleDeeplinkHandler(coloredTextImage,whiteTextImage,23,launcher.dispatcher)
        // The registrations run last, after every val has been assigned, so the launcher only
        // receives fully built items.
        launcher.addServiceItem(inboxTile)
        launcher.registerService(ordersHandler)
        launcher.addShuffleItem(shuffleTile)
    }
}
