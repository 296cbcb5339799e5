/*
 * Handles ride push payloads for the PushHandler contract. It recognises its own pushes by the
 * "goride" handler value, suppresses driver-found pushes and builds the ride notification. Each
 * method reads fields straight from the raw payload map. The status query parameter of the
 * deeplink decides both suppression and whether the notification is ongoing. The order number of a
 * driver-found event is relayed inside the app as a local broadcast.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager

class RideNotificationHandler(
    context: Context,
    private val notificationHelper: CompatService,
) : PushHandler {
    private val context: Context = context
    private val handlerName = "goride"
    override fun getContext(): Context {
        return context
    }

    override fun getProviderName(): String {
        return handlerName
    }

    override fun isUninstallTracking(payload: Map<String?, Any?>): Boolean {
        // The comparison ignores case, so "GoRide" matches; a missing key turns into the string
        // "null" and does not match.
        return payload["handler"].toString().equals(handlerName, ignoreCase = true)
    }

    override fun isSuppressed(payload: Map<String?, Any?>): Boolean {
        // For example, a deeplink ending in ?status=driver-found returns true.
        return Uri.parse(payload["deeplink"].toString()).getQueryParameter("status") == "driver-found"
    }

    override fun onTokenRefreshed(payload: Map<String?, Any?>) {
        val uri = Uri.parse(payload["deeplink"].toString())
        val driverFoundIntent = Intent()
        driverFoundIntent.action = "gojek_ride_driver_found_push_received"
        driverFoundIntent.putExtra("ORDER_NUMBER", uri.getQueryParameter("order_number"))
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(driverFoundIntent)
    }

    override fun getChannelId(): String {
        return "ride_notification_channel"
    }

    override fun getChannelName(): String {
        return "Go-Ride/Go-Car"
    }

    override fun shouldShowNotification(payload: Map<String?, Any?>): Boolean {
        return true
    }

    override fun handleNotification(payload: Map<String, Any?>): NotificationCompat.Builder? {
        val title = payload["title"].toString()
        val message = payload["message"].toString()
        // The payload must carry notification_id as an Int, or this cast throws.
        val notificationId = payload["notification_id"] as Int

        val destinationIntent = Intent()
        destinationIntent.action = Intent.ACTION_VIEW
        // Without a deeplink, tapping the notification opens the home deeplink instead.
        if (payload.containsKey("deeplink")) {
            destinationIntent.data = Uri.parse(payload["deeplink"].toString())
        } else {
            destinationIntent.data = Uri.parse("gojek://home")
        }

        val actions = NotificationFactory.parseActions(payload)
        // The parsed actions are built against the same notificationId used for this notification.
        val coreActions = NotificationFactory.buildActions(context, actions, notificationId)
        val pushNotificationBuilder = NotificationFactory.buildNotification(title, message, destinationIntent, coreActions, context)

        val deeplinkUri = Uri.parse(payload["deeplink"].toString())

        // A freshly created order is still searching for a driver.
        if (deeplinkUri.getQueryParameter("status") == "created") {
            // An ongoing notification cannot be swiped away by the user.
            pushNotificationBuilder.setOngoing(true)
        }
        return pushNotificationBuilder
    }

    override fun onNotificationDismissed(payload: Map<String?, Any?>) {}
}
