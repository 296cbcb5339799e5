/*
 * Registers a delivery product on a JourneyScreenRouteAlt from init, in this order: home tile,
 * order handler, shuffle card, push handler, deeplink parser and inbox item, each tied to service
 * type 14. The launcher is only a constructor parameter, not a property. For that reason the
 * nested SendShuffleTile and SendInboxTile take it explicitly and capture it in their launch
 * lambdas. SendGogetProduct also reuses SendTile for its home tile.
 */
package com.obvaria.app.kilatrewrite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.Parser
import com.obvaria.app.kilatrewrite.deeplinks.SendRewriteDeeplinkModuleLoader
import app.core.GcmHandlerCompat
import app.core.JourneyScreenRouteAlt
import app.core.PushHandler
import app.core.ServiceItem
import app.core.ShuffleItem
import app.core.TileItem
import app.core.toChooserIntent

class SendObriviaProduct(launcher: JourneyScreenRouteAlt, val sendCompatDaggerComponent: SendCompatDaggerComponent) {
    init {
        registerHomeTiles(launcher)
        registerOrderHandlers(launcher)
        registerShuffleTile(launcher)
        launcher.setHandler(notificationHandler)
        launcher.registerParser(deeplinkModuleLoader)
        launcher.addServiceItem(SendInboxTile(launcher))
    }

    /**
     * These are getters without backing fields, which is why init can read them before their
     * declarations. Each read creates a fresh instance.
     */
    private val notificationHandler: PushHandler
        get() = GcmHandlerCompat(sendCompatDaggerComponent.notificationHandler(), "gosend")
    private val deeplinkModuleLoader: Parser
        get() = SendRewriteDeeplinkModuleLoader()

    private fun registerOrderHandlers(launcher: JourneyScreenRouteAlt) {
        launcher.registerService(
            SendOrderHandler(
                14, R.drawable.ic_go_send_viet_history_active,
                sendCompatDaggerComponent, R.drawable.ic_go_send_viet_history_greyed,
                launcher.application.applicationContext
            )
        )
    }

    private fun registerHomeTiles(launcher: JourneyScreenRouteAlt) {
        launcher.addTile(SendTile(R.drawable.ic_go_send_viet, "GO-SEND", 14))
    }

    private fun registerShuffleTile(launcher: JourneyScreenRouteAlt) {
        launcher.addShuffleItem(
            SendShuffleTile(launcher)
        )
    }

    class SendShuffleTile(launcher: JourneyScreenRouteAlt) : ShuffleItem {
        override fun getServiceType(): Int = 14
        override fun getShuffleLight(): Int = R.drawable.logo_cards_go_viet_white_go_send
        override fun getShuffleDark(): Int = R.drawable.logo_cards_go_viet_color_go_send
        /**
         * Resolves intents for the deeplink and, unless the dispatcher returns null, starts the
         * chooser intent built from them. The lambda keeps a reference to launcher.
         */
        val shuffleLaunch: (activity: Activity, deeplink: String) -> Unit =
            { activity: Activity, deeplink: String ->
                launcher.dispatcher.resolveIntents("", activity, deeplink, Bundle())?.let { intents -> activity.startActivity(intents.toChooserIntent()) }
            }
    }

    class SendInboxTile(launcher: JourneyScreenRouteAlt) : ServiceItem {
        override fun getServiceType(): Int = 14
        val productImage = R.drawable.ic_go_send_viet_history_active
        /**
         * Follows the same resolve-and-launch path as shuffleLaunch, including the same first
         * argument to resolveIntents.
         */
        val inboxLaunch: (activity: Activity, deeplink: String) -> Unit =
            { activity: Activity, deeplink: String ->
                launcher.dispatcher.resolveIntents("", activity, deeplink, Bundle())?.let { intents -> activity.startActivity(intents.toChooserIntent()) }
            }
    }

    class SendTile(private val launcherIcon: Int, private val title: String, private val serviceType: Int) : TileItem {
        override fun getLauncherIcon(): Int = launcherIcon
        override fun getTitle(): String = title
        override fun getServiceType(): Int = serviceType
        /**
         * A fixed resource, independent of the constructor's title and icon, so every SendTile
         * shares one description.
         */
        val description: Int? = R.string.viet_send_description
        override fun getTileLaunch(): (Activity) -> Unit = { act ->
            act.startActivity(Intent(act, SendActivity::class.java))
        }
    }
}
