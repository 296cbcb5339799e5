package app.core

import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.network.data.Channel
import com.obvaria.conversations.network.data.ChannelData
import com.sendbird.android.GroupChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertLastMessageAction(
    private val client: SendBirdClient,
    private val groupChannel: GroupChannel?,
    private val userMessage: ConversationsMessage?
) {

    suspend operator fun invoke() {
        val chatDialog: ConversationsChatDialog? =
            withContext(Dispatchers.IO) { groupChannel?.let { client.conversationsDbPersister.getChatDialog(it.url) } }

        // A stored dialog is updated in place, otherwise a new channel row is inserted.
        if (chatDialog == null) {
            // No stored dialog for this channel yet, so the channel itself is stored.
            val channelData: ChannelData? = groupChannel?.let {
                it.getChannelData()
            }
            val id = channelData?.id
            // Nothing is inserted when the channel, its parsed data or its id is missing, so a
            // null groupChannel is a silent no-op.
            if (groupChannel != null && channelData != null && id != null) {
                val channel = Channel(
                    id,
                    groupChannel.name,
                    groupChannel.customType,
                    groupChannel.unreadMessageCount,
                    groupChannel.url,
                    SendBirdClient.buildNetworkMessage(groupChannel),
                    channelData.createdBy ?: "",
                    groupChannel.toMemberList(),
                    groupChannel.createdAt
                )
                val channelList = listOf(channel)
                client.conversationsDbPersister.insertConversations(
                    channelList,
                    client.conversationsPreference.sharedPreferences.getString("ProfileId", null),
                    client.conversationsGroupBookingConfig.channelType
                )
            }
        } else {
            // Admin messages never become the last message and never add to the unread count.
            if (null != userMessage && userMessage.customType != "admin_message") {
                chatDialog.dialogLastMessage = userMessage
                // Messages from the own profile do not count as unread.
                if (!client.isOwnProfile(userMessage.messageSender?.userId)) {
                    chatDialog.dialogUnreadCount++
                }
            }
            // The dialog is written back even when userMessage is null or an admin message,
            // leaving its stored fields unchanged.
            client.conversationsDbPersister.saveChatDialog(chatDialog)
        }
    }
}
