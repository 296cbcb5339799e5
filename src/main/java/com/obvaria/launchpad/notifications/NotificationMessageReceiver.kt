/*
 * Receives Firebase messages and token refreshes. A non-empty new token records a refresh
 * timestamp and asks FcmTokenRefresher to refresh using the configured sender id. For an incoming
 * message, when a user is logged in, the data is copied and the user's id and name are added. The
 * result goes to the launcher's dispatcher, and up to two delivery events are then tracked
 * depending on which keys the data holds.
 */
package com.obvaria.launchpad.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.AnalyticsEvent2
import app.core.DateFormatter
import app.core.FcmTokenRefresher
import app.core.Logger
import app.core.OrderServiceHost
import app.core.LauncherProvider
import java.util.Locale

class NotificationMessageReceiver : FirebaseMessagingService() {

    /**
     * Set at the start of each callback from the application's LauncherProvider;
     * dispatchNotification reads it, so it must be assigned first.
     */
    private lateinit var launcher: OrderServiceHost

    companion object {
        const val NOTIF_KEY_CAMPAIGN_ID = "campaign_notification_id"
        const val NOTIF_KEY_TITLE = "Title"
        private var EVENT_PROPERTY_HANDLER = "handler"
        const val EVENT_PROPERTY_LAST_NOTIF_RECEIVE_TIME = "receiveTime"
        const val EVENT_NAME_NOTIFICATION_DELIVERED = "Push Notification Delivered"
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // A null or empty token skips the timestamp and refresh entirely.
        if(!token.isNullOrEmpty()) {
            launcher = (applicationContext as LauncherProvider).launcher
            val persistence = launcher.renderer.persistence
            persistence.tokenRefreshTimeStamp = DateFormatter.formatCurrentTime()

            FcmTokenRefresher(launcher.renderer.persistence).refreshToken(
                    launcher.renderer.notificationConfig.senderId
            )
        }
    }
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // This must come before dispatchNotification, which reads launcher.
        launcher = (applicationContext as LauncherProvider).launcher
        message.from
        val msgData = message.data
        dispatchNotification(msgData)

    }
    private fun dispatchNotification(metricValue: Map<String,String>) {
        Logger.log("Notification received : $metricValue")
        if (launcher.authDataSource.sessionCache.isLoggedIn) {

            val analytics = launcher.renderer.dispatcher
            val metricMap = getMapFromBundle(metricValue)
            // The user keys replace same-named keys from the message, and this same map is later
            // passed to both event senders.
            metricMap["user_id"] = launcher.authDataSource.sessionCache.userId
            metricMap["user_name"] = launcher.authDataSource.sessionCache.name
            analytics.dispatch(launcher.renderer.notificationConfig.productHandlers,
                    HashMap<String, Any?>(metricMap))
            sendNotificationReceivedEvent(launcher, metricMap)
            sendPNSNotificationReceiveEvent(launcher, metricMap)

        }
    }

    private fun getMapFromBundle(bundle: Map<String,String>): MutableMap<String, Any> {
        val map = HashMap<String, Any>()

        // Entries whose value reads as null are left out of the copy.
        bundle.keys.forEach {item ->
            val value = bundle[item]
            if(value != null)
                map[item] = value
        }

return map
    }

    private fun sendNotificationReceivedEvent(launcher: OrderServiceHost, metricMap: Map<String, Any>) {
        // Runs only for campaign messages. The title is read under "Title" lowercased with
        // Locale.ROOT, so the lookup key is always "title" whatever the device locale, and the
        // result is stored back under "Title".
        if(metricMap.containsKey(NOTIF_KEY_CAMPAIGN_ID)) {
            val properties = mutableMapOf<String, Any?>()
            properties.put(NOTIF_KEY_CAMPAIGN_ID, metricMap.get(NOTIF_KEY_CAMPAIGN_ID)!!)
            properties.put(NOTIF_KEY_TITLE, metricMap.get(NOTIF_KEY_TITLE.toLowerCase(Locale.ROOT))!!)
            val analytics = launcher.analyticsTracker
            analytics.tracker.track(
                    AnalyticsEvent2(
                            EVENT_NAME_NOTIFICATION_DELIVERED,
                            properties
                    )
            )
        }
    }

    private fun sendPNSNotificationReceiveEvent(launcher: OrderServiceHost, metricMap: Map<String, Any?>) {
        // Runs only when the data has a "handler" key; the event then carries the current
        // formatted time and that handler.
        if(metricMap.containsKey(EVENT_PROPERTY_HANDLER)) {
            val properties = mutableMapOf<String, Any?>()
            val receiveTime = DateFormatter.formatCurrentTime()
            properties.put(EVENT_PROPERTY_LAST_NOTIF_RECEIVE_TIME, receiveTime)
            metricMap.get(EVENT_PROPERTY_HANDLER)?.let { properties.put(EVENT_PROPERTY_HANDLER, it) }
            val analytics = launcher.analyticsTracker
            // This uses the same event name as the campaign event, so a message holding both keys
            // produces two "Push Notification Delivered" events with different properties.
            analytics.tracker.track(
                    AnalyticsEvent2(
                            EVENT_NAME_NOTIFICATION_DELIVERED,
                            properties
                    )
            )
        }
    }
}
