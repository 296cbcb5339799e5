/*
 * Sends the current input text as a text message to the activity's channel and then clears the
 * input; an empty input sends nothing.
 */
package com.obvaria.conversationsui.messages

import android.view.View

internal class SendButtonClickListener(private val activity: ConversationsMessagesActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.messageInput?.text!!.isNotEmpty()) {
            activity.conversationsRepo.sendBirdClient.sendTextMessage(
                activity.channelUrl,
                activity.messageInput?.text.toString()
            )
            // The text was already converted to a String for sending, so clearing the editable
            // does not change the sent message.
            activity.messageInput?.text!!.clear()
        }
    }
}
