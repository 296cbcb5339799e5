package app.core

import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.network.data.Member
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.User
import com.sendbird.android.UserMessage

/**
 * True when this entry stands for the same message: a pending user message is known by its
 * request id until SendBird confirms it, any other message by its message id.
 */
fun BaseMessage?.isEqualToBaseMessage(other: UserMessage): Boolean = when {
    this == null -> false
    this is UserMessage && !requestId.isNullOrEmpty() -> requestId == other.requestId
    else -> messageId == other.messageId
}

/** The member details a user carries in its meta data. */
fun User.toMember(): Member = Member(
    metaData["id"] ?: "",
    metaData["phone"] ?: "",
    metaData["country_code"] ?: "",
    userId ?: "",
    profileUrl
)

/** Every member of the channel as a [Member]. */
fun GroupChannel.toMemberList(): List<Member> = members.map { it.toMember() }

/** Newest first, the order of the conversation lists. */
class MessageOrderComparator : Comparator<ConversationsMessage> {
    override fun compare(first: ConversationsMessage, second: ConversationsMessage): Int =
        second.createdTimestamp.compareTo(first.createdTimestamp)
}
