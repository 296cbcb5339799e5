/*
 * Keeps the send button and typing status in step with the message input: each text change reports
 * typing, and an empty field then reports not typing and disables send.
 */
package com.obvaria.conversationsui.messages

import android.text.Editable
import android.text.TextWatcher
import app.core.ConversationsMessagesPresenter

internal class MessageInputTextWatcher(private val activity: ConversationsMessagesActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        // For each edit, onTextChanged sets typing to true before this runs, so clearing the field
        // ends with typing false and send disabled.
        if (editable.isEmpty()) {
            ConversationsMessagesPresenter.setTypingStatus(false)
            activity.sendButton?.isEnabled = false
        } else activity.sendButton?.isEnabled = true
    }

    override fun beforeTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        ConversationsMessagesPresenter.setTypingStatus(true)
    }
}
