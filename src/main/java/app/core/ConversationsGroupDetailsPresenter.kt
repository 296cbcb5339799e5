/*
 * Drives the group-details screen. It orders the member list for display, and it asks the server
 * to remove a member from the group over an Rx call whose result goes to one of two listener
 * classes. The leave button's loader is the state they share: leaveGroup shows it, and whichever
 * listener fires hides it. The subscription is tied to the scope's Job. Two suspend functions
 * count stored contacts off the main thread and send each count as an analytics property.
 */
package app.core

import android.app.Activity
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversationsui.deeplink.ConversationsDeeplinkHandlerKt.handleChatListDeeplink
import com.obvaria.conversationsui.group.ConversationsGroupDetailsActivity
import com.obrivia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.obvaria.conversations.network.LeaveGroupRequest
import com.obvaria.conversations.network.LeaveGroupResponse
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ConversationsGroupDetailsPresenter(val conversationsRepo: ConversationsRepository, val view: ConversationsGroupDetailsActivity, val scope: CoroutineScope) {
    /**
     * Removes the self entry, sorts the rest, then appends self last. For example, names "bob",
     * "+6281", "alice" plus self give alice, bob, +6281, self. If several entries share
     * selfUserId, all are dropped but only the first is appended. If none match, nothing is
     * appended.
     */
    fun sortUsersForDisplay(selfUserId: String, userList: List<ConversationsUser>): MutableList<ConversationsUser> {
        val me = userList.find { it.userId == selfUserId }
        val newList: MutableList<ConversationsUser> = mutableListOf()
        userList.forEach {
            if (it.userId != selfUserId) {
                newList.add(it)
            }
        }
        // Move all the phone number contacts to the bottom.
        newList.sortWith(Comparator { o1, o2 ->
            if (isPhoneNumber(o1.userName) && !isPhoneNumber(o2.userName)) {
                1
            } else if (!isPhoneNumber(o1.userName) && isPhoneNumber(o2.userName)) {
                -1
            } else if (o1.userName > o2.userName) {
                1
            } else if (o1.userName < o2.userName) {
                -1
            } else {
                0
            }
        })
        me?.let {
            newList.add(it)
        }
        return newList
    }

    companion object {
        /**
         * Returns true only when every character is a digit (any Unicode digit, per Char.isDigit)
         * or '+'. An empty name therefore counts as a phone number and sorts into the bottom
         * group.
         */
        private fun isPhoneNumber(userName: String): Boolean {
            userName.forEach {
                if (!(it.isDigit() || it == '+')) {
                    return false
                }
            }
            return true
        }

        internal fun trackLeaveGroup(presenter: ConversationsGroupDetailsPresenter, dialog: ConversationsChatDialog, memberID: String) {
            val propertiesMap = LinkedHashMap<String, Any>()
            propertiesMap["MemberID"] = memberID
            propertiesMap["GroupName"] = dialog.chatDialogName
            // Reports the dialog's user count minus one, so a group of 5 users is tracked as 4.
            propertiesMap["GroupCount"] = dialog.usersList.size - 1
            propertiesMap["ChatIdentifier"] = dialog.dialogId
            presenter.conversationsRepo.analyticsTracker.track("Leave Chat Group ", propertiesMap)
        }
    }

    /** Asks the server to take memberId out of the group, showing the button's loader meanwhile. */
    fun leaveGroup(dialog: ConversationsChatDialog, memberId: String) {
        // The loader stays visible until the success or failure listener hides it.
        view.findViewById<AsphaltButton>(R.id.button_leave_group).showLoader()
        val subscription = conversationsRepo.conversationsApiService.conversationsApi
            .leaveGroup(dialog.dialogId, LeaveGroupRequest(listOf(memberId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LeaveGroupSuccessListener<LeaveGroupResponse>(this, dialog, memberId),
                LeaveGroupFailureListener<Throwable>(this))
        // Unsubscribes once the scope's Job completes. If the scope's context holds no Job, this
        // code never unsubscribes.
        scope.coroutineContext[Job]?.invokeOnCompletion { subscription.unsubscribe() }
    }

    suspend fun sendPhonebookContactsPeopleProperty() {
        // Only the count query runs on the IO dispatcher. Logging and tracking resume on the
        // caller's context.
        val totalCount = withContext(Dispatchers.IO) {
            conversationsRepo.dataAccess.database.deviceContactDao().countDeviceContacts()
        }
        val propertiesMap = mutableMapOf<String, Any>()
        propertiesMap["phonebook_contacts"] = totalCount
        ConversationsLogger.log("Conversations", "deviceContacts: $totalCount")
        conversationsRepo.analyticsTracker.track(propertiesMap)
    }

    suspend fun sendGojekContactsPeopleProperty() {
        val totalCount = withContext(Dispatchers.IO) {
            conversationsRepo.dataAccess.database.contactDao().countGojekContacts()
        }
        val propertiesMap = mutableMapOf<String, Any>()
        propertiesMap["gojek_contacts"] = totalCount
        ConversationsLogger.log("Conversations", "GojekContacts: $totalCount")
        conversationsRepo.analyticsTracker.track(propertiesMap)
    }

    /**
     * Runs on the main thread because of observeOn. It first deletes the local dialog on IO, then
     * tracks the event, sets isConnected, hides the loader and opens the chat list. Everything
     * runs inside the presenter's scope, so if that scope is cancelled, the remaining steps are
     * skipped.
     */
    class LeaveGroupSuccessListener<T>(private val presenter: ConversationsGroupDetailsPresenter, private val dialog: ConversationsChatDialog, private val memberId: String) : Action1<T> {
        override fun call(t: T) {
            ConversationsLogger.log("Conversations", "leave group success")
            presenter.scope.launch {
                withContext(Dispatchers.IO) {
                    presenter.conversationsRepo.dataAccess.deleteChatDialog(dialog.dialogId)
                    ConversationsLogger.log("Conversations", "deleted conversation")
                }
                trackLeaveGroup(presenter, dialog, memberId)
                presenter.conversationsRepo.isConnected.value = true
                presenter.view.findViewById<AsphaltButton>(R.id.button_leave_group).hideLoader()
                presenter.view.startActivity(handleChatListDeeplink(presenter.view))
            }
        }
    }

    /**
     * Runs on the main thread because of observeOn. It hides the loader and shows a long toast,
     * casting the view to Activity to reach showToast. No local data is changed.
     */
    class LeaveGroupFailureListener<T>(private val presenter: ConversationsGroupDetailsPresenter) : Action1<T> {
        override fun call(t: T) {
            presenter.view.findViewById<AsphaltButton>(R.id.button_leave_group).hideLoader()
            (presenter.view as Activity).showToast(ToastDuration.LONG, presenter.view.getString(com.obvaria.app.kilatrewrite.R.string.conversations_leave_group_failed))
            ConversationsLogger.log("Conversations", "leave group failure")
        }
    }
}
