/*
 * Merges fetched SDK messages into the client's in-memory message list, replacing known ones and
 * prepending new ones, then sorts and publishes the result.
 */
package app.core

import com.sendbird.android.BaseMessage
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.sendbird.android.GroupChannel
import com.obvaria.conversations.database.chats.ConversationsUser

/**
 * Converts [baseMessagesList] to [ConversationsMessage]s using [chatMembers], [groupChannel] and the stored profile id
 * Messages already known are replaced in place, new ones are prepended
 * Finally sorts and publishes the messages
 */
internal suspend fun SendBirdClient.updateConversationsMessageListCoroutine(
    sendBirdClient: SendBirdClient,
    baseMessagesList: List<BaseMessage>,
    chatMembers: List<ConversationsUser>,
    groupChannel: GroupChannel
) {
    baseMessagesList.forEach {
        // The profile id is read from shared preferences once per message; null is passed when no
        // "ProfileId" entry exists.
        val conversationsMsg = it.toConversationsMessage(
            chatMembers.toMutableList(),
            groupChannel,
            sendBirdClient.conversationsPreference.sharedPreferences.getString(
                "ProfileId", null
            )
        )
        // Messages whose conversion returns null are skipped.
        conversationsMsg?.run {
            if (sendBirdClient.isMessageLoaded(it)) {
                // Stored ids are strings, so the SDK's numeric messageId is converted before
                // comparing.
                val msg = sendBirdClient.conversationMessages
                    .find { m -> m.messageId == it.messageId.toString() }
                val index = sendBirdClient.conversationMessages.indexOf(msg)
                sendBirdClient.conversationMessages[index] = conversationsMsg
            } else {
                // Only new messages are added to both lists; known ones update
                // conversationMessages alone.
                sendBirdClient.conversationMessages.add(0, conversationsMsg)
                sendBirdClient.sendbirdMessages.add(0, it)
            }
        }
    }

    // Sorting runs once after the loop, so the order of prepends does not matter.
    sendBirdClient.sortAndPublishMessages()
}
