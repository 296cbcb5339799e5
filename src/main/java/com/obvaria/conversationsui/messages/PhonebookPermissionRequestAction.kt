package com.obvaria.conversationsui.messages

import android.Manifest
import app.core.u25c

internal class PhonebookPermissionRequestAction(private val activity: ConversationsMessagesActivity) : () -> Unit {
    override fun invoke() {
        // 201: request code for the contacts permission
        u25c.ˋ(
            activity,
            arrayOf(Manifest.permission.READ_CONTACTS),
            201
        )
    }
}
