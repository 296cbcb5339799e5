/*
 * Posts chat push notifications and keeps their message history in a local database so that each
 * conversation's notification can list its earlier messages. The constructor registers two
 * notification channels, one for ordinary chats and one for group bookings. showChatNotification
 * is the only public entry point. It first stores the incoming message through
 * addToNotificationGroup. It then posts the per-conversation notification on the matching channel
 * and, on newer platforms, a group summary built from repository snapshots. Database calls run
 * inside runBlocking on the DB dispatcher, so the caller's thread waits for every query.
 */
package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.app.NotificationCompat.Builder as PushNotificationBuilder
import android.support.v4.app.NotificationCompat.InboxStyle as SummaryStyle
import android.support.v4.app.NotificationCompat.MessagingStyle as InboxStyle
import android.support.v4.app.NotificationCompat.MessagingStyle.Message as Line
import android.support.v4.app.NotificationManagerCompat
import com.obvaria.conversations.ConversationsRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * sourceId is used as the small icon resource for every notification this helper posts.
 */
class ConversationsNotificationHelper(private val context: Context, private val sourceId: Int) {

    /**
     * The repository singleton is required, and the !! makes construction throw if getInstance()
     * returns null.
     */
    private val repository = ConversationsRepository.getInstance()!!
    /**
     * Set by showChatNotification before any intent is built. createChatContentIntent and
     * createGroupBookingContentIntent read it to complete their deep links, so calling them first
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var channelId: String

    init {
        // Notification channels exist only from API 26. On older versions the channel ids passed
        // to the builder have no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(NotificationManager::class.java)

            // The existence check means that building many helpers registers the channel only once
            // per install.
            if (notificationManager.getNotificationChannel("conversations_notifications_channel_id") == null) {
                val channel = NotificationChannel(
                    "conversations_notifications_channel_id",
                    "Go-Chat", NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = ""
                notificationManager!!.createNotificationChannel(channel)
            }

            // Group-booking notifications get their own high-importance channel, so users can
            // control them separately from ordinary chats.
            if (notificationManager.getNotificationChannel("conversations_notifications_channel_id_group_booking") == null) {
                val channel = NotificationChannel(
                    "conversations_notifications_channel_id_group_booking",
                    "Go-Chat-Bookings", NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = ""
                notificationManager!!.createNotificationChannel(channel)
            }
        }
    }

    /**
     * The order matters. The message is persisted and merged first, so the per-conversation
     * notification shows the full history. The summary is posted last, so it reflects the data
     * just written.
     */
    fun showChatNotification(channelId: String, senderName: String, messageText: String, channelType: String, channelName: String) {
        this.channelId = channelId
        val timestamp = System.currentTimeMillis()
        // The notification id is channelId.hashCode(), so a new message in the same channel
        // replaces that channel's previous notification instead of adding another.
        val notificationGroup: ChatNotificationGroup = addToNotificationGroup(
            channelId.hashCode(), senderName, messageText, channelType,
            channelName, timestamp
        )
        // Personal and group-booking chats are titled by the sender, and other chats by the
        // channel name. For example, a "group" chat named Team with sender Alice is titled "Team".
        val notificationTitle = if (channelType == "personal" ||
            channelType == repository.conversationsGroupBookingConfig.channelType) {
            senderName
        } else {
            channelName
        }

        if (channelType != repository.conversationsGroupBookingConfig.channelType) {
            showConversationNotification(
                channelId.hashCode(),
                channelType,
                notificationTitle,
                notificationGroup.notificationMessagesList
            )
        } else {
            showGroupBookingNotification(
                channelId.hashCode(), notificationTitle,
                notificationGroup.notificationMessagesList
            )
        }

        // Summaries are posted only above API 23 (M), that is from API 24.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (channelType != repository.conversationsGroupBookingConfig.channelType) {
                // runBlocking holds the calling thread until the repository query on the DB
                // context returns its list.
                val groupsWithMessages = runBlocking {
                    withContext(IoDispatchers.getDbContext()) {
                        repository.getGroupBookingDialogs()
                    }
                }
                showSummaryNotification(groupsWithMessages)
            } else {
                val channelsWithMessages = runBlocking {
                    withContext(IoDispatchers.getDbContext()) {
                        repository.getGroupBookingChannelsSnapshot()
                    }
                }
                showGroupBookingSummaryNotification(channelsWithMessages)
            }
        }
    }

    private fun showGroupBookingNotification(
        notificationId: Int,
        channelName: String,
        notificationMessages: List<ChatNotificationMessage>
    ) {
        // InboxStyle here is the aliased MessagingStyle, created with an empty user display name.
        val inboxStyle = InboxStyle("")
        for (message in notificationMessages) {
            // Each line is stamped with the current time rather than the stored message timestamp,
            // and has no sender.
            inboxStyle.addMessage(Line(message.message, System.currentTimeMillis(), null as CharSequence?))
        }
        // The count comes from the merged list. For example, three stored messages give "Alice
        // (3)".
        inboxStyle.setConversationTitle("$channelName (${notificationMessages.size})")
        val contentIntent = createGroupBookingContentIntent(notificationId)
        val deleteIntent = createDismissIntent(notificationId)
        // The group key ties this notification to the group-booking summary posted by
        // showGroupBookingSummaryNotification.
        val notification = PushNotificationBuilder(context, "conversations_notifications_channel_id_group_booking")
            .setContentTitle("$channelName (${notificationMessages.size})")
            .setSmallIcon(sourceId)
            .setGroup("conversations_notification_summary_group_bookings")
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_LOW)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setChannelId("conversations_notifications_channel_id_group_booking")
            .setStyle(inboxStyle)
            .build()
        // Posting with an id already in use replaces the earlier notification for that channel.
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

    private fun showConversationNotification(notificationId: Int, channelType: String, channelName: String, notificationMessages: List<ChatNotificationMessage>) {
        val inboxStyle = InboxStyle("")
        for (message in notificationMessages) {
            // The sender is shown per line only for "group" chats. Personal chats carry null, so
            // the lines appear without a name.
            inboxStyle.addMessage(Line(message.message, System.currentTimeMillis(), if ((channelType == "group")) message.sender else null))
        }
        inboxStyle.setConversationTitle("$channelName (${notificationMessages.size})")
        val contentIntent = createChatContentIntent(notificationId)
        val deleteIntent = createDismissIntent(notificationId)
        val notification = PushNotificationBuilder(context, "conversations_notifications_channel_id")
            .setContentTitle("$channelName (${notificationMessages.size})")
            .setSmallIcon(sourceId)
            .setGroup("conversations_notification_summary")
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_LOW)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setChannelId("conversations_notifications_channel_id")
            .setStyle(inboxStyle)
            .build()
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

    /**
     * The summary gets one line per group, holding that group's last stored message. A group with
     * an empty message list would make get(size - 1) throw.
     */
    private fun showSummaryNotification(groupsWithMessages: List<ChatNotificationGroupWithMessages>) {
        val summaryStyle = SummaryStyle()
        for (groupWithMessages in groupsWithMessages) {
            val lastMessage = groupWithMessages.notificationMessage.get(groupWithMessages.notificationMessage.size - 1)
            summaryStyle.addLine(lastMessage.message)
        }
        val contentIntent = createSummaryContentIntent()
        // The dismiss id equals the id used in notify below, so the dismiss receiver gets the
        // summary's own id.
        val deleteIntent = createDismissIntent("conversations_notification_summary".hashCode())
        val notification = PushNotificationBuilder(context, "conversations_notifications_channel_id")
            .setStyle(summaryStyle)
            .setSmallIcon(sourceId)
            .setGroup("conversations_notification_summary")
            .setGroupSummary(true)
            .setGroupAlertBehavior(Notification.GROUP_ALERT_CHILDREN)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .setPriority(Notification.PRIORITY_LOW)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setChannelId("conversations_notifications_channel_id")
            .build()
        NotificationManagerCompat.from(context).notify("conversations_notification_summary".hashCode(), notification)
    }

    /**
     * This mirrors showSummaryNotification for the group-booking group, key and channel, with the
     * same requirement that each entry has at least one message.
     */
    private fun showGroupBookingSummaryNotification(channelsWithMessages: List<ChatNotificationGroupWithMessages>) {
        val summaryStyle = SummaryStyle()
        for (channelWithMessages in channelsWithMessages) {
            val messageCount = channelWithMessages.notificationMessage.size
            val lastMessage = channelWithMessages.notificationMessage.get(messageCount - 1)
            summaryStyle.addLine(lastMessage.message)
        }
        val contentIntent = createGroupBookingsContentIntent()
        val deleteIntent = createDismissIntent(
            "conversations_notification_summary_group_bookings".hashCode()
        )
        val notification = PushNotificationBuilder(context, "conversations_notifications_channel_id_group_booking")
            .setStyle(summaryStyle)
            .setSmallIcon(sourceId)
            .setGroup("conversations_notification_summary_group_bookings")
            .setGroupSummary(true)
            .setGroupAlertBehavior(Notification.GROUP_ALERT_CHILDREN)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .setPriority(Notification.PRIORITY_LOW)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setChannelId("conversations_notifications_channel_id_group_booking")
            .build()
        NotificationManagerCompat.from(context).notify(
            "conversations_notification_summary_group_bookings".hashCode(), notification
        )
    }

    /**
     * The request code is the summary group key's hash. This keeps this PendingIntent distinct
     * from the per-chat ones, and FLAG_UPDATE_CURRENT refreshes its intent on each post.
     */
    private fun createSummaryContentIntent(): PendingIntent {
        val notificationIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                repository.conversationsC2CChatConfig.chatListDeeplink
            )
        )
        // Restricting the package makes the deep link resolve only to activities in this app.
        notificationIntent.setPackage(context.packageName)
        return PendingIntent.getActivity(
            context,
            "conversations_notification_summary".hashCode(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * This opens the group-bookings summary screen from the configured URI, using the booking
     * group key's hash as the request code.
     */
    private fun createGroupBookingsContentIntent(): PendingIntent {
        val notificationIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(repository.conversationsGroupBookingConfig.summaryUri)
        )
        notificationIntent.setPackage(context.packageName)
        return PendingIntent.getActivity(
            context,
            "conversations_notification_summary_group_bookings".hashCode(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Using notificationId as the request code gives each notification its own broadcast
     * PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite the "notification_id"
     * extra of another pending dismissal.
     */
    private fun createDismissIntent(notificationId: Int): PendingIntent {
        val intent = Intent(context, NotificationDismissReceiver::class.java)
        intent.putExtra("notification_id", notificationId)
        return PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createChatContentIntent(notificationId: Int): PendingIntent {
        // The chat deep link is the configured prefix followed directly by the channelId field,
        // with no separator added.
        val notificationIntent = Intent(Intent.ACTION_VIEW)
        notificationIntent.setData(
            Uri.parse(
                "${repository.conversationsC2CChatConfig.chatUiDeeplink}$channelId"
            )
        )
        notificationIntent.setPackage(context.packageName)
        return PendingIntent.getActivity(
            context,
            notificationId,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * This builds a group-booking deep link from chatUriPrefix plus channelId, following the same
     * request-code scheme as the chat intent.
     */
    private fun createGroupBookingContentIntent(notificationId: Int): PendingIntent {
        val notificationIntent = Intent(Intent.ACTION_VIEW)
        notificationIntent.setData(
            Uri.parse("${repository.conversationsGroupBookingConfig.chatUriPrefix}$channelId")
        )
        notificationIntent.setPackage(context.packageName)
        return PendingIntent.getActivity(
            context,
            notificationId,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Returns the group whose notificationMessagesList will be rendered. It looks up the stored
     * group, persists the new message, then either merges the message into the found group or
     * creates and stores a new group.
     */
    private fun addToNotificationGroup(
        notificationId: Int, senderName: String, messageText: String,
        channelType: String, channelName: String, timestamp: Long
    ): ChatNotificationGroup {
        // The lookup runs before the insert below, so the fetched messages do not yet include the
        // new one.
        val existingNotificationGroup = runBlocking {
            withContext(IoDispatchers.getDbContext()) {
                repository.dataAccess.database.notificationDao()
                    .findGroupWithMessages(notificationId)
            }
        }
        var chatNotificationGroup: ChatNotificationGroup
        val chatNotificationMessage = ChatNotificationMessage(
            notificationId, timestamp,
            messageText, senderName
        )

        runBlocking {
            withContext(IoDispatchers.getDbContext()) {
                repository.dataAccess.database.notificationDao().insertMessage(chatNotificationMessage)
            }
        }

        if (existingNotificationGroup != null) {
            // The new message is appended by hand because the lookup happened before it was
            // inserted.
            existingNotificationGroup.notificationMessage.add(chatNotificationMessage)
            // The group's display list receives the fetched messages plus the new message. Callers
            // read this list for the title count and the notification lines.
            existingNotificationGroup.notificationGroup.notificationMessagesList.addAll(
                existingNotificationGroup.notificationMessage
            )
            chatNotificationGroup = existingNotificationGroup.notificationGroup
        } else {
            // The first message of a channel starts a group holding just that message, which is
            // then stored so the next lookup finds it.
            chatNotificationGroup = ChatNotificationGroup(
                notificationId, channelType, channelName,
                listOf(chatNotificationMessage)
            )
            runBlocking {
                withContext(IoDispatchers.getDbContext()) {
                    repository.dataAccess.database.notificationDao()
                        .insertGroup(chatNotificationGroup)
                }
            }
        }
        // The same object is returned on both paths, so showChatNotification reads one shape
        // either way.
        return chatNotificationGroup
    }
}
