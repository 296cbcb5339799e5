/*
 * Focus listener that dismisses the keyboard and closes the attachment sheet when its view gains
 * focus; losing focus does nothing.
 */
package com.obvaria.conversationsui.messages

import afu.org.checkerframework.checker.regex.RegexUtil
import android.view.View

internal class MessageFocusChangeListener(private val activity: ConversationsMessagesActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            RegexUtil.hideKeyboard(activity)
            activity.closeAttachmentSheet()
        }
    }
}
