package app.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.app.NotificationCompat
import com.obvaria.app.chat.notifications.NotificationPayloadModel
import com.obvaria.app.chat.ui.chatv3.GoChatActivityV3
import com.obvaria.app.chat.utils.GoChatBundle

/**
 * Builds the chat push notifications: the title and message given at construction, the small icon,
 * and a content intent that opens the chat screen of the message's channel.
 */
class NotificationHelper(
    private val context: Context,
    private val iconResId: Int,
    val title: String?,
    val message: String?,
    private val goChat: ChatConnectionManager
) {
    val notificationFactory = NotificationFactory()

    inner class NotificationFactory {
        fun create(title: String?, text: String?, contentIntent: PendingIntent): NotificationCompat.Builder =
            NotificationCompat.Builder(context, "gojek_notification_channel")
                .setSmallIcon(iconResId)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
    }

    /**
     * Opens the chat of the notified channel. The order, driver, plate and phone come from the chat
     * cache entry of the channel, the chat user and token from the last connection request; the
     * bundle is enabled, so the screen reports it was opened from a notification.
     */
    fun createContentIntent(model: NotificationPayloadModel): PendingIntent {
        val channelUrl = model.channel.channelUrl
        val cached = goChat.chatCache.channelUrlIndex[channelUrl]?.let { goChat.chatCache.cacheObjects[it] }
        val builder = ChatDetailRequest.ChatDetailsRequestBuilder(0.toByte())
        builder.orderId = cached?.orderId.orEmpty()
        builder.driverId = cached?.driverId.orEmpty()
        builder.licensePlateNumber = cached?.licensePlateNumber.orEmpty()
        builder.phoneNumber = cached?.phoneNumber.orEmpty()
        builder.name = model.sender.senderName.orEmpty()
        builder.profileImageUrl = model.sender.senderProfileUrl.orEmpty()
        val bundle = GoChatBundle(ChatDetailRequest(builder, 0.toByte()), channelUrl, builder.orderId, builder.driverId,
            "", builder.profileImageUrl)
        bundle.chatId = goChat.connectionRequest?.userId.orEmpty()
        bundle.chatToken = goChat.connectionRequest?.token.orEmpty()
        bundle.source = "notification"
        bundle.customType = model.channel.customType.orEmpty()
        val intent = Intent(context, GoChatActivityV3::class.java)
        intent.putExtra(Constants.EXTRA_DATA_GO_CHAT, bundle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return PendingIntent.getActivity(context, model.channel.channelUrl.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
