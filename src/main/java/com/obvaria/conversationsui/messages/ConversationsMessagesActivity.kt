package com.obvaria.conversationsui.messages

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.content.pm.PackageManager
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import app.core.CacheHolder
import app.core.CannedMessagesView
import app.core.ConversationMessagesPresenter
import app.core.ConversationMessagesPresenterCannedMessagesSubscriber
import app.core.ConversationsMessagesPresenter
import app.core.ConversationsMessagesView
import app.core.ContactSyncer
import com.obrivia.app.R
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.network.data.Member
import com.obvaria.conversationsui.groupbooking.GroupBookingDetail
import com.obvaria.conversationsui.utils.ConversationsMessageStub
import com.obvaria.conversationsui.network.ConversationsUiNetworkService
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * The conversation screen: the composer with its attachment sheet, the unblock button of a
 * blocked chat, and the channel and group booking details its presenter loads. The conversations
 * UI network service is injected on create through the application's ConversationsMessagesInjector.
 */
class ConversationsMessagesActivity : AppCompatActivity(), ConversationsMessagesView {

    @Inject
    lateinit var networkService: ConversationsUiNetworkService

    /** The conversations repository the app set up; sending, blocking checks and logins go through it. */
    val conversationsRepo: ConversationsRepository
        get() = ConversationsRepository.getInstance()!!

    lateinit var presenter: ConversationsMessagesPresenter

    var bottomSheetContainer: View? = null
    var messageInput: EditText? = null
    var sendButton: View? = null
    private var composer: View? = null
    private var cannedMessagesView: CannedMessagesView? = null

    var channelUrl: String = ""
    var channelId: String = ""
    var members: List<Member> = emptyList()
    private var groupBooking: GroupBookingDetail? = null
    private var orderServiceType: Int = -1
    private var driverPhoneNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CacheHolder).conversationsMessagesInjector().inject(this)
        setContentView(R.layout.activity_conversations_messages)
        presenter = ConversationsMessagesPresenter(conversationsRepo, networkService, this, RegexUtil.mainScope(this))
        bottomSheetContainer = findViewById(R.id.conversations_messages_extensions_sheet)
        messageInput = findViewById(R.id.conversations_messages_input)
        sendButton = findViewById(R.id.conversations_messages_send)
        composer = findViewById(R.id.conversations_messages_composer)
        cannedMessagesView = findViewById(R.id.conversations_messages_canned)
        // A tapped quick reply is sent as it is.
        cannedMessagesView?.setUpCannedMessageClickListener { conversationsRepo.sendBirdClient.sendTextMessage(channelUrl, it) }
        sendButton?.isEnabled = false
        sendButton?.setOnClickListener(SendButtonClickListener(this))
        messageInput?.addTextChangedListener(MessageInputTextWatcher(this))
        messageInput?.onFocusChangeListener = MessageFocusChangeListener(this)
        findViewById<View>(R.id.conversations_messages_attachment).setOnClickListener(AttachmentButtonClickListener(this))
        findViewById<View>(R.id.conversations_messages_list).setOnClickListener(HideKeyboardClickListener(this))
        findViewById<View>(R.id.button_unblock_user).setOnClickListener(UnblockUserClickListener(this))
        findViewById<View>(R.id.conversations_messages_call).setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$driverPhoneNumber")))
        }

        // Links and pushes carry only the channel; the chats list also passes its details, and the
        // share tray a group's dialog.
        channelUrl = intent.getStringExtra("channel_id")
            ?: intent.getParcelableExtra<ConversationsChatDialog>("chat_dialog")?.dialogChatUrl ?: ""
        title = intent.getStringExtra("title")
        val fromNotification = intent.getBooleanExtra("is_from_notification", false)
        val conversationId = intent.getStringExtra("conversation_id")
        if (intent.getBooleanExtra("is_custom_type_group_booking", false)) {
            intent.getParcelableExtra<GroupBookingDetail>("group_booking_detail")?.let { setGroupBookingDetail(it) }
            presenter.getGroupBookingChannelDetails(channelUrl, fromNotification)
        } else if (conversationId != null) {
            channelId = conversationId
            members = intent.getParcelableArrayListExtra<Member>("members").orEmpty()
            hideLoading()
            checkBlockedIfPersonal(intent.getStringExtra("type"))
        } else {
            presenter.refreshChannelDetails(channelUrl, fromNotification)
        }
        startContactSyncing()
    }

    /** Syncs the phonebook so the chat shows the members under their contact names. */
    private fun startContactSyncing() {
        ContactSyncer(this).startContactSync(MessagesContactSyncCallback(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 201: the contacts permission asked for by PhonebookPermissionRequestAction
        if (requestCode == 201) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startContactSyncing()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroy() {
        presenter.subscriptions.clear()
        super.onDestroy()
    }

    /** The SendBird id of the other member of the chat: the first member that is not this user; "" when none. */
    fun fetchOtherUserSendbirdId(): String {
        val ownSendbirdId = conversationsRepo.conversationsPreferences.sharedPreferences.getString("SBId", null)
        return members.firstOrNull { it.sendbirdId != ownSendbirdId }?.sendbirdId ?: ""
    }

    fun openBottomSheet() {
        bottomSheetContainer?.visibility = View.VISIBLE
    }

    fun closeAttachmentSheet() {
        bottomSheetContainer?.visibility = View.GONE
    }

    /** A blocked chat shows the unblock button in place of the composer. */
    fun hideComposer() {
        composer?.visibility = View.GONE
        findViewById<View>(R.id.button_unblock_user).visibility = View.VISIBLE
    }

    fun showComposer() {
        composer?.visibility = View.VISIBLE
        findViewById<View>(R.id.button_unblock_user).visibility = View.GONE
    }

    /** Copies the stored contact names, photos and numbers onto the members of the open chat. */
    fun refreshChatDialogUsers() {
        val users = conversationsRepo.sendBirdClient.chatMembers ?: return
        RegexUtil.mainScope(this).launch {
            val details = updateChatDialogUserList(users.map { it.userId }).orEmpty()
            users.forEach { user ->
                details.firstOrNull { it.profileId == user.userId }?.let { UpdateChatDialogUserListLambda3(user, it) }
            }
            conversationsRepo.sendBirdClient.updateChatMembers(channelUrl, users)
        }
    }

    private fun checkBlockedIfPersonal(type: String?) {
        if (type != "group") {
            RegexUtil.mainScope(this).launch { checkIfBlocked() }
        }
    }

    override fun setChannelDetails(
        channelUrl: String,
        channelId: String,
        members: List<Member>,
        type: String,
        name: String,
        createdBy: String,
        photoUrl: String?
    ) {
        this.channelUrl = channelUrl
        this.channelId = channelId
        this.members = members
        title = name
        hideLoading()
        checkBlockedIfPersonal(type)
    }

    override fun setGroupBookingDetail(groupBookingDetail: GroupBookingDetail) {
        groupBooking = groupBookingDetail
    }

    override fun setServiceType(serviceType: Int) {
        orderServiceType = serviceType
        // -1: the order could not be fetched, so there are no quick replies to ask for.
        if (serviceType != -1) {
            networkService.getCannedMessages(serviceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConversationMessagesPresenterCannedMessagesSubscriber(ConversationMessagesPresenter(this, networkService)))
        }
    }

    override fun setDriverPhone(phone: String) {
        driverPhoneNumber = phone
    }

    override fun showDriverDetails() {
        groupBooking?.let { title = it.driverName }
    }

    override fun clearDriverDetails() {
        groupBooking = null
        driverPhoneNumber = ""
        findViewById<View>(R.id.conversations_messages_call).visibility = View.GONE
    }

    override fun showDriverPhoneRetry() {
        findViewById<View>(R.id.conversations_messages_call).visibility = View.VISIBLE
    }

    override fun showNoDriverPhone() {
        findViewById<View>(R.id.conversations_messages_call).visibility = View.GONE
    }

    override fun showErrorState() {
        hideLoading()
        composer?.visibility = View.GONE
        findViewById<View>(R.id.conversations_messages_error).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.conversations_messages_loading).visibility = View.GONE
    }

    override fun hideError() {
        findViewById<View>(R.id.conversations_messages_error).visibility = View.GONE
    }

    override fun showCannedMessages(messages: List<String>) {
        cannedMessagesView?.cannedMessagesAdapter?.let {
            it.messages = messages
            it.notifyDataSetChanged()
        }
    }

    object IntentFactory {
        /** Opens the group booking chat of the given channel, with the order and driver details. */
        @JvmStatic
        fun createGroupBookingIntent(context: Context, channelUrl: String, groupBookingDetail: Parcelable): Intent =
            Intent(context, ConversationsMessagesActivity::class.java)
                .putExtra("channel_id", channelUrl)
                .putExtra("is_custom_type_group_booking", true)
                .putExtra("group_booking_detail", groupBookingDetail)

        /**
         * Opens the chat of the given channel, carrying its title, type, creator and members, the
         * photos of picked contacts not yet in the chat, and a message stub to send, if any.
         */
        @JvmStatic
        fun createChatIntent(
            context: Context,
            title: String?,
            type: String,
            channelUrl: String?,
            channelId: String?,
            createdBy: String?,
            members: List<Member>?,
            missingContacts: ArrayList<String>,
            navigateBackToHome: Boolean,
            messageStub: ConversationsMessageStub?
        ): Intent =
            Intent(context, ConversationsMessagesActivity::class.java)
                .putExtra("channel_id", channelUrl)
                .putExtra("conversation_id", channelId)
                .putExtra("title", title)
                .putExtra("type", type)
                .putExtra("created_by", createdBy)
                .putParcelableArrayListExtra("members", ArrayList(members.orEmpty()))
                .putStringArrayListExtra("missing_contacts", missingContacts)
                .putExtra("nav_back_to_home", navigateBackToHome)
                .putExtra("message_stub", messageStub)
    }
}
