package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.core.NotificationBuilders.InboxStyle
import app.core.NotificationBuilders.InboxStyle.Line
import app.core.NotificationBuilders.PushNotificationBuilder
import app.core.NotificationBuilders.SummaryStyle
import com.obvaria.app.kilatrewrite.R
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ConversationsNotificationHelper(private val context: Context, private val sourceId: Int) {

    private val repository = ConversationsRepository.getInstance()!!
    private lateinit var channelId: String

    init {
        // Channels exist only from Android O on. Each one is created only when missing, so user
        // changes to an existing channel are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(NotificationManager::class.java)

            if (notificationManager.getNotificationChannel("conversations_notifications_channel_id") == null) {
                val channel = NotificationChannel(
                    "conversations_notifications_channel_id",
                    "Go-Chat", NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = ""
                notificationManager!!.createNotificationChannel(channel)
            }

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

    fun showChatNotification(channelId: String, senderName: String, messageText: String, channelType: String, channelName: String) {
        // The content intents read this field to build the chat URI, so it has to be set before
        // either show method runs.
        this.channelId = channelId
        val timestamp = System.currentTimeMillis()
        // The channel id's hash is used as the notification id, the dismiss request code and the
        // group key in storage, so every message from one channel updates the same notification.
        val notificationGroup: ChatNotificationGroup = addToNotificationGroup(
            channelId.hashCode(), senderName, messageText, channelType,
            channelName, timestamp
        )
        // Personal and booking chats are titled with the sender, and other chats with the channel
        // name.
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

        // Bundled summaries are posted only above Marshmallow. On older versions each conversation
        // notification stands alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // A non-booking message rebuilds the chat summary from getGroupBookingDialogs, and a
            // booking message rebuilds the booking summary from the channel snapshot.
            if (channelType != repository.conversationsGroupBookingConfig.channelType) {
                // runBlocking stalls the calling thread until the database read on the
                // repository's context is done.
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
        val inboxStyle = InboxStyle("")
        for (message in notificationMessages) {
            // Every line gets the current time rather than the time the message was stored.
            inboxStyle.addLine(Line(message.messageText, System.currentTimeMillis(), null))
        }
        inboxStyle.setSummaryText("$channelName (${notificationMessages.size})")
        val contentIntent = createGroupBookingContentIntent(notificationId)
        val deleteIntent = createDismissIntent(notificationId)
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
        NotificationClearer.getInstance(context).notify(notificationId, notification)
    }

    private fun showConversationNotification(notificationId: Int, channelType: String, channelName: String, notificationMessages: List<ChatNotificationMessage>) {
        val inboxStyle = InboxStyle("")
        for (message in notificationMessages) {
            // The sender name is attached to a line only in "group" channels, where more than one
            // person may write.
            inboxStyle.addLine(Line(message.messageText, System.currentTimeMillis(), if ((channelType == "group")) message.senderName else null))
        }
        inboxStyle.setSummaryText("$channelName (${notificationMessages.size})")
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
        NotificationClearer.getInstance(context).notify(notificationId, notification)
    }

    private fun showSummaryNotification(groupsWithMessages: List<ChatNotificationGroupWithMessages>) {
        val summaryStyle = SummaryStyle()
        for (groupWithMessages in groupsWithMessages) {
            // Only the last message of each group goes into the summary, so a group with no
            // messages would throw IndexOutOfBounds.
            val lastMessage = groupWithMessages.notificationMessages.get(groupWithMessages.notificationMessages.size - 1)
            summaryStyle.addMessage(lastMessage.messageText)
        }
        val contentIntent = createSummaryContentIntent()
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
        // The summary id comes from the group key's hash and is shared with its dismiss intent, so
        // it stays stable across rebuilds.
        NotificationClearer.getInstance(context).notify("conversations_notification_summary".hashCode(), notification)
    }

    private fun showGroupBookingSummaryNotification(channelsWithMessages: List<ChatNotificationGroupWithMessages>) {
        val summaryStyle = SummaryStyle()
        for (channelWithMessages in channelsWithMessages) {
            val messageCount = channelWithMessages.notificationMessages.size
            // With messageCount of 0 this reads index -1 and throws.
            val lastMessage = channelWithMessages.notificationMessages.get(messageCount - 1)
            summaryStyle.addMessage(lastMessage.messageText)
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
        NotificationClearer.getInstance(context).notify(
            "conversations_notification_summary_group_bookings".hashCode(), notification
        )
    }

    private fun createSummaryContentIntent(): PendingIntent {
        val notificationIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                repository.conversationsC2CChatConfig.summaryUri
            )
        )
        // Limiting the VIEW intent to this package keeps the summary URI from opening in another
        // app.
        notificationIntent.setPackage(context.packageName)
        return PendingIntent.getActivity(
            context,
            "conversations_notification_summary".hashCode(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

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
     * The notification id is both the extra and the request code, so each notification gets its
     * own dismiss PendingIntent. With FLAG_UPDATE_CURRENT the same id reuses and updates it.
     */
    private fun createDismissIntent(notificationId: Int): PendingIntent {
        val intent = Intent(context, ConversationsNotificationDismissReceiver::class.java)
        intent.putExtra("notification_id", notificationId)
        return PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createChatContentIntent(notificationId: Int): PendingIntent {
        val notificationIntent = Intent(Intent.ACTION_VIEW)
        notificationIntent.setData(
            Uri.parse(
                "${repository.conversationsC2CChatConfig.chatUriPrefix}$channelId"
            )
        )
        notificationIntent.setPackage(context.packageName)
        // The request code is the per-channel id, so two chats do not overwrite each other's deep
        // link under FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(
            context,
            notificationId,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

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

    private fun addToNotificationGroup(
        notificationId: Int, senderName: String, messageText: String,
        channelType: String, channelName: String, timestamp: Long
    ): ChatNotificationGroup {
        // The lookup runs before the insert, so a group found here does not yet include the new
        // message, which is then added by hand.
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
            existingNotificationGroup.notificationMessages.add(chatNotificationMessage)
            // Messages already loaded for the group are appended again to its messagesList,
            // together with the new one, so the list shown can hold a message more than once.
            existingNotificationGroup.notificationGroup.notificationMessagesList.addAll(
                existingNotificationGroup.notificationMessages
            )
            chatNotificationGroup = existingNotificationGroup.notificationGroup
        } else {
            // A new channel gets a group holding just this message, and that group is also stored,
            // so the next message for the same channel finds it.
            chatNotificationGroup = ChatNotificationGroup(
                notificationId, channelType, channelName,
                ListUtils.toList(chatNotificationMessage)
            )
            runBlocking {
                withContext(IoDispatchers.getDbContext()) {
                    repository.dataAccess.database.notificationDao()
                        .insertGroup(chatNotificationGroup)
                }
            }
        }
        return chatNotificationGroup
    }

    /**
     * Every option starts out as NOT_SET, a copy of cash with a different type. That sentinel
     * means no payment method has been chosen.
     */
    class PaymentOptionPresenter(@JvmField var view: PaymentWidgetView, private var remoteConfig: RemoteConfigProvider) {
        @JvmField var cashOption: PaymentOption = PaymentOption("CASH", "", "CASH")
        @JvmField var notSetOption: PaymentOption = cashOption.copy(type = "NOT_SET")
        @JvmField var userDefaultOption: PaymentOption = notSetOption
        @JvmField var selectedOption: PaymentOption = notSetOption

        fun selectPaymentOption(
            priceModel: PriceModel,
            usersDefaultMethod: String,
            goPaySdk: ContactsStore,
            payLaterSdk: PayLaterSdk,
            serviceType: Int,
            lastUsedCardId: String?
        ): PaymentOption {
            // Only cash can be offered when there is neither a GoPay price nor a GoPay promo
            val isOnlyCashPaymentPriceAvailable =
                priceModel.goPayPrice == null && priceModel.promoDetails?.goPayPrice == null
            // Cash is forced when no GoPay price exists. A stored default is kept only if its type
            // matches userDefaultOption, and a card must also be the last card used.
            selectedOption = if (isOnlyCashPaymentPriceAvailable) {
                cashOption
            } else if (usersDefaultMethod != "NOT_SET") {
                if (usersDefaultMethod == "CASH") {
                    cashOption
                } else if (usersDefaultMethod == userDefaultOption.type) {
                    if (userDefaultOption.type != "CARD") {
                        userDefaultOption
                    } else if (userDefaultOption.id == lastUsedCardId) {
                        userDefaultOption
                    } else {
                        notSetOption
                    }
                } else {
                    notSetOption
                }
            } else {
                notSetOption
            }

            // If the remote flag is on and the user has no default, fall back to cash, but only
            // when a cash price exists.
            if (selectedOption == notSetOption && usersDefaultMethod == "NOT_SET"
                && remoteConfig.config.store.getBoolean("feature_pay_pw_default_cash", false)) {
                if (priceModel.cashPrice != null) {
                    selectedOption = cashOption
                }
            }

            // A chosen option is dropped back to NOT_SET if its price is missing or the option
            // cannot cover the total.
            if (selectedOption != notSetOption) {
                val isPriceAvailable = if (selectedOption == cashOption) {
                    priceModel.cashPrice != null
                } else {
                    priceModel.goPayPrice != null
                }
                if (isPriceAvailable) {
                    val option = selectedOption
                    // The total comes from the GoPay price for options that use it, and from the
                    // regular price for all others.
                    val totalAmount = if (PaymentOptionUtils.usesGoPayPrice(option)) {
                        PaymentOptionUtils.getGoPayTotalAmount(priceModel)
                    } else {
                        PaymentOptionUtils.getTotalAmount(priceModel)
                    }
                    // first: whether the option can be applied to the total amount
                    val canBeApplied = when (option.type) {
                        "PAYLAH" -> Pair(true, -1)
                        "PAY_LATER" -> PaymentOptionUtils.canApplyPayLater(totalAmount, payLaterSdk, serviceType)
                        "CARD" -> {
                            val metadata = option.metadata
                            // A card counts as applicable unless its metadata marks it expired. A
                            // card with no metadata is accepted.
                            if (metadata != null && metadata.is_expired) Pair(false, 0) else Pair(true, -1)
                        }
                        "CASH" -> Pair(true, -1)
                        "GOPAY_WALLET" -> PaymentOptionUtils.canApplyGoPay(totalAmount, goPaySdk)
                        else -> Pair(false, -1)
                    }
                    if (!canBeApplied.first) {
                        selectedOption = notSetOption
                    }
                } else {
                    selectedOption = notSetOption
                }
            }
            return selectedOption
        }

        fun showPaymentOption(paymentOption: PaymentOption, appType: String) {
            val paymentView = view
            if (notSetOption == paymentOption) {
                paymentView.showNoPaymentSelected()
            } else {
                paymentView.setPaymentIcon(
                    PaymentOptionUtils.getCardIcon(paymentOption.type, paymentOption.metadata?.credential_number, appType)
                )
                paymentView.showPaymentOption(paymentOption, appType)
            }
        }

        fun updateCheaperOptions(priceModel: PriceModel, cheaperOptionsCount: Int) {
            val totalAmount = PaymentOptionUtils.getTotalAmount(priceModel)
            // Savings are the regular total minus the GoPay total, for example 20000 - 18000 =
            // 2000. Zero or less hides the hint.
            val savings = totalAmount - PaymentOptionUtils.getGoPayTotalAmount(priceModel)
            // The cheaper hint shows only for a real selection that does not already use GoPay
            // pricing, when a GoPay price exists.
            if (cheaperOptionsCount > 0 && !PaymentOptionUtils.usesGoPayPrice(selectedOption)
                && selectedOption != notSetOption && priceModel.goPayPrice != null) {
                if (!PaymentOptionUtils.isFree(priceModel) && savings > 0L) {
                    val resources = view.provideContext().resources
                    // Counts above one use the formatted plural string, and exactly one uses a
                    // fixed text.
                    if (cheaperOptionsCount > 1) {
                        val formatted = StringFormatter.Formatted(
                            R.string.go_pay_widget_x_cheaper_options,
                            cheaperOptionsCount.toString()
                        )
                        val text = resources.getString(formatted.resId, *formatted.args)
                        view.showCheaperOptions(text)
                        return
                    }
                    view.showCheaperOptions("1 CHEAPER OPTION")
                    return
                }
            }
            view.hideCheaperOptions()
        }
    }
}
