/*
 * Handles push messages for the "gochat" provider on the "gojek_notification_channel" channel. No
 * message is suppressed and every one may be shown. handleNotification parses the JSON under the
 * "sendbird" extra and builds the notification with the helper's factory, using the sender name
 * and the message text. Both parsing methods first flatten the extras to strings with toStringMap.
 */
package app.core

import android.content.Context
import android.support.v4.app.NotificationCompat
import com.obvaria.chat.NotificationPayloadModel
import com.google.gson.Gson

// Push notification handler for GoChat messages.
class GoChatNotificationHandler(
    private val context: Context,
    notificationId: Int,
    title: String?,
    message: String?,
    goChat: ChatConnectionManager
) : PushHandler {
    private val builder = NotificationHelper(context, 2131231795, title, message, goChat)

    override fun getContext(): Context = context
    override fun getProviderName(): String = "gochat"
    override fun getChannelId(): String = "gojek_notification_channel"
    override fun getChannelName(): String = "Ridely"

    override fun isSuppressed(extras: Map<String, Any>): Boolean {
        return false
    }

    // True only for chat messages that belong to a group booking channel.
    override fun isUninstallTracking(extras: Map<String, Any>): Boolean {
        // Extras without a "sendbird" key return false before any JSON parsing runs.
        if ("sendbird" !in extras) return false
        val stringExtras = toStringMap(extras)
        val payload = Gson().fromJson(stringExtras["sendbird"] as String, NotificationPayloadModel::class.java)
        return payload.channel?.customType == "group-booking"
    }

    override fun shouldShowNotification(extras: Map<String, Any>): Boolean = true

    override fun handleNotification(extras: Map<String, Any>): NotificationCompat.Builder? {
        val helper = builder
        val stringExtras = toStringMap(extras)
        // The title and message passed to the constructor decide this alone: if either is empty,
        // no builder is returned, even for a valid payload.
        return if (TextUtil.Checks.isEmpty(helper.title) || TextUtil.Checks.isEmpty(helper.message)) {
            null
        } else {
            val model = Gson().fromJson(
                stringExtras["sendbird"],
                com.obvaria.app.chat.notifications.NotificationPayloadModel::class.java
            )
            helper.notificationFactory.create(model.sender.senderName, model.message, helper.createContentIntent(model))
        }
    }

    override fun onTokenRefreshed(extras: Map<String, Any>) { /* no-op */ }
    override fun onNotificationDismissed(extras: Map<String, Any>) {}

    private fun toStringMap(map: Map<String, Any>): Map<String, String> {
        val result = HashMap<String, String>()
        // Each value goes through toString, so a null value is stored as the text "null".
        map.keys.forEach { key -> result[key] = map[key].toString() }
        return result
    }
}
