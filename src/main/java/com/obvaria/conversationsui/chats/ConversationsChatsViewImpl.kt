/*
 * Drives the chats screen by wiring listeners onto views already present in the activity's layout,
 * starting the chat connection and showing offline feedback. start sets the chat client's
 * reconnect flag, broadcasts a request to dismiss all chat notifications, and starts a contact
 * sync only the first time; when that sync completes, two contact counts are sent to analytics.
 * stop clears the flag. getView and the pull-to-refresh listener share one branch: when online
 * they ask the repository to connect, and when offline they pick an error layout or a toast based
 * on cached channels. Every new-chat button leads to startNewChat, which records the attempt and
 * opens the contacts screen.
 */
package com.obvaria.conversationsui.chats

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.ContactSyncCallback
import app.core.ContactSyncer
import app.core.ContextUtils
import app.core.JourneyWidget2
import app.core.NotificationDismissReceiver
import app.core.ConversationsPreferences
import app.core.Inject
import app.core.ConversationsLogger
import android.support.v4.widget.SwipeRefreshLayout
import app.core.hide
import app.core.show
import app.core.isNetworkConnected
import com.obvaria.app.initgps.R as InitGpsR
import com.obvaria.app.kilatrewrite.R as KilatRewriteR
import com.obrivia.app.R
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversationsui.contacts.ConversationsContactsFullScreenActivity
import com.obvaria.conversationsui.contacts.ConversationsContactsPermissionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationsChatsViewImpl(
    private val activity: AppCompatActivity,
    private val repository: ConversationsRepository
) : JourneyWidget2 {

    /**
     * Must be injected before start runs, because reading a lateinit property before it is
     * assigned throws.
     */
    @Inject
    lateinit var conversationsUiPreferences: ConversationsPreferences

    /**
     * Guards the one-time toolbar and button setup in getView. While it stays false, each getView
     * call repeats that setup.
     */
    private var toolbarSetUp: Boolean = false

    override fun start() {
        // Set here and cleared in stop, so the flag is true only while the widget is started.
        repository.sendBirdClient.hasPendingReconnect = true
        // The explicit intent targets NotificationDismissReceiver directly, and the action string
        // tells it to clear every chat notification.
        val intent = Intent(activity, NotificationDismissReceiver::class.java)
        intent.action = "dismiss_all_chat_notifications"
        activity.sendBroadcast(intent)
        // Offline handling matches the branch in getView and SwipeRefreshListener.
        if (!activity.isNetworkConnected()) {
            stopRefreshing()
            hideEmptyStateLayouts()

            // An empty snapshot shows the full no-network layout. With even one cached channel,
            // only the toast appears and the list stays visible.
            val isChannelsLocalCacheEmpty = repository.getGroupBookingChannelsSnapshot().isEmpty()

            when {
                isChannelsLocalCacheEmpty -> showNoNetworkError()
                else -> showUnstableConnectionToast()
            }
        }
        // The flag is written before the sync starts. A sync that fails or needs permission is
        // therefore not retried on later starts.
        val isPermissionedAsked = conversationsUiPreferences.preferences.getBoolean("conversations_contacts_permission_asked")
        if (!isPermissionedAsked) {
            conversationsUiPreferences.preferences.putBoolean("conversations_contacts_permission_asked", true)
            ContactSyncer(activity).startContactSync(object : ContactSyncCallback {
                override fun onSyncStarted() {

                }

                override fun onContactsLoaded(contacts: List<ContactDetailsForList>) {
                }

                // The two counts are sent one after the other inside a single coroutine, off the
                // main thread, and only after the sync reports completion.
                override fun onContactSyncCompleted() {
                    RegexUtil.mainScope(activity).launch(Dispatchers.IO) {
                        sendPhonebookContactsPeopleProperty()
                        sendGojekContactsPeopleProperty()
                    }
                }

                // When contact permission is missing, the permission screen opens instead of
                // loading contacts.
                override fun onPermissionRequired() {
                    activity.startActivity(Intent(activity, ConversationsContactsPermissionActivity::class.java))
                }

                override fun onContactSyncFailed() {

                }
            })
        }
    }

    /**
     * Counts rows in the device contact table and tracks them as a single-entry property map, for
     * example phonebook_contacts to 120.
     */
    suspend fun sendPhonebookContactsPeopleProperty() {
        val deviceContacts = withContext(Dispatchers.IO) {
            repository.dataAccess.database.deviceContactDao().countDeviceContacts()
        }
        val properties = mutableMapOf<String, Any>("phonebook_contacts" to deviceContacts)
        ConversationsLogger.log("Conversations", "deviceContacts: $deviceContacts")

        repository.analyticsTracker.track(properties)
    }

    /**
     * Same steps as sendPhonebookContactsPeopleProperty, but the count comes from
     * countGojekContacts on the contact table.
     */
    suspend fun sendGojekContactsPeopleProperty() {
        val gojekContacts = withContext(Dispatchers.IO) {
            repository.dataAccess.database.contactDao().countGojekContacts()
        }
        val properties = mutableMapOf<String, Any>("gojek_contacts" to gojekContacts)
        ConversationsLogger.log("Conversations", "GojekContacts: $gojekContacts")

        repository.analyticsTracker.track(properties)
    }

    override fun stop() {
        repository.sendBirdClient.hasPendingReconnect = false
    }

    /**
     * Re-enables the pull gesture and ends the spinner, so the offline paths never leave the
     * refresh indicator running.
     */
    private fun stopRefreshing() {
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_chats).isEnabled = true
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_chats).isRefreshing = false
    }

    private fun hideEmptyStateLayouts() {
        activity.findViewById<View>(R.id.layout_no_chats).visibility = View.GONE
        activity.findViewById<View>(R.id.layout_no_permissions).visibility = View.GONE
    }

    /**
     * Fills the shared error layout's image, title and message with the no-network resources, then
     * makes the layout visible.
     */
    private fun showNoNetworkError() {
        activity.findViewById<View>(R.id.layout_error).findViewById<ImageView>(R.id.image_illustration)
            .setImageDrawable(ContextUtils.getDrawable(activity, InitGpsR.drawable.common_dialog_illustration_no_network))
        activity.findViewById<View>(R.id.layout_error).findViewById<TextView>(R.id.text_error_title)
            .text = activity.getString(InitGpsR.string.common_dialog_no_network_title)
        activity.findViewById<View>(R.id.layout_error).findViewById<TextView>(R.id.text_error_message)
            .text = activity.getString(InitGpsR.string.common_dialog_no_network_description)
        activity.findViewById<View>(R.id.layout_error).visibility = View.VISIBLE
    }

    private fun showUnstableConnectionToast() {
        showToast(activity, ToastDuration.LONG, "Connection is unstable", KilatRewriteR.drawable.ic_conversations_no_network)
    }

    /**
     * ChatChannelCount is the snapshot size when the tap happens. With three cached channels, the
     * event carries 3.
     */
    fun startNewChat(source: String) {
        repository.analyticsTracker.track(
            "New Chat Attempted",
            mapOf("Source" to source, "ChatChannelCount" to repository.getGroupBookingChannelsSnapshot().size)
        )
        activity.startActivity(Intent(activity, ConversationsContactsFullScreenActivity::class.java))
    }

    /**
     * Always returns null. All the work is done by side effects on views that the activity already
     * holds.
     */
    override fun getView(): View? {
        val newChatPopUpView = activity.findViewById<View>(R.id.conversations_view_new_chat)
        val newChatClickListener = View.OnClickListener { startNewChat("CreateIcon") }
        if (!toolbarSetUp) {
            val conversationsToolbar = activity.findViewById<View>(R.id.conversations_view_toolbar)
            val conversationsNewChatFab = activity.findViewById<View>(R.id.conversations_new_chat_fab_button)
            val emptyChatScreenStartChatButton = activity.findViewById<View>(R.id.btn_start_chat)
            val noPermissionScreenStartChatButton = activity.findViewById<View>(R.id.btn_get_started)

            // The fab becomes the visible new-chat entry, and both empty-state start buttons are
            // hidden.
            conversationsToolbar.hide()
            conversationsNewChatFab.show()
            emptyChatScreenStartChatButton.hide()
            noPermissionScreenStartChatButton.hide()

            conversationsNewChatFab.setOnClickListener(newChatClickListener)
        }
        // Safe call because the pop-up view may not be present. It is rebound on every call.
        newChatPopUpView?.setOnClickListener(newChatClickListener)
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_chats).isEnabled = true
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_chats)
            .setOnRefreshListener(ConversationsChatsViewImpl.SwipeRefreshListener(this))
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_chats)
            .setColorSchemeResources(KilatRewriteR.color.conversations_swipe_refresh)
        // Tracks the same "StartChatButton" source as btn_start_chat, through
        // GetStartedClickListener.
        activity.findViewById<View>(R.id.btn_get_started)
            ?.setOnClickListener(ConversationsChatsViewImpl.GetStartedClickListener(this))
        activity.findViewById<View>(R.id.btn_start_chat)?.setOnClickListener {
            startNewChat("StartChatButton")
        }
        // When connected, the list is refreshed by connecting the chat client. Otherwise the
        // offline branch from start is reused.
        if (activity.isNetworkConnected()) {
            repository.connectSendBirdClient()
        } else {
            stopRefreshing()
            hideEmptyStateLayouts()
            if (repository.getGroupBookingChannelsSnapshot().isEmpty()) {
                showNoNetworkError()
            } else {
                showUnstableConnectionToast()
            }
        }
        return null
    }

    /**
     * Handles pull-to-refresh by retrying the connection when online. When offline, it ends the
     * spinner and shows the same error or toast as getView.
     */
    private class SwipeRefreshListener(private val impl: ConversationsChatsViewImpl) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            if (impl.activity.isNetworkConnected()) {
                impl.repository.connectSendBirdClient()
            } else {
                impl.stopRefreshing()
                impl.hideEmptyStateLayouts()
                if (impl.repository.getGroupBookingChannelsSnapshot().isEmpty()) {
                    impl.showNoNetworkError()
                } else {
                    impl.showUnstableConnectionToast()
                }
            }
        }
    }

    /**
     * Click handler for btn_get_started. It sends the user into the new-chat flow.
     */
    private class GetStartedClickListener(private val impl: ConversationsChatsViewImpl) : View.OnClickListener {
        override fun onClick(v: View?) {
            impl.startNewChat("StartChatButton")
        }
    }
}
