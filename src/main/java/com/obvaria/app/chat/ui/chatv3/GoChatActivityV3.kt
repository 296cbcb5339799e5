/*
 * Runs a chat screen for one SendBird group channel. onCreate reads a GoChatBundle extra, builds a
 * GoChatPresenter and a ChatListPresenter, and wires up a reversed RecyclerView, a toolbar with
 * name, plate and call controls, and a message input. The presenters call back through the
 * ChatView overrides. These store the opened GroupChannel, cache raw UserMessages, pass them with
 * failedMessageIds to ChatListPresenter.bind and push ChatModelV3 rows into the adapter. onResume
 * connects and registers a connectivity receiver, and onPause removes that receiver and the
 * SendBird handlers. Errors, notification clicks, sent messages and member actions are posted to
 * the injected EventBus.
 */
package com.obvaria.app.chat.ui.chatv3

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obvaria.app.chat.ChatType
import app.core.ChatComponentProvider
import com.obvaria.app.chat.ui.ChatView
import com.obvaria.app.chat.utils.GoChatBundle
import com.obrivia.app.R
import com.sendbird.android.GroupChannel
import com.sendbird.android.Member
import com.sendbird.android.SendBird
import com.sendbird.android.UserMessage

import app.core.CallClickedEvent2
import app.core.ChatAdapter
import app.core.ChatApiService
import app.core.ChatErrorEvent
import app.core.ChatListPresenter
import app.core.ChatLogger
import app.core.ChatMessageSentEvent
import app.core.ChatModelV3
import app.core.ChatNotificationClickedEvent
import app.core.ChatSetup
import app.core.ChatUtils
import app.core.Constants
import app.core.ContextUtils
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import app.core.ChatConnectionManager
import app.core.GoChatPresenter
import app.core.ImageViewBitmapTarget
import app.core.NotificationClearer
import app.core.Toasts

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_go_chat_v3.*
import kotlinx.android.synthetic.main.layout_toolbar_v3.*

import org.greenrobot.eventbus.EventBus

class GoChatActivityV3 : AppCompatActivity(), ChatView {

    /**
     * Filled by injectActivity in onCreate, which must run before the presenter is built because
     * the presenter receives this service.
     */
    @Inject lateinit var chatApiService: ChatApiService

    /**
     * Receives ChatNotificationClickedEvent, ChatErrorEvent, ChatMessageSentEvent and the member
     * action events from this screen.
     */
    @Inject lateinit var eventBus: EventBus

    private lateinit var customType: String

    private lateinit var channelUrl: String

    private lateinit var chatId: String

    private lateinit var chatToken: String

    private lateinit var source: String

    private lateinit var orderNo: String

    private lateinit var bookingStatus: String

    /**
     * Starts from the bundle. showPrompt replaces it only while it is empty, and scrollToBottom
     * refetches the channel while it or senderName is still missing.
     */
    private lateinit var userProfileImage: String

    private lateinit var chatListPresenter: ChatListPresenter

    private lateinit var presenter: GoChatPresenter

    private lateinit var progressDialog: ProgressDialog

    private lateinit var chatListView: RecyclerView

    /**
     * Taken from the component rather than injected. onStart clears its active flag and onStop
     * sets it, and its chatType picks the error text in clearInput.
     */
    private lateinit var goChat: ChatConnectionManager

    private lateinit var chatAdapter: ChatAdapter

    private lateinit var chatExtraData: GoChatBundle

    private lateinit var networkReceiver: NetworkReceiver

    /**
     * Stays null until openChannel receives a non-null channel, and showParticipants skips binding
     * while it is null.
     */
    private var groupChannel: GroupChannel? = null

    /**
     * Seeded from the bundle and replaced by showToast. When it is null or empty, the call button
     * shows a toast instead of dialling.
     */
    private var phoneNumber: String? = null

    private var senderName: String? = null

    /**
     * Seeded from the bundle. The literal text in nullMarker counts as absent, the same as null or
     * empty.
     */
    private var licensePlate: String? = null

    /**
     * When true, onCreate posts one ChatNotificationClickedEvent.
     */
    private var notifyOnOpen: Boolean = false

    /**
     * Holds the last list given to showParticipants, so showChannel and updateChannelName can
     * rebind without a fresh fetch.
     */
    private val messages =  mutableListOf<UserMessage>()

    /**
     * This class only adds to it, through updateChannelName. The same list object is handed to
     * presenter.connect and to every bind call.
     */
    private val failedMessageIds = ArrayList<String>()

    /**
     * Serves both as the receiver's IntentFilter action and as the action that onReceive checks
     * again.
     */
    private val connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE"

    /**
     * unregisterListeners removes the SendBird handlers stored under these two keys.
     */
    private val channelHandlerKey = "CHANNEL_HANDLER_GROUP_CHANNEL_CHAT"

    private val connectionHandlerKey = "CONNECTION_HANDLER_GROUP_CHAT"

    /**
     * A plate equal to this text is hidden, as if it were empty.
     */
    private val nullMarker = "null"

    private val dialAction = "android.intent.action.DIAL"

    private val telPrefix = "tel:"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(com.obvaria.app.initgps.R.layout.activity_go_chat_v3)

        (application as ChatComponentProvider).chatComponentApi().injectActivity(this)
        // Both the injection and the goChat lookup go through the application, which must
        // implement ChatComponentProvider, or the casts throw.
        goChat = (application as ChatComponentProvider).chatComponentApi().presenter
        NotificationClearer.from(this).clear()
        ChatSetup.init()

        // The dialog is indeterminate and not cancellable. It goes away only through refreshList
        // or onPause.
        progressDialog = ProgressDialog.show(this, null, getString(com.obvaria.app.initgps.R.string.chat_screen_progress_message), true, false, null)
        // The SendBird SDK is re-initialised only when its connection is CLOSED. The dialog is
        // shown again first, in case it was dismissed.
        if (SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED) {
            if (!progressDialog.isShowing()) {
                progressDialog.show()
            }
            SendBird.init("YOUR_SENDBIRD_APP_ID", this)
        }

        // The launching intent must carry this extra, since every field below is read from it at
        // once.
        chatExtraData = intent.getParcelableExtra<GoChatBundle>(Constants.EXTRA_DATA_GO_CHAT)

        orderNo = chatExtraData.orderId
        channelUrl = chatExtraData.channelUrl
        chatId = chatExtraData.chatId
        chatToken = chatExtraData.chatToken
        source = chatExtraData.source
        phoneNumber = chatExtraData.customerName
        licensePlate = chatExtraData.driverName
        userProfileImage = chatExtraData.imageUrl
        bookingStatus = chatExtraData.statusText
        notifyOnOpen = chatExtraData.enabled
        senderName = chatExtraData.vehicleType
        customType = chatExtraData.customType

        // The presenter keeps this activity as its view, and all later results come back through
        // the ChatView overrides below.
        presenter = GoChatPresenter(
                chatApiService,
                this,
                chatId,
                chatToken,
                channelUrl, goChat)
        chatListPresenter = ChatListPresenter(chatId, this)

        // The toolbar layout is inflated without a parent, then added to toolbar_chat before it
        // becomes the support action bar.
        val toolbarView = LayoutInflater.from(this).inflate(com.obvaria.app.initgps.R.layout.layout_toolbar_v3, null)
        toolbar_chat.addView(toolbarView)

        val licensePlateTextView = toolbarView.findViewById<TextView>(R.id.license_plate_view)
        licensePlateTextView.setText(licensePlate)

        val callView = toolbarView.findViewById<ImageView>(R.id.phone_view)
        callView.setOnClickListener(CallClickListener(this))

        setSupportActionBar(toolbar_chat)
        supportActionBar!!.setTitle("")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(ContextUtils.getDrawable(this, com.obvaria.app.initgps.R.drawable.chat_ic_back_toolbar_v3))

        chatListView = findViewById(R.id.recycler_group_chat)
        val layoutManager = LinearLayoutManager(this)
        // With reverseLayout, position 0 sits at the bottom. That is why a send scrolls to 0, and
        // why the last adapter position is the top, oldest row.
        layoutManager.reverseLayout = true
        chatListView.setLayoutManager(layoutManager)

        chatAdapter = ChatAdapter(this, ArrayList(), ChatCallbackAdapter(this))

        chatListView.setAdapter(chatAdapter)

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Pages only when scrolling stops with the top row visible. For example, with 30
                // rows, loadMoreChats runs once the last visible position is 29.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastVisibleItemPosition() == chatAdapter.itemCount - 1) {
                    presenter.loadMoreChats()
                }
            }
        }

        chatListView.addOnScrollListener(scrollListener)

        // Send stays disabled until the text watcher or NetworkReceiver finds non-blank text while
        // online.
        button_send_message.setEnabled(false)

        button_send_message.setOnClickListener(SendClickListener(this))

        et_message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val error = layout_network_error

                val button = button_send_message

                // While the network error banner is visible, the button state is left alone, so
                // typing cannot re-enable send while offline.
                if (error.getVisibility() == android.view.View.GONE) {
                    // Trimming drops every char up to space, so input of only spaces keeps the
                    // button disabled.
                    button.setEnabled(!s.toString().trim({ it <= ' ' }).isEmpty())
                }

                // Typing is reported on every change. It is reset only when the text becomes empty
                // or when unregisterListeners runs.
                presenter!!.setTyping(true)
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    presenter!!.setTyping(false)
                }
            }
        })

        updateLicensePlateVisibility()

        // A missing number shows the disabled call icon. showEmptyState restores the normal icon
        // once showToast supplies a number.
        if (phoneNumber.isNullOrEmpty()) {
            callView.setImageResource(com.obvaria.app.initgps.R.drawable.chat_ic_call_disable)
        }

        if (userProfileImage.isNotEmpty()) {
            loadSenderProfileImage(userProfileImage)
        }

        if (!senderName.isNullOrEmpty()) {
            sender_name_view.setText(senderName)
        }

        if (notifyOnOpen) {
            eventBus.post(ChatNotificationClickedEvent(channelUrl, orderNo, customType))
        }

        // Listen for messages already received on this channel
        presenter.subscribeToChannelMessages(orderNo)
    }

    /**
     * goChat.active is false while this screen is started and true again after onStop.
     */
    override fun onStart() {
        super.onStart()
        goChat.active = false
    }

    override fun onStop() {
        goChat.active = true
        super.onStop()
    }

    /**
     * A fresh receiver is made on each resume and unregistered in the matching onPause. connect
     * gets the live failedMessageIds list.
     */
    override fun onResume() {
        super.onResume()
        networkReceiver = NetworkReceiver()
        registerReceiver(networkReceiver, IntentFilter(connectivityAction))
        presenter.connect(failedMessageIds)
    }

    /**
     * This fetches the channel, with the presenter as the callback, only while the header image or
     * sender name is still missing.
     */
    override fun scrollToBottom() {
        if (userProfileImage.isEmpty() || senderName.isNullOrEmpty()) {
            GroupChannel.getChannel(presenter.channelUrl, presenter)
        }
    }

    /**
     * Dismissing here keeps the dialog from outliving the window. The handlers and the receiver
     * set up for this resume are removed.
     */
    override fun onPause() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss()
        }
        unregisterListeners()
        unregisterReceiver(networkReceiver)
        super.onPause()
    }

    /**
     * Cancels the presenter's subscription if one exists, then removes the handlers by key again,
     * after onPause has already done so once.
     */
    override fun onDestroy() {
        if (presenter!!.subscription != null) {
            presenter!!.subscription!!.unsubscribe()
        }
        unregisterListeners()
        super.onDestroy()
    }

    /**
     * Also restores the plate row after showMembers has used it as a typing indicator.
     */
    private fun updateLicensePlateVisibility() {
        if (licensePlate.isNullOrEmpty() || licensePlate == nullMarker) {
            license_plate_view.visibility = android.view.View.GONE
        } else {
            val licensePlateView = license_plate_view
            licensePlateView.visibility = android.view.View.VISIBLE
            licensePlateView.setText(licensePlate)
        }
    }

    /**
     * Repeats the notification clearing and ChatSetup.init done in onCreate.
     */
    override fun hideProgress() {
        NotificationClearer.from(this).clear()
        ChatSetup.init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super.onBackPressed can throw IllegalStateException after state is saved. In that case the
     * error is logged and the activity finishes directly.
     */
    override fun onBackPressed() {
        ChatUtils.hideKeyboard(this)
        try {
            super.onBackPressed()
        } catch (e: IllegalStateException) {
            ChatLogger.logError("Backpress Error", "Backpress called after saving instance state", Throwable("Backpress called after saving instance state"))
            if (!isFinishing) {
                finish()
            }
        }

    }

    private fun unregisterListeners() {
        presenter.setTyping(false)
        SendBird.removeChannelHandler(channelHandlerKey)
        SendBird.removeConnectionHandler(connectionHandlerKey)
    }

    /**
     * Dismisses the progress dialog unless the activity is already finishing.
     */
    override fun refreshList() {
        if (!isFinishing) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Replaces the input box with a fixed message and hides the call button. A DRIVER chat type
     * shows the customer text, and any other type shows the driver text. The change is then
     * reported through showError.
     */
    override fun clearInput() {
        ChatUtils.hideKeyboard(this)
        if (goChat.chatType == ChatType.DRIVER) {
            chat_box_error_view.setText(getString(com.obvaria.app.initgps.R.string.error_chat_box_customer))
        } else {
            chat_box_error_view.setText(getString(com.obvaria.app.initgps.R.string.error_chat_box_driver))
        }
        chat_box_error_view.visibility = android.view.View.VISIBLE
        layout_group_chat_chatbox.visibility = android.view.View.GONE
        phone_view.visibility = android.view.View.GONE
        showError("User left the channel")
    }

    /**
     * Fills only values that are still missing, so a name or image from the bundle is never
     * overwritten.
     */
    override fun showPrompt(senderName: String?, profileImage: String?) {
        if (!profileImage.isNullOrEmpty()) {
            if (userProfileImage.isEmpty()) {
                userProfileImage = profileImage.toString()
                loadSenderProfileImage(userProfileImage)
            }
        }

        if (!senderName.isNullOrEmpty()) {
            if (this.senderName.isNullOrEmpty()) {
                this.senderName = senderName.toString()
                sender_name_view.setText(this.senderName)
            }
        }
    }

    /**
     * Glide loads the image as a bitmap, with the placeholder also used on error. Nothing is
     * requested once the activity is finishing.
     */
    private fun loadSenderProfileImage(profileImage: String) {
        if (!isFinishing) {
            Glide.with(sender_profile_img.context)
                    .load(profileImage)
                    .asBitmap()
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(com.obvaria.app.initgps.R.drawable.chat_profile_placeholder)
                    .error(com.obvaria.app.initgps.R.drawable.chat_profile_placeholder)
                    .into(ImageTarget(this, sender_profile_img) as Target<Bitmap>)
        }
    }

    /**
     * Turns the loaded bitmap into a circular drawable on sender_profile_img.
     */
    private class ImageTarget(private val activity: GoChatActivityV3, view: ImageView) : ImageViewBitmapTarget(view) {

        override fun setBitmap(resource: Bitmap) {
            val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.resources, resource)
            circularBitmapDrawable.setCircular(true)

            activity.sender_profile_img.setImageDrawable(circularBitmapDrawable)
        }
    }

    override fun showMemberAction(event: CallClickedEvent2?) {
        eventBus.post(event)
    }

    /**
     * Attaches the current network type, source, channel URL and order number to each reported
     * error.
     */
    override fun showError(message: String?) {
        var networkType = ChatUtils.getNetworkType(this)
        eventBus.post(ChatErrorEvent(message, networkType, source, channelUrl, orderNo))
    }

    /**
     * Records the message id as failed, then rebinds the cached messages so that row can be
     * marked.
     */
    override fun updateChannelName(groupChannel: GroupChannel, messageId: String) {
        failedMessageIds.add(messageId)
        showChannel(groupChannel)
    }

    /**
     * The cache is replaced even when no channel is known yet, so a later showChannel binds these
     * messages.
     */
    override fun showParticipants(messages: List<UserMessage>) {
        this.messages.clear()
        this.messages.addAll(messages)
        val channel = groupChannel
        if (channel != null) {
            chatListPresenter.bind(messages, channel, failedMessageIds)
        }
    }

    override fun showChannel(groupChannel: GroupChannel) {
        chatListPresenter.bind(messages, groupChannel, failedMessageIds)
    }

    /**
     * A null channel is ignored and the previous one is kept.
     */
    override fun openChannel(channel: GroupChannel?) {
        channel?.let {
            this.groupChannel = channel
        }
    }

    /**
     * Replaces the adapter's whole list and redraws it, with no per-item diffing.
     */
    override fun showMessages(chatList: List<ChatModelV3>) {
        chatAdapter.chatList.clear()
        chatAdapter.chatList.addAll(chatList)
        chatAdapter.notifyDataSetChanged()
    }

    /**
     * Only stores the number, while showEmptyState updates the call icon.
     */
    override fun showToast(phone: String?) {
        phoneNumber = phone
    }

    override fun showEmptyState() {
        if (!phoneNumber.isNullOrEmpty()) {
            phone_view.setImageResource(com.obvaria.app.initgps.R.drawable.chat_ic_call)
        }
    }

    /**
     * Shows a long toast saying chat details are needed to connect.
     */
    override fun showProgress() {
        Toasts.makeText(this, "Require chat detail to connect to SendBird.", Toast.LENGTH_LONG).show()
    }

    override fun showNotification(imageUrl: String?, content: String?) {
        eventBus.post(ChatMessageSentEvent(this.orderNo, imageUrl, content))
    }

    /**
     * The plate row doubles as the typing indicator. Any typing member shows the typing text, and
     * an empty list restores the plate or hides the row.
     */
    override fun showMembers(typingUsers: List<Member>) {
        if (typingUsers.isNotEmpty()) {
            license_plate_view.visibility = android.view.View.VISIBLE
            license_plate_view.setText(com.obvaria.app.initgps.R.string.typing)
        } else {
            updateLicensePlateVisibility()
        }
    }

    private fun clearMessageInput() {
        et_message.setText("")
    }

    /**
     * The check is on the untrimmed text, but the trimmed text is sent. For example, "hi " sends
     * "hi", then the input clears and the list jumps to the newest row.
     */
    private class SendClickListener(private val activity: GoChatActivityV3) : android.view.View.OnClickListener {

        override fun onClick(view: android.view.View) {
                val input = activity.et_message
                val message = input.text.toString()
                if (!message.isEmpty()) {
                    activity.presenter.sendMessage(message.trim({ it <= ' ' }))
                    activity.clearMessageInput()
                    activity.chatListView.scrollToPosition(0)
                }
        }
    }

    private class CallClickListener(private val activity: GoChatActivityV3) : android.view.View.OnClickListener {

        /**
         * Notifies the presenter with the order number and booking status, then opens the dialer
         * with the number prefixed by telPrefix. No call is placed directly.
         */
        private fun callDriver(activity: GoChatActivityV3) {
            if (!activity.phoneNumber.isNullOrEmpty()) {
                activity.presenter.notifyCall(activity.orderNo, activity.bookingStatus)
                val callIntent = Intent(activity.dialAction)
                callIntent.data = Uri.parse(activity.telPrefix + activity.phoneNumber)
                activity.startActivity(callIntent)
            } else {
                Toast.makeText(activity, activity.resources.getString(com.obvaria.app.initgps.R.string.common_dialog_call_failed), Toast.LENGTH_LONG).show()
            }
        }


        override fun onClick(view: android.view.View) {
            callDriver(activity)
        }
    }

    /**
     * Implements the empty ChatCallback interface and holds this activity, and ChatAdapter
     * receives it as its callback.
     */
    private class ChatCallbackAdapter(private val activity: GoChatActivityV3) : ChatCallback

    interface ChatCallback

    /**
     * An inner class, so it can reach this activity's views. Only one instance is registered
     * between onResume and onPause.
     */
    inner class NetworkReceiver : BroadcastReceiver() {
        private val activity = this@GoChatActivityV3

        override fun onReceive(context: Context, intent: Intent) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.getActiveNetworkInfo()
            // A network that is still connecting counts as online.
            val isConnected = activeNetwork != null && (activeNetwork.isConnectedOrConnecting())

            if (activity.connectivityAction.equals(intent.action)) {
                // When online, the banner is hidden and send is re-enabled by the same blank-text
                // rule as the text watcher. When offline, send is forced off.
                if (isConnected) {
                    activity.layout_network_error.visibility = android.view.View.GONE
                    val button = activity.button_send_message
                    val error = activity.et_message
                    button.setEnabled(!error.text.toString().trim({ it <= ' ' }).isEmpty())
                } else {
                    activity.layout_network_error.visibility = android.view.View.VISIBLE
                    activity.button_send_message.setEnabled(false)
                }
            }
        }
    }

}
