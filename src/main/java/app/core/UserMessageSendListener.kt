/*
 * Completes an outgoing text message once the send call returns. sendbirdMessages and
 * conversationMessages are parallel lists, where one index refers to the same message in both. If
 * onSent finds no pending entry, the message is added as a new outgoing message on success and
 * dropped on failure. If it finds one, the result is converted and marked failed or recorded as
 * the last message. It is then swapped into both lists, and the pending database row is replaced
 * by the converted one.
 */
package app.core

import com.sendbird.android.UserMessage
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.conversations.utils.ConversationsConstants
import com.sendbird.android.BaseChannel
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException

internal class UserMessageSendListener(private val owner: SendBirdClient, private val groupChannel: GroupChannel) : BaseChannel.SendUserMessageHandler {

    private fun getIsChannelMessage(message: UserMessage, position: Int, e: SendBirdException?) {
        val gojekMessage = message.toConversationsMessage(
            owner.chatMembers ?: ArrayList(),
            groupChannel,
            owner.conversationsPreference.sharedPreferences.getString("ProfileId", null)
        )
        if (e != null) {
            gojekMessage?.readReceipt = ConversationsConstants.ConversationsReadReceiptState.FAILED.value
            // A failed message takes the message id of the pending entry at the same position.
            gojekMessage?.messageId = owner.conversationMessages[position].messageId
            val errorMessage = e.message ?: "Send User Message error"
            owner.reportError(errorMessage, "Sending User Message")

            owner.trackMessageSendFailed(groupChannel.url, "text_message")
        } else {
            owner.insertLastMessage(groupChannel, gojekMessage!!)
            // The metadata flag is checked only for channels of the configured group booking type.
            if (groupChannel.customType == owner.conversationsGroupBookingConfig.channelType) {
                owner.checkChannelMetaFlag(groupChannel, "Text")
            }
        }

        val pendingMessage = owner.conversationMessages[position]
        // The pending row is deleted before the lists change. The converted row is inserted only
        // after the live data is refreshed.
        owner.conversationsDbPersister.deleteConversationsMessage(pendingMessage)

        owner.sendbirdMessages[position] = message
        owner.conversationMessages[position] = gojekMessage!!

        owner.messagesLiveData.value = owner.conversationMessages

        owner.conversationsDbPersister.insertConversationsMessage(gojekMessage)
    }

    override fun onSent(
        message: UserMessage,
        sendBirdException: SendBirdException?
    ) {
        // Matching uses isEqualToBaseMessage. A result of -1 means no pending entry exists for
        // this message.
        val position = owner.sendbirdMessages.indexOfFirst { sentMessage -> sentMessage.isEqualToBaseMessage(message) }

        if (position < 0) {
            if (sendBirdException == null) {
                owner.addOutgoingMessage(groupChannel, message)
            }
        } else {
            getIsChannelMessage(message, position, sendBirdException)
        }
    }
}
