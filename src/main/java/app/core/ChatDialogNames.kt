package app.core

import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.network.data.Channel

private fun Channel.hasOwnName(bookingType: String) = type == "group" || type == bookingType

/**
 * Name shown for a chat built from a server channel: group and group booking channels keep their
 * own name, any other chat shows the stored name of the first member who is not the user.
 */
fun chatDialogName(channel: Channel, users: List<ConversationsUser>, userId: String, bookingType: String): String =
    if (channel.hasOwnName(bookingType)) channel.name ?: ""
    else users.firstOrNull { it.userId != userId }?.userName ?: channel.name ?: ""

/**
 * Image of a chat built from a server channel: the avatar of the first member who is not the
 * user, or empty when there is none.
 */
fun chatDialogImage(channel: Channel, users: List<ConversationsUser>, userId: String): String =
    users.firstOrNull { it.userId != userId }?.avatarImage ?: ""
