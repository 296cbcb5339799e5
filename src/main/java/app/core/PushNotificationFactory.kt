/*
 * Builds system notifications from push payload maps for a PushHandler. shouldShowNotification
 * lets through only payloads with some text or an image, and handleNotification turns those into a
 * NotificationCompat builder. That notification opens the home screen with a deep link, carries
 * each payload entry as an intent extra, shows a big-picture style with a downloaded image, and
 * adds action buttons when the payload lists actions. The other handler callbacks return fixed
 * values or do nothing.
 */
package app.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.NotificationCompat

class PushNotificationFactory constructor(private val defaultTitle: String,
                                          private val deepLink: String,
                                          private val smallIconRes: Int = 2131231795,
                                          private val context: Context) : PushHandler {

    override fun onNotificationDismissed(payload: Map<String, Any>) {
    }

    override fun getChannelName() = "Acme Rides"

    override fun getChannelId() = "gojek_notification_channel"

    override fun shouldShowNotification(payload: Map<String, Any>): Boolean {
        // A missing or null field counts as empty, so the payload is shown if any one of title,
        // message or image URL has non-blank text.
        val title: String = payload["title"] as String? ?: ""
        val message: String = payload["message"] as String? ?: ""
        val imageUrl: String = payload["image_url"] as String? ?: ""
        return title.isNotBlank() || message.isNotBlank() || imageUrl.isNotBlank()
    }

    override fun handleNotification(payload: Map<String, Any>): NotificationCompat.Builder {
        // Unlike the check above, a missing title falls back to defaultTitle here.
        val title: String = payload["title"] as String? ?: defaultTitle
        val message: String = payload["message"] as String? ?: ""
        val imageUrl: String = payload["image_url"] as String? ?: ""

        var builder = NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(smallIconRes)
        val intent = HomeIntents.createHomeIntent(context, null)
        intent.action = Intent.ACTION_VIEW
        // A deeplink in the payload takes precedence over the one given to the constructor.
        intent.data = Uri.parse(payload["deeplink"] as String? ?: deepLink)
        // Forward every payload entry as a string extra
        val extras = Intent()
        for (s in payload.keys) {
            // A null value becomes a null extra; every other value is converted with toString, so
            // numbers arrive as strings.
            extras.putExtra(s, payload[s]?.toString())
        }
        intent.putExtras(extras)
        // A per-notification request code keeps each PendingIntent separate, so every
        // notification keeps its own deep link and extras.
        val contentIntent = PendingIntent.getActivity(context,
                System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder = builder.setContentIntent(contentIntent)
                .setWhen(0)
                .setSubText(message)
                .setDefaults(-1)
                .setStyle(NotificationFactory.createBigPictureStyle(message, NotificationFactory.downloadBitmap(imageUrl)))
        if (payload.containsKey("actions")) {
            // A payload with actions must also carry notification_id as an Int; any other type
            // makes this cast throw.
            val notificationId = payload["notification_id"] as Int
            val actions = NotificationFactory.parseActions(payload)
            NotificationFactory.addActions(builder, NotificationFactory.buildActions(context, actions, notificationId))
        }
        return builder
    }

    override fun isSuppressed(payload: Map<String, Any>) = false

    override fun onTokenRefreshed(payload: Map<String, Any>) {
    }

    override fun getProviderName() = "default"

    /**
     * Reports every payload as uninstall tracking, whatever it contains.
     */
    override fun isUninstallTracking(payload: Map<String, Any>) = true

    override fun getContext(): Context {
        return context
    }
}
