/*
 * Handles a page of earlier messages: on error it posts true to connectionLiveData and reports,
 * otherwise it merges the page into loaded messages or loads and publishes it fresh.
 */
package app.core

import com.obvaria.conversations.database.chats.ConversationsUser
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException

/**
 * Conversations client [previous messages by timestamp][BaseChannel.GetMessagesHandler] callback handler
 */
internal class PreviousMessagesCallback(
    private val client: SendBirdClient,
    private val chatMembers: List<ConversationsUser>,
    private val groupChannel: GroupChannel
) : BaseChannel.GetMessagesHandler {
    override fun onResult(list: MutableList<BaseMessage>, e: SendBirdException?) {
        when {
            // The error check comes first, so the received list is ignored on failure.
            e != null -> {
                e.printStackTrace()
                client.connectionLiveData.postValue(true)
                client.reportError(e.message ?: "Get Previous Messages By Timestamp error", "Batch Message Fetching")
            }
            // A non-empty conversationMessages sends the page through syncMessages; only an empty
            // list takes the add-then-sort path.
            client.conversationMessages.size > 0 -> client.syncMessages(list, chatMembers, groupChannel)
            else -> {
                client.addMessages(list, chatMembers, groupChannel, false)
                // Sorting runs after the add, so the new page is published in order.
                client.sortAndPublishMessages()
            }
        }
    }
}
