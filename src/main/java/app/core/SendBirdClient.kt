/*
 * Wraps the SendBird chat SDK for the conversations feature: it connects, lists the user's
 * channels, and keeps the messages of the one open channel in memory, in the local database and in
 * LiveData for observers. Two index-aligned lists hold that channel's messages, the SendBird
 * message and its converted ConversationsMessage, and every insert, replace and sort changes both
 * at the same index. Outgoing messages enter as PENDING under their request id, and the send
 * callback later replaces them with the confirmed or FAILED version. SDK callbacks for connection
 * and channel events update the lists, read receipts, typing state, unread counts and stored
 * dialogs. Notifications are shown for messages in channels other than the open one.
 */
package app.core

import com.sendbird.android.UserMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.UserMessageParams
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversations.network.Message
import com.obvaria.conversations.network.data.Channel
import com.obvaria.conversations.network.data.ChannelData
import com.obvaria.conversations.network.data.Member
import com.obvaria.conversations.utils.ConversationsConstants.ConversationsReadReceiptState
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessageParams
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Chat client backed by SendBird: keeps the connection, the channel list and the messages of the open channel.
 */
class SendBirdClient(
    private val context: Context,
    internal val repository: ConversationsRepository,
    sendbirdAppId: String,
    private var conversationsC2CChatConfig: C2cChatConfig,
    internal val conversationsGroupBookingConfig: GroupBookingConfig,
    internal val analyticsTracker: AnalyticsTracker3,
    val conversationsPreference: common.ConversationsPreferences,
    val conversationsDbPersister: ConversationsDbPersister
) : SendBird.ChannelHandler(), SendBird.ConnectionHandler {

    /**
     * Read by onReconnectSucceeded to decide whether the channel list is refetched;
     * resumeAfterReconnect clears it.
     */
    var hasPendingReconnect = false
    /**
     * Members used when converting SendBird messages for the open channel; the converting calls
     * use an empty list when this is null.
     */
    var chatMembers: List<ConversationsUser>? = null
    var pendingChannel: GroupChannel? = null
    /**
     * The channel whose messages are loaded; handlers compare channels with it by url to decide
     * whether the in-memory lists are touched.
     */
    var currentChannel: GroupChannel? = null

    /**
     * Holds conversationMessages itself, the same mutable list instance, republished after each
     * change so observers redraw.
     */
    var messagesLiveData: MutableLiveData<List<ConversationsMessage>> = MutableLiveData()
    /**
     * Ids taken from the "id" meta data of the members typing in the open channel; an empty list
     * means nobody is typing.
     */
    var typingMembersLiveData: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Set to true after each message event accepted by onMessageReceived.
     */
    private var sendBirdMessagesLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var connectionLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted true when getAllChannels cannot connect, so observers can stop waiting for a channel
     * list.
     */
    var channelLoadLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val channelReadLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val channelChangedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Receives the SendBird user id of each member who leaves a channel.
     */
    val userIdLiveData: MutableLiveData<String?> =
        MutableLiveData()
    /**
     * Receives the member built from each user who joins a channel.
     */
    val channelDataLiveData: MutableLiveData<Member?> =
        MutableLiveData()
    /**
     * Sum of the unread counts of the three channel custom types, recomputed on reconnect, channel
     * change and when the current user leaves.
     */
    internal val unreadCountLiveData: MutableLiveData<Int?> =
        MutableLiveData()
    /**
     * Set to true when a reconnect succeeds.
     */
    val mutableBoolean: MutableLiveData<Boolean?> =
        MutableLiveData()

    // Failed messages that never reached SendBird have no SendBird message at their index
    var sendbirdMessages: MutableList<BaseMessage?> =
        ArrayList()

    /**
     * Parallel to sendbirdMessages: entry i here is the converted form of entry i there, and all
     * code that changes one list changes the other at the same index.
     */
    var conversationMessages: MutableList<ConversationsMessage> =
        ArrayList()

    /**
     * SendBird.init must run before the connection state is read. An open connection gets the
     * stored push token registered, and any other state starts a background connect.
     */
    init {
        SendBird.init(sendbirdAppId, context)
        if (isConnectionOpen) {
            SendBird.registerPushTokenForCurrentUser(
                conversationsPreference.sharedPreferences.getString("PushToken", null),
                PushTokenRegistrationCallback(this)
            )
        }
        if (!isConnectionOpen) {
            GlobalScope.launch { connectToSendbird() }
        }
        // Registers this object for connection and channel events under fixed handler ids.
        SendBird.addConnectionHandler("ConnectionHandler", this)
        SendBird.addChannelHandler("ChannelHandler", this)
        SendBird.ॱ()
    }

    /**
     * Created after the init block, since Kotlin runs property initializers and init blocks in
     * declaration order; its context is used for message notifications.
     */
    private val channelHelper: ConversationsNotificationHandler2 =
        ConversationsNotificationHandler2(context)

    /**
     * Returns whether a usable connection exists, connecting when needed. No network gives false
     * at once and an open connection gives true. While the SDK is connecting it polls every
     * CONNECTION_RETRY_INTERVAL ms until that ends, then returns true for OPEN, tries a fresh
     * connect for CLOSED, and false for any other state. For example, a connect that finishes
     * after 2.5 s is checked about three times before true is returned. Any remaining state falls
     * through to a fresh connect.
     */
    suspend fun connectIfDisconnected(): Boolean {
        if (!context.isNetworkConnected()) {
            return false
        } else if (isConnectionOpen) {
            ChatLogger.info("Conversations", "sendbird connectionState: open")
            return true
        } else if (isConnecting) {
            ChatLogger.info("Conversations", "sendbird connectionState: connecting")
            // The Unconfined dispatcher starts the polling loop on the calling thread, and await
            // suspends the caller until the loop settles.
            val state = CoroutineScope(Dispatchers.Unconfined).async {
                while (isConnecting) {
                    ChatLogger.info("Conversations", "sendbird connectionState: connecting")
                    delay(CONNECTION_RETRY_INTERVAL)
                }
                if (isConnectionOpen) {
                    true
                } else if (isConnectionClosed) {
                    connectToSendbird()
                } else {
                    false
                }
            }.await()
            return state
        }
        ChatLogger.info("Conversations", "sendbird connectionState: closed")
        return connectToSendbird()
    }

    /**
     * Connects in the background when not connected yet; the outcome is only logged.
     */
    fun chatConnect() {
        GlobalScope.launch { connectIfDisconnected() }
    }

    /**
     * Connects as the given SendBird user with the stored token; failures are only logged.
     */
    fun connectUser(sendbirdId: String) {
        val sbToken = conversationsPreference.sharedPreferences.getString("SBToken", null)
        SendBird.connect(sendbirdId, sbToken) { _: User?, e: SendBirdException? ->
            if (e != null) {
                ChatLogger.error("SendBirdConnect", e.message ?: "", e)
            }
        }
    }

    /**
     * Makes sure the client is connected before a group booking channel is opened, then reports
     * the outcome through exactly one of the two callbacks.
     */
    suspend fun connectForGroupBookingChat(
        groupBookingChannelUrl: String,
        onConnected: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        if (connectIfDisconnected()) {
            onConnected()
        } else {
            onError(Throwable("Cannot connect to sendbird"))
        }
    }

    /**
     * Bridges the SDK's connect callback to a suspend call. The continuation resumes exactly once:
     * false with no network or on a SendBirdException, true when the connect succeeds. The stored
     * SBId and SBToken are the credentials.
     */
    suspend fun connectToSendbird(): Boolean = suspendCoroutine { continuation ->
        if (context.isNetworkConnected()) {
            val sbId = conversationsPreference.sharedPreferences.getString("SBId", null)
            val sbToken = conversationsPreference.sharedPreferences.getString("SBToken", null)
            SendBird.connect(
                sbId,
                sbToken
            ) { _: User?, e: SendBirdException? ->
                if (e != null) {
                    ChatLogger.error("SendBirdConnect", e.message ?: "", e)
                    continuation.resume(false)
                } else {
                    continuation.resume(true)
                }
            }
        } else {
            continuation.resume(false)
        }
    }

    /**
     * Starts paging through the user's group channels, including empty ones, limited to the three
     * known custom types and fetched 50 at a time. The GetChannelsQueryListener gets the query and
     * a shared list, so a later page can be fetched through loadNextChannels with the same query
     * and list.
     */
    suspend fun getAllChannels() {
        if (connectIfDisconnected()) {
            val query: GroupChannelListQuery = GroupChannel.createMyGroupChannelListQuery()
            query.includeEmpty = true
            val typeList =
                mutableListOf(
                    CHANNEL_TYPE_C2C,
                    CHANNEL_TYPE_GROUP_BOOKING,
                    CHANNEL_TYPE_PEER_TO_BOT
                )
            if (typeList.isNotEmpty()) {
                query.customTypesFilter = ArrayList()
                query.customTypesFilter.addAll(typeList)
            }
            query.limit = 50
            val list: MutableList<Channel> = ArrayList()
            query.next(GetChannelsQueryListener(this, list, query))
        } else {
            // Not connected: signal that loading finished even though no channels were fetched.
            channelLoadLiveData.postValue(true)
        }
    }

    /**
     * Deletes stored group booking dialogs whose ids SendBird no longer returns. The DB reads and
     * deletes run on Dispatchers.Default. For example, stored ids a, b, c and fetched ids b, c, d
     * delete only a; d is left for other code to insert.
     */
    suspend fun removeDeletedChannelsFromDb(channels: List<Channel>) {

        val oldChannelList =
            withContext(Dispatchers.Default) {
                conversationsDbPersister.getGroupBookingChannels(conversationsGroupBookingConfig.channelType)
            }
        val idListFromNewChannel = channels.map { item -> item.id }.toList()
        val idListFromOldChannelDB = oldChannelList.map { item -> item.dialog.dialogId }.toList()

        // Channels stored locally that are no longer returned by SendBird
        val deleteList = idListFromOldChannelDB.subtract(idListFromNewChannel).toList()
        withContext(Dispatchers.Default) {
            deleteList.forEach { channelId -> conversationsDbPersister.deleteChatDialog(channelId) }
        }
    }

    /**
     * Returns messagesLiveData at once while loading continues in the background. The members are
     * saved first so later conversions use them, then the channel is fetched, made current, and
     * its latest page is requested. If no connection can be made nothing is posted.
     */
    fun loadChannelMessages(
        channelUrl: String,
        chatMembers: List<ConversationsUser>
    ): MutableLiveData<List<ConversationsMessage>> {
        GlobalScope.launch {
            this@SendBirdClient.chatMembers = chatMembers
            if (connectIfDisconnected()) {
                getGroupChannel(channelUrl, { channel ->
                    currentChannel = channel
                    loadPreviousMessages(channel, chatMembers)
                })
            }
        }
        return messagesLiveData
    }

    /**
     * Blank or whitespace-only text is not sent. With a current channel the trimmed text goes out
     * at once; otherwise the channel is fetched by url first. If that fetch fails the error is
     * logged and reported, a FAILED entry is added to the list and the failure is tracked.
     */
    fun sendTextMessage(channel: String, message: String) {
        val trimmedText = message.trim()
        if (trimmedText.isNotEmpty()) {
            val groupChannel = currentChannel
            if (groupChannel != null) {
                sendUserMessage(groupChannel, trimmedText)
            } else {
                val getChannel: (GroupChannel) -> Unit = { channel ->
                    sendUserMessage(channel, trimmedText)
                }
                val onException: (Exception) -> Unit = {
                    ChatLogger.error("SendTextMessage", it.message ?: "", it)
                    reportError(it.message ?: "Get Channel error", "Get Channel With URL")
                    addFailedTextMessage(channel, message)
                    trackMessageSendFailed(channel, TYPE_TEXT)
                }
                getGroupChannel(channel, getChannel, onException)
            }
        }
    }

    /**
     * The SDK returns the pending UserMessage right away, and it is shown as PENDING before the
     * server answers; UserMessageSendListener gets the final result.
     */
    fun sendUserMessage(channel: GroupChannel, text: String) {
        channel.sendUserMessage(text, UserMessageSendListener(this, channel))?.let { userMsg ->
            addOutgoingMessage(channel, userMsg)
        }
    }

    /**
     * onError defaults to doing nothing, so callers that omit it get no signal when the channel
     * cannot be fetched.
     */
    fun getGroupChannel(
        channelUrl: String,
        onSuccess: (GroupChannel) -> Unit,
        onError: (Exception) -> Unit = {}
    ) {
        GroupChannel.getChannel(channelUrl, GetChannelCallback(this, onError, onSuccess))
    }

    /**
     * Long.MAX_VALUE as the timestamp asks for messages before any possible time, which gives the
     * newest MESSAGE_LIMIT (40) messages of every type.
     */
    fun loadPreviousMessages(channel: GroupChannel, members: List<ConversationsUser>) {
        channel.getPreviousMessagesByTimestamp(
            Long.MAX_VALUE, false, MESSAGE_LIMIT.toInt(), BaseChannel.MessageTypeFilter.ALL,
            PreviousMessagesCallback(this, members, channel)
        )
    }

    /**
     * Requests the next page of the same query into the same list, so pages accumulate across
     * calls.
     */
    fun loadNextChannels(query: GroupChannelListQuery, channels: MutableList<Channel>) {
        query.next(GetChannelsQueryListener(this, channels, query))
    }

    /**
     * Converts, sorts and publishes on Dispatchers.Default, so sortAndPublishMessages uses
     * postValue rather than setValue.
     */
    fun processMessagesAsync(
        messages: List<BaseMessage>,
        members: List<ConversationsUser>,
        channel: GroupChannel
    ) {
        GlobalScope.launch(Dispatchers.Default) {
            addMessages(messages, members, channel, false)
            sortAndPublishMessages()
        }
    }

    /**
     * Converts each message and stores it with its SendBird message at the same index in both
     * lists. With prepend each item goes to index 0, so a batch ends up reversed: prepending [a,
     * b] to [x] gives [b, a, x].
     */
    fun addMessages(
        messages: List<BaseMessage>,
        members: List<ConversationsUser>,
        channel: GroupChannel,
        prepend: Boolean
    ) {
        for (message in messages) {
            val conversationMessage = message.toConversationsMessage(
                members,
                channel,
                conversationsPreference.sharedPreferences.getString("ProfileId", null)
            )
            // Messages for which toConversationsMessage returns null are dropped from both lists.
            if (conversationMessage != null) {
                if (prepend) {
                    conversationMessages.add(0, conversationMessage)
                    sendbirdMessages.add(0, message)
                    continue
                }
                conversationMessages.add(conversationMessage)
                sendbirdMessages.add(message)
            }
        }
    }

    /**
     * Orders both lists by MessageOrderComparator applied to the converted messages, then posts
     * the list and writes every message to the database.
     */
    fun sortAndPublishMessages() {
        // Lists of 0 or 1 items need no sorting. Both lists are reordered together, so their
        // indexes stay aligned.
        if (conversationMessages.size > 1) {
            // zip pairs entry i of both lists, so sorting the pairs and writing them back by
            // position moves each SendBird message along with its converted message.
            conversationMessages.zip(sendbirdMessages).sortedWith(compareBy(MessageOrderComparator()) { it.first })
                .forEachIndexed { i, (message, sendbirdMessage) ->
                    conversationMessages[i] = message
                    sendbirdMessages[i] = sendbirdMessage
                }
        }
        messagesLiveData.postValue(conversationMessages)
        conversationsDbPersister.insertConversationsMessages(conversationMessages)
    }

    /** Merges a fetched page into the loaded messages: only messages not yet loaded are added. */
    fun syncMessages(messages: List<BaseMessage>, members: List<ConversationsUser>, channel: GroupChannel) {
        addMessages(messages.filterNot { isMessageLoaded(it) }, members, channel, false)
        sortAndPublishMessages()
    }

    /** The reconnect work is done once the missed messages are merged. */
    fun resumeAfterReconnect() {
        hasPendingReconnect = false
    }

    /**
     * Compares the stored string id with the SendBird numeric id as text, scanning the whole list
     * for each call.
     */
    fun isMessageLoaded(message: BaseMessage): Boolean {
        return conversationMessages.any { it.messageId == message.messageId.toString() }
    }

    /**
     * If no ProfileId is stored, a null id also counts as the own profile.
     */
    fun isOwnProfile(id: String?): Boolean {
        return id == conversationsPreference.sharedPreferences.getString("ProfileId", null)
    }

    /**
     * Runs on the main thread and only replaces the members when the url matches the open channel,
     * so members of another channel are never used for it.
     */
    fun updateChatMembers(channelUrl: String, members: List<ConversationsUser>) {
        GlobalScope.launch(Dispatchers.Main) {
            if (currentChannel?.url == channelUrl) {
                chatMembers = members
            }
        }
    }

    /**
     * On the main thread, replaces every entry whose stored SendBird message matches the sent one
     * with the converted sent message. Nothing changes when no channel is open. replaceMessageAt
     * only sets elements, so the list size stays the same during iteration.
     */
    fun onUserMessageSent(userMsg: UserMessage) {
        GlobalScope.launch(Dispatchers.Main) {
            val channel = currentChannel ?: return@launch
            sendbirdMessages.forEachIndexed { index, message ->
                if (message.isEqualToBaseMessage(userMsg)) {
                    replaceMessageAt(
                        index,
                        userMsg.toConversationsMessage(
                            chatMembers ?: ArrayList(),
                            channel,
                            conversationsPreference.sharedPreferences.getString("ProfileId", null)
                        ),
                        userMsg
                    )
                }
            }
        }
    }

    /**
     * Writes the channel's last message on the IO dispatcher, outside the caller's thread.
     */
    fun insertLastMessage(channel: GroupChannel, message: ConversationsMessage) {
        GlobalScope.launch(Dispatchers.IO) {
            conversationsDbPersister.updateLastMessage(channel.url, message)
        }
    }

    /**
     * The failed message is built on IO because it reads the database, then added at index 0 on
     * the main thread with a null SendBird entry so both lists stay aligned. This entry is not
     * written to the database here.
     */
    fun addFailedTextMessage(channelUrl: String, text: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val failedMessage = withContext(Dispatchers.IO) { buildFailedTextMessage(channelUrl, text) }
            sendbirdMessages.add(0, null)
            conversationMessages.add(0, failedMessage)
            messagesLiveData.value = conversationMessages
        }
    }

    fun addFailedExtensionMessage(channelUrl: String, extensionMessage: ExtensionMessage) {
        GlobalScope.launch(Dispatchers.Main) {
            val failedMessage =
                withContext(Dispatchers.IO) { buildFailedExtensionMessage(channelUrl, extensionMessage) }
            sendbirdMessages.add(0, null)
            conversationMessages.add(0, failedMessage)
            messagesLiveData.value = conversationMessages
        }
    }

    /**
     * Runs on IO because the channel name is read from the stored dialog.
     */
    fun trackMessageSendFailed(channelUrl: String, messageType: String) {
        GlobalScope.launch(Dispatchers.IO) {
            analyticsTracker.track(
                "Message Send Failed",
                buildMessageEventProperties(getChannelName(channelUrl), channelUrl, messageType)
            )
        }
    }

    /**
     * Builds a FAILED text entry whose id is the current time in milliseconds. Date and time come
     * from the same instant in the device zone, for example 14:30 on 5 March gives "05 Mar" and
     * "02:30 PM". chatId is the stored dialog name or "" when none is stored, and the user is null
     * when no SBId is stored.
     */
    fun buildFailedTextMessage(channelUrl: String, text: String): ConversationsMessage {
        val currentTimeMillis = System.currentTimeMillis()
        val chatId = getChannelName(channelUrl)
        val user = getChatUser(chatId)
        val date: String = ZonedDateTime.ofInstant(Instant.ofEpochMilli(currentTimeMillis), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("dd MMM"))
        val time: String = ZonedDateTime.ofInstant(Instant.ofEpochMilli(currentTimeMillis), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("hh:mm a"))
        return ConversationsMessage(
            currentTimeMillis.toString(), text, user, currentTimeMillis, date, time, chatId,
            ConversationsReadReceiptState.FAILED.value, "", TYPE_TEXT
        )
    }

    /**
     * Same as buildFailedTextMessage, but the text is the extension's message or "", and the
     * serialized extension JSON is the data with TYPE_EXTENSION as the type.
     */
    fun buildFailedExtensionMessage(channelUrl: String, extensionMessage: ExtensionMessage): ConversationsMessage {
        val currentTimeMillis = System.currentTimeMillis()
        val text = extensionMessage.message ?: ""
        val chatId = getChannelName(channelUrl)
        val user = getChatUser(chatId)
        val data = extensionMessage.serialize()
        val date: String = ZonedDateTime.ofInstant(Instant.ofEpochMilli(currentTimeMillis), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("dd MMM"))
        val time: String = ZonedDateTime.ofInstant(Instant.ofEpochMilli(currentTimeMillis), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("hh:mm a"))
        return ConversationsMessage(
            currentTimeMillis.toString(), text, user, currentTimeMillis, date, time, chatId,
            ConversationsReadReceiptState.FAILED.value, data, TYPE_EXTENSION
        )
    }

    /**
     * Returns the stored SendBird id and token in insertion order, with "" for any that are
     * missing.
     */
    fun buildChatCredentialProperties(): MutableMap<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["ChatID"] = conversationsPreference.sharedPreferences.getString("SBId", null) ?: ""
        map["ChatToken"] = conversationsPreference.sharedPreferences.getString("SBToken", null) ?: ""
        return map
    }

    // The first member whose profile id is not the current user's
    fun getOtherMemberName(channel: GroupChannel): String {
        // Returns "" when no ProfileId is stored or when every member's "id" meta data equals it.
        // A member with no "id" entry counts as the other member.
        val profileId = conversationsPreference.sharedPreferences.getString("ProfileId", null) ?: return ""
        val members = channel.members.toTypedArray().asList()
        val otherMember = members.firstOrNull { it.metaData["id"] != profileId }
        return otherMember?.nickname ?: ""
    }

    fun getOtherMemberProfileUrl(channel: GroupChannel): String {
        val profileId = conversationsPreference.sharedPreferences.getString("ProfileId", null) ?: return ""
        val members = channel.members.toTypedArray().asList()
        val otherMember = members.firstOrNull { it.metaData["id"] != profileId }
        return otherMember?.profileUrl ?: ""
    }

    /**
     * Requests the single meta data key equal to the channel url, the same key setChannelMetaFlag
     * writes; ChannelMetadataFetchListener handles the result.
     */
    fun checkChannelMetaFlag(channel: GroupChannel, source: String) {
        val keys = ArrayList<String>().apply { add(channel.url) }
        channel.getMetaData(keys, ChannelMetadataFetchListener(this, channel, source))
    }

    /**
     * With a current channel the extension is sent there directly. Otherwise the channel is
     * fetched by url, and a fetch failure calls onError and adds a FAILED entry.
     */
    fun sendExtensionMessage(
        channelUrl: String,
        extensionMessage: ExtensionMessage,
        onSuccess: () -> Unit = {},
        onError: (ConversationsNetworkError) -> Unit = {}
    ) {
        if (currentChannel != null) {
            sendExtensionToChannel(currentChannel!!, extensionMessage, {}, {})
        } else {
            GlobalScope.launch {
                getGroupChannel(channelUrl, { channel ->
                    sendExtensionToChannel(channel, extensionMessage, onSuccess, onError)
                }, { e ->
                    onError(ConversationsNetworkError(e))
                    addFailedExtensionMessage(channelUrl, extensionMessage)
                })
            }
        }
    }

    /**
     * Sends an extension as a user message and tracks it through PENDING, then sent or FAILED.
     * Without text the body is empty and push delivery is suppressed. The custom type
     * "extension_message" matches TYPE_EXTENSION, and the serialized extension is the data. The
     * pending message returned by the SDK is added at once, and the handler later replaces the
     * matching entry.
     */
    fun sendExtensionToChannel(
        channel: GroupChannel,
        extensionMessage: ExtensionMessage,
        onSuccess: () -> Unit,
        onError: (ConversationsNetworkError) -> Unit
    ) {
        lateinit var params: UserMessageParams
        params =
            if (extensionMessage.message == null || extensionMessage.message.isEmpty()) {
                UserMessageParams("").setPushNotificationDeliveryOption(BaseMessageParams.PushNotificationDeliveryOption.SUPPRESS)
            } else {
                UserMessageParams(extensionMessage.message)
            }
        params.setCustomType("extension_message")
        params.setData(extensionMessage.serialize())
        val pendingExtensionMessage: UserMessage =
            channel.sendUserMessage(
                params,
                BaseChannel.SendUserMessageHandler { userMessage, e ->
                    if (e != null) {
                        val networkError = ConversationsNetworkError(e)
                        onError(networkError)

                        // If failed, mark message as failed message
                        val mappedSuccessIndex: Int =
                            sendbirdMessages.indexOfFirst { bm ->
                                bm?.isEqualToBaseMessage(userMessage) ?: false
                            }

                        if (mappedSuccessIndex >= 0) {

                            // Replace in List
                            val conversationMessage =
                                userMessage.toConversationsMessage(
                                    chatMembers ?: ArrayList(),
                                    channel,
                                    conversationsPreference.sharedPreferences.getString("ProfileId", null)
                                )
                            conversationMessage?.readReceipt =
                                ConversationsReadReceiptState.FAILED.value

                            // Keep the id of the pending message
                            conversationMessage?.messageId =
                                conversationMessages[mappedSuccessIndex].messageId
                            replaceMessageAt(
                                mappedSuccessIndex, conversationMessage, userMessage
                            )
                        }
                        trackMessageSendFailed(channel.url, TYPE_EXTENSION)
                        reportError(
                            e.message ?: "Send User Message error", "Sending User Message"
                        )
                        return@SendUserMessageHandler
                    } else {
                        // Success: every matching entry is replaced by the confirmed message. The
                        // old database row is deleted first because the id changes from the
                        // request id to the SendBird id. Then the channel's last message is
                        // updated, and group booking channels get their meta flag checked.
                        onSuccess()

                        sendbirdMessages.forEachIndexed { index: Int, message: BaseMessage? ->
                            if (message.isEqualToBaseMessage(userMessage)) {

                                // Same message, replace it with the sent one.
                                val conversationMessage =
                                    userMessage.toConversationsMessage(
                                        chatMembers ?: ArrayList(),
                                        channel,
                                        conversationsPreference.sharedPreferences.getString("ProfileId", null)
                                    )
                                val oldMessage = conversationMessages[index]
                                conversationsDbPersister.deleteConversationsMessage(oldMessage)
                                sendbirdMessages[index] = userMessage
                                conversationMessages[index] = conversationMessage!!
                                messagesLiveData.postValue(conversationMessages)
                                conversationsDbPersister.insertConversationsMessage(conversationMessage)
                                insertLastMessage(channel, conversationMessage)
                                if (channel.customType == conversationsGroupBookingConfig.channelType) {
                                    checkChannelMetaFlag(channel, "Extension")
                                }
                            }
                        }
                    }
                }
            )
        addOutgoingMessage(channel, pendingExtensionMessage)
    }

    /**
     * Deletes the old row before inserting the new one because the message id may differ between
     * the two. setValue means this must run on the main thread, and a null message throws on the
     * non-null assertion.
     */
    fun replaceMessageAt(index: Int, message: ConversationsMessage?, baseMessage: BaseMessage) {
        val oldMessage = conversationMessages[index]
        conversationsDbPersister.deleteConversationsMessage(oldMessage)
        sendbirdMessages[index] = baseMessage
        conversationMessages[index] = message!!
        messagesLiveData.value = conversationMessages
        conversationsDbPersister.insertConversationsMessage(message)
    }

    /**
     * Sends an error event with its message, a context label and the connection type. Any state
     * other than WiFi is reported as "Data". ChatIdentifier is added only when the open channel
     * has channel data with an id.
     */
    fun reportError(message: String, context: String) {
        val params =
            mutableMapOf<String, String>().apply {
                put("ErrorMessage", message)
                put("ErrorContext", context)
                put(
                    "InternetConnectionType",
                    if (this@SendBirdClient.context.isWifiConnected()) "WiFi" else "Data"
                )
                currentChannel?.let { channels ->
                    channels.getChannelData()?.id?.let {
                        put(
                            "ChatIdentifier",
                            it
                        )
                    }
                }
            }
        analyticsTracker.track("Sendbird Error Tracking", params)
    }

    /**
     * Shows a just-sent message as PENDING at index 0 of both lists, keyed by the SDK request id
     * until the server confirms it. Uses setValue, so callers must be on the main thread. A
     * message that cannot be converted throws on the non-null assertion.
     */
    internal fun addOutgoingMessage(channel: GroupChannel, userMsg: UserMessage) {
        val conversationMessage =
            userMsg.toConversationsMessage(
                chatMembers ?: ArrayList(),
                channel,
                conversationsPreference.sharedPreferences.getString("ProfileId", null)
            )
        conversationMessage?.readReceipt = ConversationsReadReceiptState.PENDING.value

        // The request id identifies the message until SendBird confirms it
        conversationMessage?.messageId = userMsg.requestId

        sendbirdMessages.add(0, userMsg)
        conversationMessages.add(0, conversationMessage!!)
        messagesLiveData.value = conversationMessages
        conversationsDbPersister.insertConversationsMessage(conversationMessage)
    }

    /**
     * Reads the stored dialog for the url and returns its name, or "" when no dialog is stored.
     */
    private fun getChannelName(channelUrl: String): String {
        val dialog: ConversationsChatDialog? = conversationsDbPersister.getChatDialog(channelUrl)
        return dialog?.chatDialogName ?: ""
    }

    /**
     * Returns null without a database read when no SBId is stored or it is blank.
     */
    private fun getChatUser(chatId: String): ConversationsUser? {
        val sendbirdId = conversationsPreference.sharedPreferences.getString("SBId", null) ?: ""
        return if (!sendbirdId.isBlank()) {
            conversationsDbPersister.getChatUser(chatId, sendbirdId)
        } else null
    }

    // Resume messages from Cache for syncing (on Reconnect)
    fun syncMessagesFromCache() {
        // The first FAILED entry in list order gives the anchor, its id parsed as a Long; locally
        // built failed entries use their creation time in milliseconds as id. With no failed entry
        // the anchor is 0. The request asks for 0 messages before the anchor and up to 40 after
        // it, and NextMessagesCallback receives them.
        currentChannel?.let { channel ->
            // Find first FAILED message, sync messages after message timestamp
            val failedMessage =
                conversationMessages.firstOrNull { message ->
                    message.readReceipt ==
                        ConversationsReadReceiptState.FAILED.value
                }
            val messageTs: Long =
                if (failedMessage?.messageId != null) {
                    failedMessage.messageId.toLong()
                } else {
                    0L
                }
            channel
                .getPreviousAndNextMessagesById(
                    messageTs,
                    0,
                    MESSAGE_LIMIT.toInt(),
                    false,
                    BaseChannel.MessageTypeFilter.ALL,
                    NextMessagesCallback(channel, this)
                )
        }
    }

    override fun onReconnectStarted() {
        ChatLogger.info("Conversations", "Sendbird onReconnectStarted")
    }

    /**
     * After a reconnect the unread total is recomputed and, when flagged, the channel list is
     * refetched. An empty message list triggers a full reload of the open channel, which needs
     * both a current channel and saved members. A non-empty list is synced forward instead.
     */
    override fun onReconnectSucceeded() {
        ChatLogger.info("Conversations", "Sendbird onReconnectSucceeded")
        mutableBoolean.value = true
        unreadCountLiveData.value =
            SendBird.getSubscribedCustomTypeUnreadMessageCount(CHANNEL_TYPE_C2C) + SendBird.getSubscribedCustomTypeUnreadMessageCount(CHANNEL_TYPE_GROUP_BOOKING) + SendBird.getSubscribedCustomTypeUnreadMessageCount(
                CHANNEL_TYPE_PEER_TO_BOT
            )
        if (hasPendingReconnect) {
            GlobalScope.launch { getAllChannels() }
        }
        if (conversationMessages.isEmpty()) {
            // Reload messages if no messages are available on the current channel.
            val channel = currentChannel
            if (channel != null) {
                val members = chatMembers
                if (members != null) {
                    loadChannelMessages(channel.url, members)
                }
            }
        } else {
            syncMessagesFromCache()
        }
    }

    override fun onReconnectFailed() {
        ChatLogger.info("Conversations", "Sendbird onReconnectFailed")
        reportError("Reconnect error", "Sendbird Reconnect")
    }

    /**
     * Handles a new message in any channel. Only C2C-enabled known types or the configured group
     * booking type are processed, and a null message only sets the flag. For the open channel the
     * message is added at index 0 and stored. Every accepted channel gets its last message
     * updated. Other channels can get a notification. Group booking channels also get their stored
     * unread count refreshed.
     */
    override fun onMessageReceived(channel: BaseChannel?, message: BaseMessage?) {
        val customType: String = (channel as GroupChannel).customType
        if ((conversationsC2CChatConfig.c2cChatEnabled && isKnownChannelType(customType))
            || customType == conversationsGroupBookingConfig.channelType
        ) {
            val baseChannel: GroupChannel = channel
            if (message != null) {
                // Conversion needs a members list, so an empty one stands in when no channel has
                // set it.
                if (chatMembers == null) chatMembers =
                    ArrayList()
                val conversationMessage =
                    message.toConversationsMessage(
                        chatMembers!!,
                        baseChannel,
                        conversationsPreference.sharedPreferences.getString("ProfileId", null)
                    )
                if (conversationMessage != null) {
                    if (baseChannel.url == currentChannel?.url) {

                        sendbirdMessages.add(0, message)
                        conversationMessages.add(0, conversationMessage)
                        messagesLiveData.value =
                            conversationMessages

                        // Add message to database
                        conversationsDbPersister.insertConversationsMessage(conversationMessage)
                    }
                    insertLastMessage(baseChannel, conversationMessage)
                    val baseChannelType: String = baseChannel.customType
                    if ((conversationsC2CChatConfig.c2cChatEnabled && isKnownChannelType(baseChannelType))
                        || baseChannel.customType == conversationsGroupBookingConfig.channelType
                    ) {
                        // Notification only for a channel that is not open, whose converted
                        // message has a chat id, and whose sender is not the current profile.
                        if (baseChannel.url != currentChannel?.url && conversationMessage.chatId != "") {
                            // Send message received notification to user if they are not on same
                            // screen as the message
                            val userMessage = message as UserMessage?
                            val messageText: String = userMessage?.message ?: ""
                            val conversationsRepository = ConversationsRepository.getInstance()!!
                            val senderId: String? = userMessage?.sender?.metaData!!["id"]
                            val currentRepository = ConversationsRepository.getInstance()
                            if (senderId != currentRepository?.conversationsPreferences?.sharedPreferences
                                    ?.getString("ProfileId", null)
                            ) {
                                var senderName: String?
                                if (baseChannel.customType == conversationsRepository.conversationsGroupBookingConfig.channelType) {
                                    // Group booking channels take the sender name from the
                                    // channel; others look up the sender's chat id by profile id.
                                    senderName = ConversationsNotificationHandler2.getSenderName(baseChannel)
                                } else {
                                    senderName =
                                        if (senderId != null) {
                                            // runBlocking blocks the callback thread until the
                                            // lookup returns.
                                            runBlocking { ConversationsRepository.getInstance()?.getChatIdForProfile(senderId) }
                                        } else {
                                            ""
                                        }
                                    // Without a chat id the name falls back to "+" followed by the
                                    // country code and phone from the sender's meta data, for
                                    // example "CC" and "NNN" give "+CCNNN", or "?" if either is
                                    // missing.
                                    if (senderName.isNullOrEmpty()) {
                                        val countryCode: String? =
                                            (message as UserMessage).sender?.metaData!!["country_code"]
                                        val phoneNumber: String? = message.sender?.metaData!!["phone"]
                                        senderName = if (countryCode != null && phoneNumber != null) {
                                            "+" + countryCode + phoneNumber
                                        } else {
                                            "?"
                                        }
                                    }
                                }
                                // Group booking notifications are keyed by channel url, others by
                                // the channel data id or "".
                                val channelId: String =
                                    if (baseChannel.customType == conversationsRepository.conversationsGroupBookingConfig.channelType) {
                                        baseChannel.url
                                    } else {
                                        baseChannel.getChannelData()?.id ?: ""
                                    }
                                val appRepository = ConversationsRepository.getInstance()
                                // Icon choice: the group booking config's icon when that config
                                // exists, else the C2C icon when C2C chat is enabled, else 0.
                                val notificationIcon: Int = when {
                                    appRepository?.conversationsGroupBookingConfig != null ->
                                        appRepository.conversationsGroupBookingConfig.notificationIcon
                                    appRepository?.conversationsC2CChatConfig?.c2cChatEnabled == true ->
                                        appRepository.conversationsC2CChatConfig!!.iconRes
                                    else -> 0
                                }
                                ChatNotificationBuilder(channelHelper.context, notificationIcon).show(
                                    channelId,
                                    senderName ?: "?",
                                    messageText,
                                    baseChannel.customType ?: "",
                                    baseChannel.name ?: ""
                                )
                            }
                        }
                    }
                    sendBirdMessagesLiveData.value = true
                }
            } else {
                sendBirdMessagesLiveData.value = true
            }
        }
        // Runs for every message event in a group booking channel, even when the message is null.
        if (customType == conversationsGroupBookingConfig.channelType) {
            val channelUrl: String? = channel.url
            val count: Int = channel.unreadMessageCount
            if (channelUrl != null) {
                conversationsDbPersister.updateUnreadCount(channelUrl, count)
            }
        }
    }

    /**
     * For the open channel, marks as READ each message that no member still has unread. A channel
     * with one member never marks messages read. For example, with 3 members a receipt count of 1
     * leaves the message unread and 0 marks it READ. FAILED and already-READ entries are skipped,
     * each change is written to the database, and the list is republished only if something
     * changed.
     */
    override fun onReadReceiptUpdated(sender: GroupChannel?) {
        if (sender?.url
                == currentChannel?.url
        ) {
            var refreshMessages = false
            // Null SendBird entries are locally added failed messages and are skipped; the index
            // still matches conversationMessages.
            sendbirdMessages.forEachIndexed { i, message ->
                if (message != null) {
                    // A message counts as read when no member still has it unread
                    val isRead =
                        if ((sender?.memberCount ?: 0) > 1) {
                            sender?.getReadReceipt(message)!! <= 0
                        } else {
                            false
                        }
                    if (isRead &&
                        conversationMessages[i].readReceipt != ConversationsReadReceiptState.READ.value &&
                        conversationMessages[i].readReceipt != ConversationsReadReceiptState.FAILED.value
                    ) {

                        // Update list
                        conversationMessages[i].readReceipt =
                            ConversationsReadReceiptState.READ.value
                        val readState = ConversationsReadReceiptState.READ.value
                        val messageId = conversationMessages[i].messageId
                        conversationsDbPersister.updateReadReceipt(readState, messageId)
                        refreshMessages = true
                    }
                }
            }

            // Update readStatus
            if (refreshMessages) {
                messagesLiveData.value = conversationMessages
            }
        }
    }

    /**
     * Ignored when no channel is open or the event is for another channel. Members without an "id"
     * meta data entry are left out, and an empty list is published when nobody types.
     */
    override fun onTypingStatusUpdated(group: GroupChannel?) {
        val current = currentChannel ?: return
        val typingMembers = ArrayList<String>()
        val channel = group!!
        if (channel.url == current.url) {
            val typingUsers = channel.typingMembers
            if (typingUsers.isNotEmpty()) {
                channel.typingMembers.forEach { typingUser ->
                    val typingMember: String? = typingUser.metaData["id"]
                    typingMember?.let { member -> typingMembers.add(member) }
                }
            }
            typingMembersLiveData.value = typingMembers
        }
    }

    /**
     * Publishes the joined user, then stores the channel as a conversation when its type is known
     * and its channel data has an id. C2C channels without a last message are not stored; other
     * types are stored even when empty.
     */
    override fun onUserJoined(channel: GroupChannel, user: User) {
        channelDataLiveData.value = user.toMember()
        val channelType: String = channel.customType
        if (isKnownChannelType(channelType)) {
            val data: ChannelData? = channel.getChannelData()
            if (data != null) {
                val id: String? = data.id
                if (id != null) {
                    val name: String = channel.name
                    val type: String = channel.customType
                    val unreadCount: Int = channel.unreadMessageCount
                    val sendbirdUrl: String = channel.url
                    val message: Message? = buildNetworkMessage(channel)
                    val createdBy: String = data.createdBy ?: ""
                    val members: List<Member> = channel.toMemberList()
                    val timestamp: Long = channel.createdAt
                    if (channel.customType != CHANNEL_TYPE_C2C || channel.lastMessage != null) {
                        val channelData =
                            Channel(id, name, type, unreadCount, sendbirdUrl, message, createdBy, members, timestamp)
                        conversationsDbPersister.insertConversations(
                            listOf(channelData),
                            conversationsPreference.sharedPreferences.getString("ProfileId", null),
                            conversationsGroupBookingConfig.channelType
                        )
                    }
                }
            }
        }
    }

    /**
     * Publishes the leaving user's id. For a channel with channel data and an id: if the current
     * SendBird user left, the unread total is recomputed and the dialog is deleted on IO;
     * otherwise only that member is removed from the stored channel.
     */
    override fun onUserLeft(channel: GroupChannel, user: User) {
        userIdLiveData.value = user.userId
        if (!channel.data.isNullOrBlank()) {
            val id: String? =
                channel
                    .getChannelData()
                    ?.id
            if (id != null) {
                if (user.userId
                        == conversationsPreference.sharedPreferences.getString("SBId", null)
                ) {
                    val actualUnreadCount: Int =
                        SendBird.getSubscribedCustomTypeUnreadMessageCount(CHANNEL_TYPE_C2C) + SendBird.getSubscribedCustomTypeUnreadMessageCount(
                            CHANNEL_TYPE_GROUP_BOOKING
                        ) + SendBird.getSubscribedCustomTypeUnreadMessageCount(CHANNEL_TYPE_PEER_TO_BOT)
                    unreadCountLiveData.value = actualUnreadCount
                    GlobalScope.launch(Dispatchers.IO) {
                        conversationsDbPersister.deleteChatDialog(id)
                    }
                } else {
                    val userId: String = user.userId
                    conversationsDbPersister.removeChannelMember(id, userId)
                }
            }
        }
    }

    /**
     * Any channel change recomputes the unread total across the three custom types.
     */
    override fun onChannelChanged(channel: BaseChannel) {
        unreadCountLiveData.value =
            SendBird.getSubscribedCustomTypeUnreadMessageCount(CHANNEL_TYPE_C2C) + SendBird.getSubscribedCustomTypeUnreadMessageCount(CHANNEL_TYPE_GROUP_BOOKING) + SendBird.getSubscribedCustomTypeUnreadMessageCount(
                CHANNEL_TYPE_PEER_TO_BOT
            )
    }

    /**
     * The default channel is the one current at call time. Exceptions from the repository call and
     * from onSuccess itself are both caught and passed to onError.
     */
    fun getChannelDetails(
        channelId: String,
        onSuccess: (ChannelDetails) -> Unit,
        onError: (ConversationsNetworkError) -> Unit,
        channel: GroupChannel? = currentChannel
    ) {
        GlobalScope.launch {
            try {
                onSuccess(repository.getChannelDetails(channelId, channel))
            } catch (e: Exception) {
                onError(ConversationsNetworkError(e))
            }
        }
    }

    /**
     * Fetches the channel first and uses its channel data id, or "" when it has none; a fetch
     * failure goes to onError.
     */
    fun getChannelDetailsByUrl(
        channelUrl: String,
        onSuccess: (ChannelDetails) -> Unit,
        onError: (ConversationsNetworkError) -> Unit
    ) {
        GlobalScope.launch {
            getGroupChannel(channelUrl, { channel ->
                getChannelDetails(channel.getChannelData()?.id ?: "", onSuccess, onError, channel)
            }, { e -> onError(ConversationsNetworkError(e)) })
        }
    }

    /** Refreshes the channel's details, then hands the channel itself to onSuccess. */
    fun fetchChannelInfo(
        channelId: String,
        onSuccess: (GroupChannel) -> Unit,
        onError: (ConversationsNetworkError) -> Unit,
        channel: GroupChannel?
    ) {
        // The fetched details are discarded. A null channel is reported as "Channel not found"
        // only after the details request succeeds.
        getChannelDetails(channelId, {
            if (channel != null) onSuccess(channel) else onError(ConversationsNetworkError(Throwable("Channel not found")))
        }, onError, channel)
    }

    companion object {
        private const val CHANNEL_TYPE_C2C = "personal"
        private const val CHANNEL_TYPE_GROUP_BOOKING = "group"
        private const val CHANNEL_TYPE_PEER_TO_BOT = "bot"
        const val TYPE_TEXT = "text_message"
        const val TYPE_EXTENSION = "extension_message"
        /**
         * Page size for loading and syncing messages.
         */
        private const val MESSAGE_LIMIT = 40L
        /**
         * Milliseconds between connection state checks while connecting.
         */
        private const val CONNECTION_RETRY_INTERVAL = 1000L

        /**
         * These read the SDK's state on every access; nothing is cached.
         */
        val isConnecting: Boolean
            get() = SendBird.getConnectionState() == SendBird.ConnectionState.CONNECTING

        val isConnectionOpen: Boolean
            get() = SendBird.getConnectionState() == SendBird.ConnectionState.OPEN

        val isConnectionClosed: Boolean
            get() = SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED

        /**
         * Same three-type sum the handlers assign to unreadCountLiveData.
         */
        fun getTotalUnreadCount(): Int {
            return SendBird.getSubscribedCustomTypeUnreadMessageCount(CHANNEL_TYPE_C2C) + SendBird.getSubscribedCustomTypeUnreadMessageCount(CHANNEL_TYPE_GROUP_BOOKING) +
                SendBird.getSubscribedCustomTypeUnreadMessageCount(CHANNEL_TYPE_PEER_TO_BOT)
        }

        suspend fun initSendbird() {
            // Disconnects, with SendbirdDisconnectListener receiving the result.
            SendBird.disconnect(SendbirdDisconnectListener)
        }

        /**
         * Returns null unless the last message is a UserMessage. A message with an empty custom
         * type is typed TYPE_TEXT, otherwise its custom type is used.
         */
        fun buildNetworkMessage(channel: GroupChannel): Message? {
            var message: Message? = null
            val lastMessage = channel.lastMessage
            if (lastMessage != null && lastMessage is UserMessage) {
                val messageType: String =
                    if (lastMessage.customType.isEmpty()) TYPE_TEXT else lastMessage.customType
                message = Message(lastMessage.messageId.toString(), lastMessage.message, lastMessage.createdAt, messageType)
            }
            return message
        }

        // Stores the channel url as a flag in the channel's meta data
        fun setChannelMetaFlag(channel: GroupChannel) {
            // Writes the channel url as key with "true" as value, the key checkChannelMetaFlag
            // reads.
            val metaData = HashMap<String, String>()
            metaData[channel.url] = "true"
            channel.createMetaData(metaData, ChannelMetadataUpdateLogger)
        }

        /**
         * Insertion-ordered map so events keep a fixed key order; null values are kept.
         */
        fun buildMessageEventProperties(
            orderId: String?,
            channelUrl: String?,
            type: String?
        ): MutableMap<String, String?> {
            val map: MutableMap<String, String?> = LinkedHashMap()
            map["OrderID"] = orderId
            map["ChannelURL"] = channelUrl
            map["Type"] = type
            return map
        }

        /**
         * Returns the matching user's id or "" when none matches.
         */
        fun findUserId(users: List<ConversationsUser>, userId: String?): String {
            val foundId = users.firstOrNull { it.userId == userId }?.userId ?: ""
            return if (foundId.isNotEmpty()) foundId else ""
        }

        private fun isKnownChannelType(channelType: String): Boolean {
            return channelType == CHANNEL_TYPE_C2C || channelType == CHANNEL_TYPE_GROUP_BOOKING ||
                channelType == CHANNEL_TYPE_PEER_TO_BOT
        }

        /**
         * Builds the JSON stored as message data. The payload key is left out when the payload is
         * null.
         */
        private fun ExtensionMessage.serialize(): String {
            val jsonObject = JSONObject()
            jsonObject.put("id", extensionId)
            jsonObject.put("message_id", extensionMessageId)
            jsonObject.put("version", extensionVersion)
            payload?.let { jsonObject.put("payload", payload) }
            return jsonObject.toString()
        }
    }
}
