/*
 * Maps network channels and their members into stored chat dialogs, users and messages, and reads
 * or updates those rows through the database's chat, contact and device-contact DAOs. Methods that
 * launch on GlobalScope return at once and run later on the database context, so callers cannot
 * wait for them or see their errors. The other methods query on the caller's thread. Dialog writes
 * pass through fillDialogId, so a group-booking dialog is stored under its chat URL rather than
 * its channel id.
 */
package app.core

import rx.Observable
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.conversations.database.ConversationsDatabase
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.network.data.Channel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationsDbPersister(val database: ConversationsDatabase) {

    /**
     * Channels are handled one at a time, in list order, and each channel's users are stored
     * before its dialog row. An exception ends the launched coroutine, so the channels after the
     * failing one are not stored.
     */
    fun insertConversations(channels: List<Channel>, userId: String?, bookingType: String) {
        GlobalScope.launch(IoDispatchers.getDbContext()) {
            channels.forEach { channel ->
                val dialog = createChatDialog(channel, userId, bookingType)
                withContext(IoDispatchers.getDbContext()) {
                    // Stored member rows of a "group" dialog are cleared first, so members who
                    // left are not kept beside the new list. dialogId here is still the channel
                    // id, because fillDialogId changes only "group-booking" dialogs.
                    if (dialog.dialogType == "group") {
                        database.chatMessageDao.deleteUsers(dialog.dialogId)
                    }
                    database.chatMessageDao.insertUsers(dialog.usersList)
                    // fillDialogId runs after the users are inserted, so those users keep chatId
                    // equal to the channel id even when the dialog row is keyed by its chat URL.
                    database.chatMessageDao.updateDialog(fillDialogId(dialog))
                }
            }
        }
    }

    // Group-booking dialogs are keyed by their chat URL instead of the channel id.
    /**
     * Stores one dialog row; group booking dialogs get their chat URL as id first.
     */
    fun saveChatDialog(dialog: ConversationsChatDialog) {
        database.chatMessageDao.updateDialog(fillDialogId(dialog))
    }

    /** Every stored device contact, for a verify run that persists all contacts again. */
    fun getContactsToPersist(): List<DeviceContact> = database.deviceContactDao().getAll()

    /** Device contacts whose number has no row in the contact table yet. */
    fun getUnsyncedContacts(): List<DeviceContact> = database.deviceContactDao().getUnsyncedDeviceContacts()

    /**
     * The list goes straight to the contact DAO, with no filtering or deduplication here.
     */
    fun insertContacts(contacts: List<ContactRecord>) {
        database.contactDao().insertContacts(contacts)
    }

    /** Counts the device contacts when subscribed. */
    fun getPhoneBookContactsCount(): Observable<Int> =
        Observable.fromCallable { database.deviceContactDao().countDeviceContacts() }

    /** Counts the contacts matched to a platform profile when subscribed. */
    fun getGojekContactsCount(): Observable<Int> =
        Observable.fromCallable { database.contactDao().countGojekContacts() }

    /** Stored chats of the given type, each with its members. */
    fun getGroupBookingChannels(channelType: String): List<ConversationsChatDialogWithUsers> =
        database.chatMessageDao.getGroupBookingChannelList(channelType)

    /** The stored chat with this SendBird channel URL, or null. */
    fun getChatDialog(channelUrl: String): ConversationsChatDialog? = database.chatMessageDao.getChatByAlias(channelUrl)

    /**
     * Matches the stored dialog id; after fillDialogId, a group-booking dialog's id is its chat
     * URL.
     */
    fun getChatDialogById(chatId: String): ConversationsChatDialog? = database.chatMessageDao.getChat(chatId)

    /**
     * Both the chat id and the sendbirdId must match.
     */
    fun getChatUser(chatId: String, sendbirdId: String): ConversationsUser? = database.chatMessageDao.getUser(chatId, sendbirdId)

    /**
     * Runs synchronously on the calling thread, unlike the launched message writes below.
     */
    fun updateReadReceipt(readReceipt: Int, messageId: String) {
        database.chatMessageDao.updateReadReceipt(readReceipt, messageId)
    }

    /**
     * Makes the same DAO call as RemoveUserFromConversationLambda.invoke.
     */
    fun removeChannelMember(channelId: String, sendbirdId: String) {
        database.chatMessageDao.removeUser(channelId, sendbirdId)
    }

    /** Stores the message as the last message of the chat with this channel URL, if stored. */
    fun updateLastMessage(channelUrl: String, message: ConversationsMessage) {
        // Returns without writing when no dialog has this channel URL, so the message is dropped
        // and no dialog is created.
        val dialog = database.chatMessageDao.getChatByAlias(channelUrl) ?: return
        dialog.dialogLastMessage = message
        // The whole dialog row is written back, so its other fields are saved as they were read.
        database.chatMessageDao.updateDialog(dialog)
    }

    /**
     * Mutates and returns the same object. For example, type "group-booking" with chat URL "u1"
     * and id "c1" gets id "u1"; any other type keeps "c1".
     */
    fun fillDialogId(conversation: ConversationsChatDialog): ConversationsChatDialog {
        if (conversation.dialogType == "group-booking") {
            conversation.dialogId = conversation.dialogChatUrl
        }
        return conversation
    }

    suspend fun createChatDialog(channel: Channel, userId: String?, bookingType: String): ConversationsChatDialog {
        // Null members give an empty list. Otherwise one query fetches contacts by the members'
        // phone numbers, and each member is then matched by profile id.
        val dialogUserList = channel.members?.let { members ->
            val contacts = database.contactDao().getContacts(members.map { it.phone })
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
        // Every user is tagged with the channel id before insertConversations stores them.
        dialogUserList.forEach { it.chatId = channel.id }

        return ConversationsChatDialog().apply {
            dialogId = channel.id
            usersList = ArrayList(dialogUserList)
            // A null userId reaches the name and image helpers as an empty string.
            chatDialogName = chatDialogName(channel, dialogUserList, userId ?: "", bookingType)
            // Only a "group" or "bot" channel without a last message gets null. Any other type
            // gets a message even with no last message, for example with id "", text "" and
            // timestamp 0.
            dialogLastMessage = if (!(channel.type == "group" || channel.type == "bot")
                || channel.lastMessage != null) {
                ConversationsMessage().apply {
                    messageId = channel.lastMessage?.messageId ?: ""
                    messageText = channel.lastMessage?.message ?: ""
                    // The sender is an empty user, with no member linked.
                    messageSender = ConversationsUser()
                    createdTimestamp = channel.lastMessage?.createdAt ?: 0
                    chatId = channel.id
                }
            } else {
                null
            }

            dialogUnreadCount = channel.unreadCount
            dialogImage = chatDialogImage(channel, dialogUserList, userId ?: "")
            dialogCreatedBy = channel.createdBy
            dialogType = channel.type
            dialogChatUrl = channel.sendbirdUrl
            dialogCreatedAt = channel.createdAt
        }
    }

    /**
     * Deletes the messages first and then the member rows, both by this id, on the calling thread.
     */
    fun deleteChatDialog(chatDialogId: String) {
        database.chatMessageDao.deleteMessagesForDialog(chatDialogId)
        database.chatMessageDao.deleteUsers(chatDialogId)
    }

    /**
     * Fire-and-forget: the update keyed by channel URL runs later on the database context.
     */
    fun updateUnreadCount(channelUrl: String, unreadCount: Int) {
        GlobalScope.launch(IoDispatchers.getDbContext()) { database.chatMessageDao.updateUnreadCount(channelUrl, unreadCount) }
    }

    fun insertConversationsMessages(conversationMessages: List<ConversationsMessage>) {
        GlobalScope.launch(IoDispatchers.getDbContext()) { database.chatMessageDao.insertMessages(conversationMessages) }
    }

    fun insertConversationsMessage(conversationsMessage: ConversationsMessage) {
        GlobalScope.launch(IoDispatchers.getDbContext()) { database.chatMessageDao.insertMessage(conversationsMessage) }
    }

    fun deleteConversationsMessage(conversationsMessage: ConversationsMessage) {
        GlobalScope.launch(IoDispatchers.getDbContext()) { database.chatMessageDao.deleteMessage(conversationsMessage) }
    }

    /**
     * Synchronous lookup on the calling thread; the result is null-typed.
     */
    fun getMessage(messageId: String): ConversationsMessage? = database.chatMessageDao.getMessage(messageId)
}
