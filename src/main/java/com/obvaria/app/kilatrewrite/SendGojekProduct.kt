/*
 * Builds a delivery product's launcher pieces as public properties instead of registering them: a
 * deeplink parser, an order handler, a push handler, an inbox item, a home tile and a shuffle
 * card, all with service type 14. Each is created once, at construction, in declaration order, so
 * callers must register them on the launcher themselves.
 */
package com.obvaria.app.kilatrewrite

import android.app.Activity
import android.os.Bundle
import com.airbnb.deeplinkdispatch.Parser
import com.obvaria.app.kilatrewrite.deeplinks.SendRewriteDeeplinkModuleLoader
import app.core.CardModule
import app.core.GcmHandlerCompat
import app.core.JourneyScreenRouteBase
import app.core.OrderService
import app.core.PushHandler
import app.core.ServiceItem
import app.core.ShuffleDeeplinkHandler
import app.core.ShuffleItem
import app.core.TileItem
import app.core.toChooserIntent

class SendGojekProduct(val launcher: JourneyScreenRouteBase, val sendCompatDaggerComponent: SendCompatDaggerComponent) {
    val parser: Parser = SendRewriteDeeplinkModuleLoader()
    /**
     * Reads launcher.application during construction, so the launcher's application must already
     * be available when this class is built.
     */
    val ordersHandler: OrderService = SendOrderHandler(14,
        R.drawable.ic_go_send_logo_active,
        sendCompatDaggerComponent,
        R.drawable.ic_go_send_logo_inactive,
        launcher.application.applicationContext)
    val notificationHandler: PushHandler = GcmHandlerCompat(sendCompatDaggerComponent.notificationHandler(), "gosend")

    val inboxTile: ServiceItem = object : ServiceItem {
        override fun getServiceType(): Int = 14
        val productImage = R.drawable.ic_go_send_logo_active
        // Does nothing when resolveIntents returns null.
        val inboxLaunch: (activity: Activity, deeplink: String) -> Unit =
            { activity: Activity, deeplink: String ->
                launcher.dispatcher.resolveIntents("notificationInbox", activity, deeplink, Bundle())?.let { intents -> activity.startActivity(intents.toChooserIntent()) }
            }
    }

    val tile: TileItem = SendTile(R.drawable.ic_go_send_logo_home_tile, "GoSend", 14)
    val shuffleTile: ShuffleItem = ShuffleDeeplinkHandler(
        R.drawable.ic_go_send_logo_text_white,
        R.drawable.ic_go_send_logo_text_colored,
        14,
        launcher.dispatcher
    )
}
