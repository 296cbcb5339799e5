/*
 * Toggles the attachment bottom sheet from the attachment button: a hidden sheet is opened after
 * the keyboard is dismissed, and a sheet in any other state is closed.
 */
package com.obvaria.conversationsui.messages

import afu.org.checkerframework.checker.regex.RegexUtil
import android.view.View

internal class AttachmentButtonClickListener(
    private val activity: ConversationsMessagesActivity
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // A null container gives a null visibility, which is not equal to GONE, so the click takes
        // the close branch.
        if (activity.bottomSheetContainer?.visibility == View.GONE) {
            RegexUtil.hideKeyboard(activity, activity.messageInput)
            activity.openBottomSheet()
        } else {
            activity.closeAttachmentSheet()
        }
    }
}
