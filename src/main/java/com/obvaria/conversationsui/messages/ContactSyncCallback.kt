/*
 * Reacts to contact sync events for the messages screen, and only two of them do anything.
 * Completion reports contact properties through the presenter in the background and refreshes the
 * chat dialog users. A missing permission shows a dialog whose positive action requests
 * READ_CONTACTS and whose negative action does nothing. Loaded, started and failed events are
 * ignored.
 */
package com.obvaria.conversationsui.messages

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import app.core.ContactSyncCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class MessagesContactSyncCallback(private val activity: ConversationsMessagesActivity) : ContactSyncCallback {

    override fun onContactsLoaded(contacts: List<ContactDetailsForList>) {
    }

    override fun onSyncStarted() {
    }

    override fun onContactSyncCompleted() {
        // Scope tied to the activity's lifecycle
        RegexUtil.mainScope(activity).launch(Dispatchers.IO) {
            activity.presenter.sendPhonebookContactsPeopleProperty()
            activity.presenter.sendGojekContactsPeopleProperty()
        }
        activity.refreshChatDialogUsers()
    }

    override fun onContactSyncFailed() {
    }

    override fun onPermissionRequired() {
        // The positive button runs PhonebookPermissionRequestAction, so the user's answer comes
        // back through the activity's permission result callback with request code 201.
        PositiveNegativeDialogCard(
            activity,
            activity.getString(R.string.conversations_contact_permission_header),
            activity.getString(R.string.conversations_contact_permission_body),
            R.drawable.illustration_conversations_ask_contact_permission,
            activity.getString(R.string.conversations_contact_permission_allow),
            PhonebookPermissionRequestAction(activity),
            activity.getString(R.string.conversations_contact_permission_not_now),
            PermissionDialogDismissAction
        ).show()
    }
}
