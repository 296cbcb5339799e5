/*
 * Sorts messages newest first by created timestamp.
 */
package app.core

import com.obvaria.conversations.database.chats.ConversationsMessage

/**
 * Orders [ConversationsMessage]s by created timestamp, newest first
 */
class MessageTimestampComparator<T> : Comparator<T> {
    /**
     * Swapped operands reverse natural order: timestamps 5 and 9 give a positive result, so 9
     * sorts first.
     */
    override fun compare(thisMessage: T, otherMessage: T) =
        (otherMessage as ConversationsMessage).createdTimestamp.compareTo((thisMessage as ConversationsMessage).createdTimestamp)
}
