/*
 * Handles a batch of earlier messages fetched for a group channel. On success, the messages are
 * added through the owner when it has a member list, and the message live data is refreshed either
 * way. On failure it sets the connection flag to true and reports the error.
 */
package app.core

import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException

class PreviousMessagesListener(private val groupChannel: GroupChannel, private val owner: SendBirdClient) : BaseChannel.GetMessagesHandler {

    override fun onResult(messages: List<BaseMessage>?, e: SendBirdException?) {
        if (e != null) {
            e.printStackTrace()
            owner.connectionLiveData.value = true
            owner.reportError(e.message ?: "Get Previous Messages By Timestamp error", "Batch Message Fetching")
        } else {
            val chatMessagesList = owner.chatMembers
            chatMessagesList?.let { list -> owner.addMessages(messages!!, list, groupChannel, false) }
            owner.messagesLiveData.value = owner.conversationMessages
        }
    }
}
