package app.core

import com.obvaria.app.chat.ui.ChatView
import com.obrivia.app.R
import com.sendbird.android.GroupChannel
import com.sendbird.android.UserMessage

/**
 * Turns the channel messages (newest first, as the list shows them bottom up) into chat bubbles:
 * own messages are those sent by [chatId]; a run of messages from one sender gets a top curve on
 * its oldest bubble, a bottom curve and the time on its newest, no curve in between.
 */
class ChatListPresenter(private val chatId: String, private val view: ChatView) {

    fun bind(messages: List<UserMessage>, channel: GroupChannel, failedMessageIds: List<String>) {
        val chatList = messages.mapIndexed { index, message ->
            val senderId = message.sender?.userId
            val self = senderId == null || senderId == chatId
            val olderSame = index + 1 < messages.size && messages[index + 1].sender?.userId == senderId
            val newerSame = index > 0 && messages[index - 1].sender?.userId == senderId
            val curve = when {
                !olderSame -> 0
                !newerSame -> 1
                else -> 2
            }
            // The read receipt counts the members who have not read the message yet.
            val readStatus = if (channel.getReadReceipt(message) == 0) R.drawable.ic_conversations_double_tick else R.drawable.ic_conversations_tick
            ChatModelV3(
                message.message,
                readStatus,
                !newerSame,
                message.createdAt,
                failedMessageIds.contains(message.requestId),
                if (self) curve else curve + 3
            )
        }
        view.showMessages(chatList)
    }
}
