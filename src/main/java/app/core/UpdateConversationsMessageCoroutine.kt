package app.core

import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.utils.ConversationsConstants
import com.sendbird.android.UserMessage

/**
 * Looks up the cached [conversations message][ConversationsMessage] with the request id of [userMsg]
 * If found, deletes a copy of it, sets its message id from [userMsg] and its read receipt to
 * [ConversationsConstants.ConversationsReadReceiptState.SENT], and stores it again
 */
internal suspend fun SendBirdClient.updateConversationsMessageCoroutine(
    sendBirdClient: SendBirdClient,
    userMsg: UserMessage
) {
    val dbPersister = sendBirdClient.conversationsDbPersister
    val message = dbPersister.getMessage(userMsg.requestId)
    // When no cached message matches the request id, nothing is changed.
    message?.run {
        // The old row is deleted before the message id changes, so the stored row is replaced
        // rather than duplicated.
        sendBirdClient.conversationsDbPersister.deleteConversationsMessage(this.copy())
        // The numeric message id is stored as text, the same form used in the list lookups.
        this.messageId = userMsg.messageId.toString()
        // The read receipt is reset to SENT, whatever state it held before.
        this.readReceipt = ConversationsConstants.ConversationsReadReceiptState.SENT.value
        sendBirdClient.conversationsDbPersister.insertConversationsMessage(this)
    }
}
