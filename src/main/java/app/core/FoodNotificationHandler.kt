/*
 * Builds push notifications for messages whose handler field is food or core, ignoring case.
 * canHandle and buildNotification delegate to isUninstallTracking and handleNotification. Every
 * accepted message is shown and none is suppressed. Tapping the notification opens the message's
 * deeplink, or the home screen when there is none.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri

class FoodNotificationHandler(notifContext: Context) : PushHandler, NotificationHandler {
    private val context: Context = notifContext

    override fun getContext(): Context = context
    override fun getChannelName() = "Acme"
    override fun getChannelId() = "gojek_notification_channel"
    override fun getProviderName() = "gofood"

    override fun isUninstallTracking(data: Data): Boolean {
        // A missing handler key becomes an empty string, which matches neither value; a non-string
        // value makes the cast throw.
        val handler = (data["handler"] ?: "") as String
        return ((handler.equals("food", ignoreCase = true) || handler.equals("core", ignoreCase = true)))
    }

    override fun isSuppressed(data: Data): Boolean = false

    override fun onTokenRefreshed(data: Data) {
    }

    override fun shouldShowNotification(data: Data): Boolean {
        return true
    }

    override fun handleNotification(data: Data): HandledNotification {
        // A missing title falls back to a fixed default title, and a missing message becomes an
        // empty string.
        val title = data["title"] as String? ?: "Acme Eats"
        val message = data["message"] as String? ?: ""
        val image_url = data["image_url"]

        var deeplinkIntent = Intent().apply {
            action = Intent.ACTION_VIEW
        }

        // A deeplink key that is present but null or empty is treated like an absent key. For
        // example, deeplink = "" replaces the ACTION_VIEW intent with the home intent.
        if (data.containsKey("deeplink")) {
            val deeplink = data["deeplink"] as String?
            if (!deeplink.isNullOrEmpty()) {
                deeplinkIntent.data = Uri.parse(deeplink)
            } else {
                deeplinkIntent = HomeIntents.createHomeIntent(context, null)
            }
        } else {
            deeplinkIntent = HomeIntents.createHomeIntent(context, null)
        }

        return NotificationFactory.buildNotificationWithoutActions(
                title = title,
                message = message,
                intentToLaunchOnNotifClick = deeplinkIntent,
                context = context
        )
    }

    override fun onNotificationDismissed(data: Data) {
    }

    override fun buildNotification(notificationData: Map<String, String>): HandledNotification = handleNotification(notificationData)

    override fun canHandle(notificationData: Map<String, String>): Boolean = isUninstallTracking(notificationData)
}
