/*
 * Click handler that dismisses the soft keyboard and closes the attachment sheet, whatever view it
 * is set on.
 */
package com.obvaria.conversationsui.messages

import afu.org.checkerframework.checker.regex.RegexUtil
import android.view.View

internal class HideKeyboardClickListener(private val activity: ConversationsMessagesActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RegexUtil.hideKeyboard(activity)
        activity.closeAttachmentSheet()
    }
}
