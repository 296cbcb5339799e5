/*
 * Combines a Retrofit/RxJava API, the local conversations database and a SendBird chat client into
 * one entry point for chat features. Building the object creates a dependency component and
 * injects the API service into it, but sendBirdClient has to be assigned from outside before any
 * SendBird-backed method runs. Opening a group booking chat runs as a chain: stored credentials
 * are checked (or fetched from the own profile), a channel URL is reused or created, the client
 * connects, the channel is refreshed and a chat dialog is saved, and the
 * GroupBookingChannelListener is told the outcome. Contact, notification and channel-list methods
 * are thin reads and writes on the database DAOs. A static instance in the companion lets the
 * analytics helpers reach the tracker without a reference.
 */
package com.obvaria.conversations

import app.core.ChatLogger
import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import app.core.AnalyticsTracker3
import app.core.BlockedUserCheckCallback
import app.core.C2cChatConfig
import app.core.ChannelDetails
import app.core.ComponentProvider
import app.core.ConversationsApi2
import app.core.ConversationsComponent
import app.core.ConversationsDbPersister
import app.core.ConversationsInjector
import common.ConversationsPreferences
import app.core.DeviceContact
import app.core.ExtensionHost
import app.core.ChatNotificationGroupWithMessages
import app.core.ConversationsChatDialogWithUsers
import app.core.GroupBookingChannelListener
import app.core.GroupBookingConfig
import app.core.IoDispatchers
import app.core.Logger2
import app.core.OwnProfileMapper
import app.core.SendBirdClient
import app.core.chunked
import app.core.distinctLiveData
import app.core.isNetworkConnected
import com.obvaria.conversations.database.ConversationsDatabase
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversations.network.ConversationsNetworkModule
import com.obvaria.conversations.network.CreateChannelRequest
import com.obvaria.conversations.network.CreateGroupBookingChannelRequest
import com.obvaria.conversations.network.CreateGroupBookingChannelResponse
import com.obvaria.conversations.network.GetOwnProfileResponse
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.Retrofit
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The serviceType property is stored but never read inside this class; the group booking methods
 * take their own serviceType argument.
 */
class ConversationsRepository(
    var conversationsPreferences: ConversationsPreferences,
    var conversationsDatabase: ConversationsDatabase,
    var serviceType: Int,
    retrofit: Retrofit,
    var analyticsTracker: AnalyticsTracker3,
    var conversationsC2CChatConfig: C2cChatConfig,
    var conversationsGroupBookingConfig: GroupBookingConfig,
    private val context: Context,
    private val enabled: Boolean
) : ComponentProvider {

    /**
     * Filled by conversationsDeps.injectRepository in the init block, so it is ready once the
     * constructor returns.
     */
    @Inject
    lateinit var conversationsApiService: ConversationsApi2
    /**
     * Nothing in this class assigns this, and it is not injected. Any method that reaches
     * sendBirdClient before the owner sets it throws UninitializedPropertyAccessException.
     */
    lateinit var sendBirdClient: SendBirdClient

    var listeners: MutableList<ExtensionHost.ExtensionItem> = mutableListOf()
    val isConnected = MutableLiveData<Boolean>()
    /**
     * Shares the database passed to the constructor, so rows it writes are visible to the DAO
     * reads further down.
     */
    val dataAccess = ConversationsDbPersister(conversationsDatabase)
    /**
     * Property initializers run in declaration order before the init block below. This component
     * therefore exists by the time injectRepository runs, and the init block must stay after it.
     */
    private var conversationsDeps: ConversationsComponent = ConversationsInjector
        .newBuilder()
        .setNetworkModule(ConversationsNetworkModule(retrofit))
        .build()

    init {
        conversationsDeps.injectRepository(this)
    }

    interface ConversationsListener {
        fun onChatEvent(context: ConversationsContext)
        fun onChatError(error: ConversationsNetworkError)
    }

    /**
     * connectForGroupBookingChat calls onConnectionStarted first and then exactly one of the other
     * two. When offline it calls only onConnectionFailed, without onConnectionStarted.
     */
    interface ConnectionListener {
        @Throws(JSONException::class)
        fun onConnectionSucceeded()

        fun onConnectionFailed(error: ConversationsNetworkError)

        fun onConnectionStarted()
    }

    override fun getComponent(): ConversationsComponent {
        return conversationsDeps
    }

    companion object {
        /**
         * LinkedHashMap keeps the insertion order, so trackers receive the keys in a fixed order.
         * For example ("group", 3, "abc", "Team") gives ChatType=group, GroupCount=3,
         * ChatIdentifier=abc, GroupName=Team.
         */
        fun createChatParams(chatType: String, groupCount: Int, chatIdentifier: String, groupName: String): Map<String, Any> {
            val params = LinkedHashMap<String, Any>()
            params["ChatType"] = chatType
            params["GroupCount"] = groupCount
            params["ChatIdentifier"] = chatIdentifier
            params["GroupName"] = groupName
            return params
        }

        /**
         * The lint suppression is needed because the held repository keeps a Context. Until
         * setInstance is called, getInstance returns null and the report helpers below do nothing.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: ConversationsRepository? = null

        fun setInstance(repository: ConversationsRepository) {
            instance = repository
        }

        fun getInstance(): ConversationsRepository? {
            return this.instance
        }

        /** Every contact except the own profile, for loaders run off the main thread. */
        @JvmStatic
        fun getAllContacts(repository: ConversationsRepository): List<ContactDetailsForList> = repository.getContactsExcluding()

        /**
         * Silently a no-op when no instance has been set, because of the safe calls.
         */
        fun reportChatFailed(orderNumber: String) {
            ConversationsRepository.getInstance()?.analyticsTracker?.track(
                "Chat Failed",
                mutableMapOf(
                    "OrderNumber" to orderNumber
                )
            )
        }

        /**
         * AttemptCount is always sent as 1; callers cannot pass another value.
         */
        fun reportChannelCreated(orderId: String, channelUrl: String) {
            ConversationsRepository.getInstance()?.analyticsTracker?.track(
                "Channel Creation",
                mutableMapOf(
                    "AttemptCount" to 1,
                    "OrderID" to orderId,
                    "ChannelURL" to channelUrl
                )
            )
        }
    }

    /**
     * Bridges the Rx call into a coroutine. The first onNext resumes with the profile, and onError
     * resumes with a failure that the suspended caller receives as a thrown exception. The
     * subscriber runs on the main thread, but the caller continues on its own dispatcher.
     */
    suspend fun fetchOwnProfile() = suspendCoroutine<GetOwnProfileResponse> { cont ->
        conversationsApiService.conversationsApi.getOwnProfile()
            .compose(OwnProfileMapper<GetOwnProfileResponse>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<GetOwnProfileResponse>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    cont.resumeWith(Result.failure(e))
                }

                override fun onNext(t: GetOwnProfileResponse) {
                    cont.resume(t)
                }
            })
    }

    fun sendExtensionMessage(
        conversationsContext: ConversationsContext,
        extensionMessage: ExtensionMessage
    ) {
        // Uses the channel's dialogChatUrl, and the default no-op success and error callbacks of
        // the overload below.
        sendExtensionMessage(conversationsContext.channel.dialogChatUrl, extensionMessage)
    }

    fun sendExtensionMessage(
        channelUrl: String,
        extensionMessage: ExtensionMessage,
        onSuccess: () -> Unit = {},
        onError: (ConversationsNetworkError) -> Unit = {}
    ) {
        sendBirdClient.sendExtensionMessage(
            channelUrl,
            extensionMessage,
            onSuccess,
            onError
        )
    }

    fun fetchChannel(
        channelId: String,
        onSuccess: (ChannelDetails) -> Unit,
        onError: (ConversationsNetworkError) -> Unit
    ) {
        sendBirdClient.getChannelDetailsByUrl(
            channelId,
            onSuccess,
            onError
        )
    }

    /**
     * The channel's details from the server; image and sender name come from the open SendBird
     * channel, empty without one. Blocks until the request finishes.
     */
    fun getChannelDetails(channelId: String, channel: GroupChannel?): ChannelDetails {
        // toBlocking().first() holds the calling thread until the API answers, so this must not
        // run on the main thread. A failed request surfaces as an exception here and no
        // ChannelDetails is built.
        val data = conversationsApiService.conversationsApi.getChannelDetails(channelId).toBlocking().first().data
        // Missing createdBy becomes "" and missing members an empty list, so ChannelDetails never
        // receives those as null.
        return ChannelDetails(
            data.id,
            data.sendbirdUrl,
            data.type,
            data.name,
            channel?.let { sendBirdClient.getOtherMemberProfileUrl(it) } ?: "",
            data.createdBy ?: "",
            data.members ?: emptyList(),
            data.unreadCount,
            channel?.let { sendBirdClient.getOtherMemberName(it) } ?: ""
        )
    }

    fun refreshChannel(
        channelId: String,
        onSuccess: (ChannelDetails) -> Unit,
        onError: (ConversationsNetworkError) -> Unit
    ) {
        sendBirdClient.getChannelDetails(
            channelId,
            onSuccess,
            onError
        )
    }

    fun createChatChannel(memberIds: List<String>?, channelName: String, channelType: String, onSuccess: (ChannelResponse) -> Unit, onError: (Throwable) -> Unit) {
        // A null member list returns at once, and neither onSuccess nor onError is called.
        if (memberIds == null) {
            return
        }
        // A fresh random UUID is sent as the channel URL, so each call asks the server for a new
        // channel, even with the same members.
        val generatedChannelUrl = UUID.randomUUID().toString()
        conversationsApiService.conversationsApi.createChatChannel(channelType, generatedChannelUrl, CreateChannelRequest(memberIds, channelName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ChannelResponse>() {
                override fun onCompleted() {}

                override fun onError(error: Throwable) {
                    val errorMessage = "CreateChannelError:${error.message}"
                    ChatLogger.error("Conversations", errorMessage, error)
                    onError(error)
                }

                override fun onNext(response: ChannelResponse) {
                    ChatLogger.info("Conversations", "CreateChannelSuccess")
                    // GroupCount is one more than memberIds, e.g. two member ids are reported as
                    // 3. The identifier comes from the server response, not from the generated
                    // UUID.
                    analyticsTracker.track("New Chat Created", createChatParams(channelType, memberIds.size + 1, response.data.id, channelName))
                    onSuccess(response)
                }
            })
    }

    fun getChatIdForProfile(profileId: String): String? = conversationsDatabase.contactDao().getChatId(profileId)

    /**
     * Looks up a channel URL already stored for this order on the database context first. A
     * non-blank URL is reused without a network call, and onSuccess then runs on the coroutine's
     * thread. The server path delivers its callbacks on the main thread.
     */
    private suspend fun createGroupBookingChannel(
        userType: String,
        orderId: String,
        serviceType: Int,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val channelUrl = withContext(IoDispatchers.getDbContext()) {
            conversationsDatabase.chatMessageDao.getChannelUrlForOrder(orderId)
        }
        if (!channelUrl.isNullOrBlank()) {
            onSuccess(channelUrl)
        } else {
            conversationsApiService.conversationsApi.createGroupBookingChatChannel(
                userType,
                CreateGroupBookingChannelRequest(orderId, serviceType)
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<CreateGroupBookingChannelResponse>() {
                    override fun onCompleted() {}

                    override fun onNext(t: CreateGroupBookingChannelResponse?) {
                        // A null response is reported as a NullPointerException through onError. A
                        // non-null response passes its channelUrl to onSuccess when data and
                        // channelUrl are present.
                        t?.data?.channelUrl?.let { channelUrl -> onSuccess(channelUrl) }
                        if (t == null) {
                            onError(NullPointerException())
                        }
                    }

                    override fun onError(e: Throwable) {
                        onError(e)
                    }
                })
        }
    }

    /**
     * The started callback fires synchronously on the caller's thread, before the background
     * coroutine begins.
     */
    fun initGroupBookingChat(
        userType: String,
        orderId: String,
        serviceType: Int,
        groupBookingListener: GroupBookingChannelListener
    ) {
        groupBookingListener.onGroupBookingChannelCreationStarted()
        GlobalScope.launch(Dispatchers.IO) {
            // Both branches end in the same createGroupBookingChannel call. The else branch first
            // stores the SendBird id, token and profile id so that later calls take the first
            // branch.
            if (conversationsPreferences.hasSendbirdCredentials()) {
                createGroupBookingChannel(
                    userType = userType,
                    orderId = orderId,
                    serviceType = serviceType,
                    onSuccess = getCreateGroupBookingChannelOnSuccess(this@ConversationsRepository, orderId, groupBookingListener),
                    onError = getCreateGroupBookingChannelOnError(this@ConversationsRepository, orderId, groupBookingListener)
                )
            } else {
                // Without stored SendBird credentials, load them from the own profile first
                try {
                    // Any exception from the profile fetch, from saving the credentials, or from
                    // the stored-URL lookup inside createGroupBookingChannel lands in the catch
                    // and reaches the listener as a creation error.
                    val ownProfileResponse = fetchOwnProfile()
                    conversationsPreferences.saveSendbirdCredentials(
                        ownProfileResponse.data.sendbirdId,
                        ownProfileResponse.data.sendbirdToken,
                        ownProfileResponse.data.id
                    )
                    createGroupBookingChannel(
                        userType = userType,
                        orderId = orderId,
                        serviceType = serviceType,
                        onSuccess = getCreateGroupBookingChannelOnSuccess(this@ConversationsRepository, orderId, groupBookingListener),
                        onError = getCreateGroupBookingChannelOnError(this@ConversationsRepository, orderId, groupBookingListener)
                    )
                } catch (e: Exception) {
                    ChatLogger.error("Conversations", "Get own profile failed", e)
                    groupBookingListener.onGroupBookingChannelCreationError(ConversationsNetworkError(e))
                }
            }
        }
    }

    /**
     * A channel URL is only usable after the client connects, so the refresh waits for
     * onConnectionSucceeded. The listener is given channelDetails.channelUrl from the refreshed
     * details, not the URL that was passed in.
     */
    private fun getCreateGroupBookingChannelOnSuccess(
        repository: ConversationsRepository,
        orderId: String,
        groupBookingListener: GroupBookingChannelListener
    ): (String) -> Unit = { channelUrl ->
        repository.connectForGroupBookingChat(orderId, object : ConnectionListener {
            override fun onConnectionSucceeded() {
                repository.refreshChannel(
                    channelUrl,
                    onSuccess = { channelDetails ->
                        repository.createGroupBookingChatDialog(orderId, channelDetails)
                        groupBookingListener.onGroupBookingChannelCreationSuccess(channelDetails.channelUrl)
                    },
                    onError = { error ->
                        groupBookingListener.onGroupBookingChannelCreationError(error)
                    }
                )
            }

            override fun onConnectionFailed(error: ConversationsNetworkError) {
                groupBookingListener.onGroupBookingChannelCreationError(error)
            }

            override fun onConnectionStarted() {

            }
        })
    }

    /**
     * Connects even after creation failed. The original throwable is reported only if that
     * connection succeeds; if it fails, the listener gets the connection error instead.
     */
    private fun getCreateGroupBookingChannelOnError(repository: ConversationsRepository, orderId: String, groupBookingListener: GroupBookingChannelListener): (Throwable) -> Unit =
        { throwable ->
            repository.connectForGroupBookingChat(orderId, object : ConnectionListener {
                override fun onConnectionSucceeded() {
                    groupBookingListener.onGroupBookingChannelCreationError(
                        ConversationsNetworkError(
                            throwable
                        )
                    )
                }

                override fun onConnectionFailed(error: ConversationsNetworkError) {
                    groupBookingListener.onGroupBookingChannelCreationError(error)
                }

                override fun onConnectionStarted() {

                }
            })
        }

    /**
     * Builds the locally stored dialog for a group booking. The dialog id is the order id, the
     * type comes from the group booking config and the last message starts empty.
     */
    internal fun createGroupBookingChatDialog(orderId: String, channelDetails: ChannelDetails) {
        val chatDialog = ConversationsChatDialog()
        chatDialog.chatDialogName = channelDetails.channelName
        chatDialog.dialogChatUrl = channelDetails.channelUrl
        chatDialog.dialogLastMessage = null
        chatDialog.dialogType = conversationsGroupBookingConfig.channelType
        chatDialog.dialogUnreadCount = channelDetails.unreadCount
        chatDialog.dialogImage = channelDetails.channelImage
        chatDialog.dialogId = orderId
        chatDialog.dialogCreatedBy = channelDetails.channelCreatedBy
        // Fire-and-forget: the method returns before saveChatDialog finishes, and nothing reports
        // a failure to save.
        GlobalScope.launch(Dispatchers.Default) {
            dataAccess.saveChatDialog(chatDialog)
        }
    }

    fun connectSendBirdClient() {
        sendBirdClient.chatConnect()
    }

    /**
     * The order id is handed to the client as its groupBookingChannelUrl argument.
     */
    fun connectForGroupBookingChat(orderId: String, chatConnectionListener: ConnectionListener) {
        // With no network the failure is reported at once on the caller's thread, and no coroutine
        // is launched.
        if (context.isNetworkConnected()) {
            //call connect
            chatConnectionListener.onConnectionStarted()
            GlobalScope.launch(Dispatchers.IO) {
                sendBirdClient.connectForGroupBookingChat(groupBookingChannelUrl = orderId, onConnected = {
                    chatConnectionListener.onConnectionSucceeded()
                },
                    onError = { throwable ->
                        chatConnectionListener.onConnectionFailed(
                            ConversationsNetworkError(
                                throwable
                            )
                        )
                    })
            }
        } else {
            chatConnectionListener.onConnectionFailed(ConversationsNetworkError(Throwable("Failed to connect to Chat")))
        }
    }

    /**
     * Appends to the client's existing members and does not remove duplicates, so adding the same
     * user twice keeps both entries.
     */
    fun addChatMembers(members: List<ConversationsUser>) {
        if (sendBirdClient.chatMembers == null)
            sendBirdClient.chatMembers = ArrayList()
        sendBirdClient.chatMembers = sendBirdClient.chatMembers.orEmpty() + members
    }

    /**
     * Resets the client's current and pending channel, its member list and both message caches.
     * The next chat starts with no leftovers from the previous one.
     */
    fun clearChatState() {
        sendBirdClient.let {
            it.currentChannel = null
            it.chatMembers = null
            it.pendingChannel = null
            it.conversationMessages.clear()
            it.sendbirdMessages.clear()
        }
    }

    /**
     * Queries SendBird for just this one user id. BlockedUserCheckCallback receives the
     * continuation and decides the Boolean it resumes with.
     */
    suspend fun checkUserExists(userId: String) = suspendCoroutine<Boolean> {
        val listQuery = SendBird.createUserListQuery()
        listQuery.setUserIdsFilter(listOf(userId))
        listQuery.load(BlockedUserCheckCallback(it, sendBirdClient, userId))
    }

    fun loginSendBird(sendbirdId: String) {
        sendBirdClient.connectUser(sendbirdId)
    }

    /**
     * Starts an asynchronous server fetch that writes the fresh unread count into the database,
     * then returns the database LiveData at once. Observers first see the stored count and then
     * the updated one once the write lands; fetch errors are ignored.
     */
    fun getUnreadCountForGroupBookings(chatDialogId: String): LiveData<Int> {
        sendBirdClient.getChannelDetailsByUrl(chatDialogId, { channelDetails ->
            dataAccess.updateUnreadCount(channelDetails.channelUrl, channelDetails.unreadCount)
        }, { })
        return conversationsDatabase.chatMessageDao.getUnreadCount(chatDialogId).distinctLiveData().distinctLiveData()
    }

    /**
     * Both notification DAO calls receive the same id list, one after the other.
     */
    fun clearNotifications(notificationIdList: List<Int>) {
        conversationsDatabase.notificationDao().deleteNotifications(notificationIdList)
        conversationsDatabase.notificationDao().clearNotifications(notificationIdList)
    }

    /**
     * The own profile id is always added to the excluded list, or "" when none is stored. For
     * example, ["a"] with own id "p1" queries with ["a", "p1"].
     */
    fun getContactsExcluding(excludeProfiles: List<String> = emptyList()): List<ContactDetailsForList> {
        val excluded = ArrayList(excludeProfiles)
        excluded.add(conversationsPreferences.getProfileId() ?: "")
        return conversationsDatabase.contactDao().getContactsExcluding(excluded.toList().toList())
    }

    fun saveDeviceContacts(deviceContacts: List<DeviceContact>) {
        conversationsDatabase.deviceContactDao().insertContacts(deviceContacts)
    }

    // Removes stored contacts that are no longer among the device contacts, chunk by chunk
    fun syncNewDeviceContacts(newDeviceContacts: List<String>): Int {
        // The ids to delete are the stored ids missing from the new list. For example, stored [1,
        // 2, 3] and new [2] delete 1 and 3.
        val allContactIds = conversationsDatabase.deviceContactDao().getAllContactIds()
        val idsToDelete = allContactIds - newDeviceContacts
        var insertResult = 0
        idsToDelete
            .asSequence()
            .chunked()
            .iterator()
            .forEach { splittedList ->
                conversationsDatabase.contactDao().deleteContacts(splittedList)
                // Each chunk overwrites this value, so the method returns the delete count of the
                // last chunk only. It returns 0 when no id needs deleting.
                insertResult = conversationsDatabase.deviceContactDao().deleteDeviceContacts(splittedList)
            }

        return insertResult
    }

    fun getProfilesByIds(profileIds: List<String>) =
        conversationsDatabase.contactDao().getProfilesByIds(profileIds)

    /** The stored contacts whose app phone number is one of the given numbers. */
    fun getContactDetailsForUsers(phoneNumbers: List<String>): List<ContactDetailsForList> =
        conversationsDatabase.contactDao().getContacts(phoneNumbers)

    /**
     * These three lists are all filtered by the group booking channel type from the config, so
     * dialogs of other channel types never show up in them.
     */
    fun getGroupBookingDialogs() =
        conversationsDatabase.notificationDao().getGroupBookingDialogs(conversationsGroupBookingConfig.channelType)

    fun getGroupBookingChannelsSnapshot(): List<ChatNotificationGroupWithMessages> =
        conversationsDatabase.notificationDao().getGroupBookingChannelsSnapshot(conversationsGroupBookingConfig.channelType)

    fun getGroupBookingChannelList(): List<ConversationsChatDialogWithUsers> =
        conversationsDatabase.chatMessageDao.getGroupBookingChannelList(conversationsGroupBookingConfig.channelType)
}
