package app.core

import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.utils.ConversationsConstants.ConversationsReadReceiptState
import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.UserMessage
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/** A plain message from the chat platform itself (no user sender). */
typealias ChatSourcePlain = AdminMessage

/** Only messages that carry a text can be shown in a conversation. */
fun BaseMessage.isConvertible(): Boolean = when (this) {
    is UserMessage -> message != null
    is ChatSourcePlain -> message != null
    else -> false
}

private fun formatTimestamp(timestamp: Long, pattern: String): String =
    ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern(pattern))

/**
 * A user message with its sender among the chat members; READ once no other member has it
 * unread, SENT before that.
 */
fun UserMessage.toGroupMessage(groupChannel: GroupChannel, chatMembers: List<ConversationsUser>, groupBookingId: String): ConversationsMessage {
    val sender = chatMembers.find { it.sendbirdId == this.sender?.userId }
    val readReceipt = if (groupChannel.getReadReceipt(this) == 0) ConversationsReadReceiptState.READ.value
        else ConversationsReadReceiptState.SENT.value
    return ConversationsMessage(
        messageId.toString(), message ?: "", sender, createdAt, formatTimestamp(createdAt, "dd MMM"), formatTimestamp(createdAt, "hh:mm a"),
        groupBookingId, readReceipt, data, customType
    )
}

/** A platform message: no sender, always delivered. */
fun ChatSourcePlain.toPlainMessage(groupBookingId: String): ConversationsMessage = ConversationsMessage(
    messageId.toString(), message ?: "", null, createdAt, formatTimestamp(createdAt, "dd MMM"), formatTimestamp(createdAt, "hh:mm a"),
    groupBookingId, ConversationsReadReceiptState.SENT.value, data, customType
)
