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
    is UserMessage -> ॱ != null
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
    val sender = chatMembers.find { it.sendbirdId == ˋ()?.ˏ }
    val readReceipt = if (groupChannel.getReadReceipt(this) == 0) ConversationsReadReceiptState.READ.value
        else ConversationsReadReceiptState.SENT.value
    return ConversationsMessage(
        ˎ.toString(), ॱ ?: "", sender, ॱॱ, formatTimestamp(ॱॱ, "dd MMM"), formatTimestamp(ॱॱ, "hh:mm a"),
        groupBookingId, readReceipt, data, ˏ()
    )
}

/** A platform message: no sender, always delivered. */
fun ChatSourcePlain.toPlainMessage(groupBookingId: String): ConversationsMessage = ConversationsMessage(
    ˎ.toString(), message ?: "", null, ॱॱ, formatTimestamp(ॱॱ, "dd MMM"), formatTimestamp(ॱॱ, "hh:mm a"),
    groupBookingId, ConversationsReadReceiptState.SENT.value, data, customType
)
