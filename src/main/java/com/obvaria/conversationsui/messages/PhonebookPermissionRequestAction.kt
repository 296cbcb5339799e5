/*
 * Function object used as the contact permission dialog's positive action, asking the system for
 * READ_CONTACTS on behalf of the activity.
 */
package com.obvaria.conversationsui.messages

import android.Manifest
import android.support.v4.app.ActivityCompat

internal class PhonebookPermissionRequestAction(private val activity: ConversationsMessagesActivity) : () -> Unit {
    override fun invoke() {
        // 201: request code for the contacts permission
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_CONTACTS),
            201
        )
    }
}
