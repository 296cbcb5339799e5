package app.core

import android.app.Notification
import android.content.Context
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat

/**
 * Shows the notification for one incoming chat message. The channel id's hash is the notification
 * id, so every message from one channel updates the same notification.
 */
class ChatNotificationBuilder(private val context: Context, private val iconRes: Int) {

    fun show(channelId: String, senderName: String, messageText: String, channelType: String, channelName: String) {
        // Personal chats are titled with the sender, other chats with the channel name.
        val title = if (channelType == "personal") senderName else channelName
        val notification = NotificationCompat.Builder(context, "conversations_notifications_channel_id")
            .setContentTitle(title)
            .setContentText(if (channelType == "personal") messageText else "$senderName: $messageText")
            .setSmallIcon(iconRes)
            .setAutoCancel(true)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .build()
        NotificationManagerCompat.from(context).notify(channelId.hashCode(), notification)
    }
}
