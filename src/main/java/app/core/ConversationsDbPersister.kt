package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.conversations.database.ConversationsDatabase
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.network.data.Channel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Wraps the chat DAOs; most writes are fired on the IO dispatcher in GlobalScope and return before
 * they finish, so callers cannot await or cancel them.
 */
class ConversationsDbPersister(val database: ConversationsDatabase) {

    fun insertConversations(channels: List<Channel>, userId: String?, bookingType: String) {
        GlobalScope.launch(IoDispatchers.io()) {
            channels.forEach { channel ->
                val dialog = createChatDialog(channel, userId, bookingType)
                withContext(IoDispatchers.io()) {
                    // Group dialogs drop their stored members before re-inserting, so members who
                    // left the channel do not linger; other types only add or replace users.
                    if (dialog.dialogType == "group") {
                        database.chatMessageDao.deleteUsers(dialog.dialogId)
                    }
                    database.chatMessageDao.insertUsers(dialog.usersList)
                    // The dialog id is rewritten after the users were inserted, so for
                    // group-booking dialogs the users keep the channel id while the dialog row is
                    // keyed by its chat URL.
                    database.chatMessageDao.updateDialog(fillDialogId(dialog))
                }
            }
        }
    }

    // Group-booking dialogs are keyed by their chat URL instead of the channel id.
    fun fillDialogId(conversation: ConversationsChatDialog): ConversationsChatDialog {
        if (conversation.dialogType == "group-booking") {
            conversation.dialogId = conversation.dialogChatUrl
        }
        return conversation
    }

    suspend fun createChatDialog(channel: Channel, userId: String?, bookingType: String): ConversationsChatDialog {
        val dialogUserList = channel.members?.let { members ->
            val contacts = database.chatDao.getContactDetails(members.map { it.phone })
            members.map { member ->
                val contact = contacts.firstOrNull { it.profileId == member.id }
                ConversationsUser().apply {
                    this.userId = member.id
                    this.sendbirdId = member.sendbirdId
                    this.avatarImage = member.profileUrl ?: ""
                    this.userName = contact?.name ?: "+${member.countryCode}${member.phone}"
                    this.phoneNumber = contact?.devicePhoneNumber ?: "+${member.countryCode}${member.phone}"
                }
            }
        } ?: listOf()
        dialogUserList.forEach { it.chatId = channel.id }

        return ConversationsChatDialog().apply {
            dialogId = channel.id
            usersList = ArrayList(dialogUserList)
            dialogChatName = RegexUtil.ˋ(channel, dialogUserList, userId ?: "", bookingType)
            // Group and bot channels without a last message get no last message; every other
            // channel gets one, filled with empty strings and zero when the server sent none.
            lastChatMessage = if (!(channel.type == "group" || channel.type == "bot")
                || channel.lastMessage != null) {
                ConversationsMessage().apply {
                    messageId = channel.lastMessage?.messageId ?: ""
                    messageText = channel.lastMessage?.message ?: ""
                    sender = ConversationsUser()
                    createdTimestamp = channel.lastMessage?.createdAt ?: 0
                    chatId = channel.lastMessage?.messageType ?: ""
                }
            } else {
                null
            }

            unreadCount = channel.unreadCount
            initialsAvatar = RegexUtil.ˎ(channel, dialogUserList, userId ?: "")
            createdBy = channel.createdBy
            dialogType = channel.type
            dialogChatUrl = channel.sendbirdUrl
            createdAt = channel.createdAt
        }
    }

    /**
     * Removes the dialog's messages and users; the dialog row itself is not touched here.
     */
    fun deleteChatDialog(chatDialogId: String) {
        database.chatMessageDao.deleteMessagesForDialog(chatDialogId)
        database.chatMessageDao.deleteUsers(chatDialogId)
    }

    fun updateUnreadCount(channelUrl: String, unreadCount: Int) {
        GlobalScope.launch(IoDispatchers.io()) { database.chatMessageDao.updateUnreadCount(channelUrl, unreadCount) }
    }

    fun insertConversationsMessages(conversationMessages: List<ConversationsMessage>) {
        GlobalScope.launch(IoDispatchers.io()) { database.chatMessageDao.insertMessages(conversationMessages) }
    }

    fun insertConversationsMessage(conversationsMessage: ConversationsMessage) {
        GlobalScope.launch(IoDispatchers.io()) { database.chatMessageDao.insertMessage(conversationsMessage) }
    }

    fun deleteConversationsMessage(conversationsMessage: ConversationsMessage) {
        GlobalScope.launch(IoDispatchers.io()) { database.chatMessageDao.deleteMessage(conversationsMessage) }
    }
}
