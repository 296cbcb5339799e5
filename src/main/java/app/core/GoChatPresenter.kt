/*
 * Drives one chat screen over the SendBird SDK. It connects with the user id and token, fetches
 * the group channel for channelUrl, pages messages into a newest-first list and pushes every
 * change to the view. Control runs from connect to ConnectCallback, then joinChannel, then
 * GroupChannelCallback or ChannelLoadCallback, then PreviousMessagesCallback, which merges the
 * fetched page with local pending sends. The nested callbacks read and write the presenter's
 * channel, messages and isLoading directly. Booking lookups go through chatApiService on an Rx io
 * thread and report back on the main thread.
 */
package app.core

import com.sendbird.android.UserMessage
import com.sendbird.android.BaseMessage
import com.obvaria.app.chat.BookingState
import com.obvaria.app.chat.ChatType
import com.obvaria.app.chat.network.models.ChatBookingDetail
import com.obvaria.app.chat.ui.ChatView
import com.sendbird.android.BaseChannel
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The presenter is also a channel-get handler: its own onResult stores the channel and shows a
 * prompt naming the other member, while the nested callbacks below handle the other SDK results.
 */
class GoChatPresenter(
    private val chatApiService: ChatApiService,
    private val view: ChatView,
    private val chatId: String,
    private val chatToken: String,
    val channelUrl: String,
    private val goChat: ChatConnectionManager
) : GroupChannel.GroupChannelGetHandler {

    /**
     * Holds only the latest booking-detail subscription; each of the two booking calls overwrites
     * it, so unsubscribing reaches just the most recent one.
     */
    var subscription: Subscription? = null
    /**
     * Prevents overlapping history fetches. It is set before loadPreviousMessages or loadMoreChats
     * asks for a page, and PreviousMessagesCallback or InitialMessagesCallback clears it whatever
     * the result.
     */
    private var isLoading: Boolean = false
    /**
     * Null until a channel fetch succeeds. While it is null, typing, sending and paging do
     * nothing, and joinChannel fetches the channel instead of refreshing it.
     */
    private var channel: GroupChannel? = null
    private var isTyping: Boolean = false
    /**
     * Newest first: sent and received messages go in at index 0 and older pages are appended, so
     * the last element is the oldest one held. Pending sends sit here with message id 0 until they
     * are replaced.
     */
    private val messages = arrayListOf<UserMessage>()

    /**
     * Passed to MetadataCallback as the key for the view's notification after a send.
     */
    private val textKey = "Text"
    /**
     * Used only as the log tag when reading channel metadata fails.
     */
    private val metadataKey = "Metadata"
    /**
     * Page size for both the first load and each older page.
     */
    private val pageSize = 30

    private val errorTag = "Sendbird Error"

    /**
     * Fixed ids under which ConnectCallback registers the channel and connection handlers with
     * SendBird.
     */
    private val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_CHAT"
    private val CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHAT"

    /**
     * Records the flag and forwards the start or end of typing to the channel; without a channel
     * the call is ignored.
     */
    fun setTyping(typing: Boolean) {
        channel?.let {
            if (typing) {
                this@GoChatPresenter.isTyping = true
                it.startTyping()
            } else {
                this@GoChatPresenter.isTyping = false
                it.endTyping()
            }
        }

    }

    override fun onResult(channel: GroupChannel?, error: SendBirdException?) {
        error?.run {
            handleError(this)
        } ?: run {
            this@GoChatPresenter.channel = channel
            // The name and the profile URL both come from the first member whose nickname differs
            // from the current user's, so both are empty when there is no such member.
            view.showPrompt(getOtherMemberName(), findOtherMemberProfileUrl(this))
        }

    }

    /**
     * The SDK returns a pending message at once and reports the outcome later through onSent.
     */
    fun sendMessage(text: String) {
        channel?.let { channel ->
            val tempUserMessage = channel.sendUserMessage(text, object : BaseChannel.SendUserMessageHandler {
                override fun onSent(userMessage: UserMessage?, e: SendBirdException?) {
                    e?.let { it ->
                        ChatLogger.error("GoChatMessage", errorTag, it)
                        // On failure the view gets the channel and the failed message's request
                        // id, then the error text, and the pending entry stays in the list.
                        view.updateChannelName(this@GoChatPresenter.channel, userMessage!!.requestId)
                        view.showError(it.message)
                    } ?: run {
                        // Scans from the oldest index toward index 0 for the entry with the same
                        // request id. If one is found it is replaced by the sent message and the
                        // list is redrawn; otherwise the list is left as is.
                        messages.indices.reversed().firstOrNull { messages[it].requestId == userMessage!!.requestId }?.let {
                            messages[it] = userMessage!!
                            view.showParticipants(messages)
                        }
                        // After each successful send, the channel metadata is read for the key
                        // equal to chatId, and MetadataCallback decides whether to notify.
                        val metadata = arrayListOf(chatId)
                        this@GoChatPresenter.channel?.run {
                            getMetaData(metadata, MetadataCallback(this@GoChatPresenter, textKey))
                        }
                    }
                }
            })
            // The placeholder goes in at index 0 right away. The send callback later finds it by
            // its request id and replaces it in place.
            messages.add(0, tempUserMessage)
            view.showParticipants(messages)
        }
    }

    /** Connects with the chat user id and token; ConnectCallback then joins the channel. */
    fun connect(requestIds: ArrayList<String>) {
        SendBird.connect(chatId, chatToken, ConnectCallback(this, requestIds))
    }

    /** Loads the page of messages older than the oldest one held; InitialMessagesCallback appends it. */
    fun loadMoreChats() {
        // Paging needs a channel and at least one message, because the oldest held message's
        // createdAt is the cursor.
        val channel = channel ?: return
        if (!isLoading && messages.isNotEmpty()) {
            isLoading = true
            // Example: with messages created at 900 (index 0), 800 and 700, the cursor is 700 and
            // the returned page is appended after that entry.
            val lastTimestamp = messages[messages.size - 1].createdAt
            channel.getPreviousMessagesByTimestamp(lastTimestamp, true, pageSize, BaseChannel.MessageTypeFilter.ALL, InitialMessagesCallback(this, lastTimestamp))
        }
    }

    /** Fetches the order's booking; its masked phone number enables the call button. */
    fun subscribeToChannelMessages(orderNo: String) {
        // The booking is reduced to its driverPhone field before it reaches ChatMessageSubscriber.
        subscription = chatApiService.getBookingDetail(orderNo)
            .map { it.driverPhone }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChatMessageSubscriber(this))
    }

    /** Reports a call tap with the booking state fetched for the order. */
    fun notifyCall(orderNo: String, bookingStatus: String) {
        // The whole booking detail is passed on, and BookingStatusSubscriber turns its status code
        // into a label.
        subscription = chatApiService.getBookingDetail(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookingStatusSubscriber(this, orderNo))
    }

    /**
     * A channel already held is refreshed and reloaded; otherwise it is fetched by channelUrl.
     * Both paths end in loadPreviousMessages with the same requestIds.
     */
    fun joinChannel(requestIds: ArrayList<String>) {
        channel?.run {
            refresh(ChannelLoadCallback(this, this@GoChatPresenter, requestIds))
        } ?: run {
            GroupChannel.getChannel(channelUrl, GroupChannelCallback(this, requestIds))
        }
    }

    /**
     * Shared failure path for SDK errors: it resets the list and the input in the view, then logs
     * the error.
     */
    private fun handleError(e: SendBirdException) {
        view.refreshList()
        view.clearInput()
        ChatLogger.error("ChatSDK", errorTag, e)
    }

    /**
     * Handles the first fetch of the channel. It stores the channel on the presenter before
     * loading, because loadPreviousMessages reads presenter.channel.
     */
    class GroupChannelCallback(private val presenter: GoChatPresenter, private val requestIds: ArrayList<String>) : GroupChannel.GroupChannelGetHandler {

        override fun onResult(channel: GroupChannel?, error: SendBirdException?) {
            error?.let { sbError ->
                ChatLogger.info("ChatSDK", "getGroupChannel:error")
                presenter.handleError(sbError)
            } ?: run {
                presenter.view.refreshList()
                presenter.channel = channel
                presenter.view.openChannel(channel)

                // When the latest page returns, with or without an error, the channel is marked
                // read and shown; the merge itself happens in PreviousMessagesCallback.
                presenter.loadPreviousMessages(requestIds, object : BaseChannel.GetMessagesHandler {
                    override fun onResult(list: MutableList<BaseMessage>?, e: SendBirdException?) {
                        channel!!.markAsRead()
                        presenter.view.showChannel(channel)
                    }
                })
            }
        }
    }

    /**
     * Acts as both the refresh handler and the messages handler. It passes itself to
     * loadPreviousMessages, so one object covers the whole reload.
     */
    class ChannelLoadCallback(private val channel: GroupChannel, private val presenter: GoChatPresenter, private val requestIds: ArrayList<String>) : GroupChannel.GroupChannelRefreshHandler,
        BaseChannel.GetMessagesHandler {
        override fun onResult(e: SendBirdException?) {
            e?.let { sbError ->
                presenter.handleError(sbError)
            } ?: run {
                presenter.view.refreshList()
                presenter.loadPreviousMessages(requestIds, this)
            }
        }

        /**
         * Runs for the latest page whether or not the fetch failed.
         */
        override fun onResult(list: MutableList<BaseMessage>?, e: SendBirdException?) {
            channel.markAsRead()
            presenter.view.showChannel(channel)
        }
    }

    /**
     * Handlers are registered only after a successful connect. On failure nothing is registered,
     * and the view is reset through handleError.
     */
    class ConnectCallback(private val presenter: GoChatPresenter, private val requestIds: ArrayList<String>) : SendBird.ConnectHandler {
        override fun onConnected(user: User?, connectException: SendBirdException?) {
            connectException?.let {
                presenter.handleError(it)
            } ?: run {
                presenter.view.refreshList()
                presenter.view.scrollToBottom()
                presenter.joinChannel(requestIds)
                SendBird.addConnectionHandler(presenter.CONNECTION_HANDLER_ID, ReconnectHandler(presenter, requestIds))
                SendBird.addChannelHandler(presenter.CHANNEL_HANDLER_ID, ChannelHandler(presenter))
            }
        }
    }

    /**
     * Keeps the requestIds from connect so that pending sends can be retried after a reconnect.
     */
    class ReconnectHandler(private val presenter: GoChatPresenter, private val requestIds: ArrayList<String>) :
        SendBird.ConnectionHandler {
        override fun onReconnectStarted() {
        }

        override fun onReconnectFailed() {
            // A failed reconnect starts another attempt right away.
            SendBird.reconnect()
        }

        override fun onReconnectSucceeded() {
            // Rejoins first, which refreshes the held channel and reloads the latest page before
            // the pending sends are retried.
            presenter.joinChannel(requestIds)
            // Any pending message whose request id matches one of requestIds, ignoring case, is sent again as
            // new text. The old entry is then removed, so only the fresh placeholder stays.
            requestIds.forEach {
                presenter.messages.firstOrNull { tempMessage ->
                    it.equals(tempMessage.requestId, true)
                }?.let { message ->
                    presenter.sendMessage(message.message)
                    presenter.messages.remove(message)
                    presenter.view.showParticipants(presenter.messages)
                }
            }
        }
    }

    /**
     * Always asks for the newest page, with Long.MAX_VALUE as the timestamp cursor. Nothing is
     * requested while another fetch is in progress.
     */
    private fun loadPreviousMessages(requestIds: ArrayList<String>, callback: BaseChannel.GetMessagesHandler?) {
        if (!isLoading) {
            isLoading = true
            channel?.getPreviousMessagesByTimestamp(
                Long.MAX_VALUE,
                true,
                pageSize,
                BaseChannel.MessageTypeFilter.ALL,
                PreviousMessagesCallback(this, callback, requestIds)
            )
        }
    }

    class PreviousMessagesCallback(private val presenter: GoChatPresenter, private val callback: BaseChannel.GetMessagesHandler?, private val requestIds: ArrayList<String>)
        : BaseChannel.GetMessagesHandler {
        override fun onResult(list: MutableList<BaseMessage>?, e: SendBirdException?) {
            // The caller's handler sees the fetched list before mergeMessages adds local entries
            // to it.
            callback?.onResult(list, e)
            presenter.isLoading = false
            e?.let {
                ChatLogger.info("ChatSDK", "getPreviousMessagesByTimestamp.error:${it.code}")
                it.printStackTrace()
                // For this one error code the input is also cleared; other errors are only logged.
                if (400108 == it.code) {
                    presenter.view.clearInput()
                }
            } ?: run {
                mergeMessages(presenter, list!!, requestIds)
            }
        }
    }

    /**
     * Receives the driverPhone value mapped in subscribeToChannelMessages and shows it as a toast
     * before the empty state.
     */
    class ChatMessageSubscriber(private val presenter: GoChatPresenter) : Subscriber<Any?>() {
        override fun onNext(maskedPhoneNumber: Any?) {
            presenter.view.showToast(maskedPhoneNumber as String)
            presenter.view.showEmptyState()
        }

        override fun onCompleted() {
        }

        override fun onError(e: Throwable?) {
            // Fetch errors are only logged, and the view is left unchanged.
            ChatLogger.info("ChatSDK", "maskedPhoneObservable.subscribe.error:${e!!.cause}")
        }
    }

    /**
     * Converts the booking's status code to a label and hands the view a call event that carries
     * the label and the order number.
     */
    class BookingStatusSubscriber(private val presenter: GoChatPresenter, private val bookingId: String) : Subscriber<Any?>() {
        override fun onNext(chatBookingDetail: Any?) {
            (chatBookingDetail as ChatBookingDetail?)?.let {
                // Codes without a branch fall back to DONE. Example: status 3 gives DONE and the
                // label "Booking Complete".
                val orderState = when (it.statusBooking) {
                    0 -> BookingState.CANCELED
                    1 -> BookingState.BID
                    2 -> BookingState.CONFIRM_BID
                    4 -> BookingState.DONE
                    5 -> BookingState.NO_DRIVER
                    6 -> BookingState.SEARCHING_DRIVER
                    7 -> BookingState.PICKUP_DONE
                    else -> BookingState.DONE
                }

                // This when is an expression, so every BookingState needs a branch, including
                // ON_HOLD and REJECTED, which the mapping above never produces.
                val stateLabel = when (orderState) {
                    BookingState.CANCELED -> "Cancelled"
                    BookingState.BID -> "Bid"
                    BookingState.CONFIRM_BID -> "OTW to Pickup"
                    BookingState.DONE -> "Booking Complete"
                    BookingState.ON_HOLD -> "Order OnHold"
                    BookingState.NO_DRIVER -> "No Driver"
                    BookingState.PICKUP_DONE -> "OTW to Destination"
                    BookingState.REJECTED -> "Order Rejected"
                    BookingState.SEARCHING_DRIVER -> "Searching For Driver"
                }
                presenter.view.showMemberAction(CallClickedEvent2("ChatScreen", stateLabel, bookingId))
            }
        }

        override fun onCompleted() {
        }

        override fun onError(e: Throwable?) {
            ChatLogger.error("ChatSDK", "Could not fetch order details", e)
        }

    }

    /**
     * Sets a one-time marker. If the channel has no metadata key equal to chatId, it writes chatId
     * as "true" and tells the view; later sends that find the key do nothing.
     */
    class MetadataCallback(private val presenter: GoChatPresenter, private val key: String) : BaseChannel.MetaDataHandler {
        override fun onResult(metadata: MutableMap<String, String>?, p1: SendBirdException?) {
            if (p1 != null) {
                ChatLogger.error(presenter.metadataKey, "Getting Channel Metadata failed!", p1)
            } else {
                if (metadata?.containsKey(presenter.chatId) != true) {
                    val newMetadata = hashMapOf<String, String>()
                    newMetadata[presenter.chatId] = "true"
                    // The write's result is ignored, and the notification goes out without waiting
                    // for it.
                    presenter.channel?.createMetaData(newMetadata, NoOpMetadataCallback)
                    presenter.view.showNotification(presenter.channelUrl, key)
                }
            }
        }
    }

    private object NoOpMetadataCallback : BaseChannel.MetaDataHandler {
        override fun onResult(p0: MutableMap<String, String>?, p1: SendBirdException?) {
        }
    }

    /**
     * Registered for events from every channel, so each handler checks the channel url against
     * channelUrl before touching the view.
     */
    private class ChannelHandler(val presenter: GoChatPresenter) : SendBird.ChannelHandler() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            GoChatPresenter.mergeChannelHandler(message, channel, presenter)
        }

        /**
         * Passes the members who are currently typing to the view.
         */
        override fun onTypingStatusUpdated(channel: GroupChannel?) {
            if (channel!!.url == presenter.channelUrl) {
                val members = channel.typingMembers
                presenter.view.showMembers(members)
            }
        }

        /**
         * Only a member leaving this channel hides progress and clears the input.
         */
        override fun onUserLeft(channel: GroupChannel?, user: User?) {
            if (channel?.url == presenter.channelUrl) {
                super.onUserLeft(channel, user)
                ChatLogger.info("ChatSDK", "GoChatPresenterV3:User left")
                presenter.view.hideProgress()
                presenter.view.clearInput()
            }
        }

        /**
         * A read receipt change redraws the channel, so the shown read state follows the other
         * member.
         */
        override fun onReadReceiptUpdated(channel: GroupChannel?) {
            if (channel!!.url == presenter.channelUrl) {
                presenter.view.showChannel(channel)
            }
        }
    }

    /**
     * Handles older pages from loadMoreChats. Only user messages are appended at the oldest end;
     * on error the list stays unchanged.
     */
    class InitialMessagesCallback(private val presenter: GoChatPresenter, private val lastTimestamp: Long) : BaseChannel.GetMessagesHandler {
        override fun onResult(list: MutableList<BaseMessage>?, e: SendBirdException?) {
            presenter.isLoading = false
            e?.run {
                printStackTrace()
            } ?: run {
                list!!.filterIsInstance<UserMessage>().forEach { presenter.messages.add(it) }
                presenter.view.showParticipants(presenter.messages)
            }
        }

    }

    companion object {
        /**
         * An empty page changes nothing, so local messages, pending ones included, survive a fetch
         * that returns none.
         */
        private fun mergeMessages(presenter: GoChatPresenter, list: MutableList<BaseMessage>, requestIds: ArrayList<String>) {
            if (list.size > 0) {
                // Carry over sent messages and unsent ones that are still awaiting resend
                presenter.messages.filter {
                    // Keeps every message with a nonzero message id, plus zero-valued
                    // ones whose request id is still in requestIds. Those not already in the fetched
                    // list are put at its front, in their current order, before the rebuild.
                    it.messageId != 0L || (it.messageId == 0L && requestIds.indexOf(it.requestId) >= 0)
                }.filter { kept ->
                    list.filterIsInstance<UserMessage>().none { it.messageId == kept.messageId }
                }.let { list.addAll(0, it) }
                // Example: local [pending p with id 0 and a request id in requestIds, sent 105],
                // fetched [105, 104]. 105 is dropped as already fetched, p is put in front, and
                // messages become [p, 105, 104]. Non-user messages in the page are not kept.
                presenter.messages.clear()
                list.filterIsInstance<UserMessage>().forEach { presenter.messages.add(it) }
                presenter.view.showParticipants(presenter.messages)
            }
        }

        /**
         * Only user messages from other senders in this channel are added; the current user's own
         * messages come in through sendMessage instead.
         */
        private fun mergeChannelHandler(message: BaseMessage, channel: BaseChannel, presenter: GoChatPresenter) {
            if (message is UserMessage) {
                if (channel.url == presenter.channelUrl && message.sender.userId != SendBird.getCurrentUser().userId) {
                    (channel as GroupChannel).let { groupChannel ->
                        groupChannel.markAsRead()
                        presenter.view.showChannel(groupChannel)
                        presenter.messages.add(0, message)
                        presenter.view.showParticipants(presenter.messages)
                    }
                }
            }
        }

        /**
         * Uses the same member rule as getOtherMemberName but returns the profile URL. It returns
         * "" when there is no channel, no other member or no URL.
         */
        private fun findOtherMemberProfileUrl(presenter: GoChatPresenter): String {
            presenter.channel?.takeIf { it.memberCount > 0 }?.let { channel ->
                return channel.members.filterNotNull().firstOrNull { !SendBird.getCurrentUser().nickname.equals(it.nickname, true) }?.profileUrl
                    ?: ""
            }
            return ""
        }

    }

    private fun getOtherMemberName(): String {
        // The other member is the first one whose nickname differs, ignoring case, from the current
        // user's. If there is no channel, no member, or no other member, this returns "".
        channel?.takeIf { it.memberCount > 0 }?.let { channel ->
            channel.members.filterNotNull().firstOrNull { !SendBird.getCurrentUser().nickname.equals(it.nickname, true) }?.let {
                val memberName = it.nickname
                // Driver chats shorten the name to the first word plus the first letter of the
                // last word. Example: "Ab Cd Ef" becomes "Ab E", while a one-word name stays
                // whole.
                return if (goChat.chatType == ChatType.DRIVER) {
                    memberName.trim().let { trimmedName ->
                        trimmedName.split(" ").let {
                            // Trimming first keeps the last token non-empty, so taking its first
                            // character works. An inner double space only adds empty middle
                            // tokens, and those are skipped.
                            if (it.size > 1) "${it[0]} ${it[it.size - 1][0]}" else trimmedName
                        }
                    }
                } else memberName
            }
        }
        return ""
    }
}
