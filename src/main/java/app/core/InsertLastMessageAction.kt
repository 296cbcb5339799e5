package app.core

import afu.plume.RegexUtil
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.network.data.Channel
import com.obvaria.conversations.network.data.ChannelData
import com.sendbird.android.GroupChannel
import app.core.QT

internal class InsertLastMessageAction(
    private val client: SendBirdClient,
    private val groupChannel: GroupChannel?,
    private val userMessage: ConversationsMessage?
) {

    suspend operator fun invoke() {
        val chatDialog: ConversationsChatDialog? =
            RegexUtil.ˊ(
                QT.ॱ()
            ) { client.findChatDialog(groupChannel) }

        // A stored dialog is updated in place, otherwise a new channel row is inserted.
        if (chatDialog == null) {
            // No stored dialog for this channel yet, so the channel itself is stored.
            val channelData: ChannelData? = groupChannel?.let {
                afu.org.checkerframework.checker.regex.RegexUtil.ॱ(it)
            }
            val id = channelData?.id
            // Nothing is inserted when the channel, its parsed data or its id is missing, so a
            // null groupChannel is a silent no-op.
            if (groupChannel != null && channelData != null && id != null) {
                val channel = Channel(
                    id,
                    groupChannel.ॱ,
                    groupChannel.ॱˎ,
                    groupChannel.ˎ(),
                    groupChannel.ˊ,
                    SendBirdClient.getLastMessage(groupChannel),
                    channelData.createdBy ?: "",
                    afu.org.checkerframework.checker.regex.RegexUtil.ˎ(groupChannel),
                    groupChannel.ˋ
                )
                val channelList = listOf(channel)
                client.getDbPersister().insertChannels(
                    channelList,
                    client.getPreference().sharedPreferences.getString("ProfileId", null),
                    client.getGroupBookingConfig().channelType
                )
            }
        } else {
            // Admin messages never become the last message and never add to the unread count.
            if (null != userMessage && userMessage.messageType != "admin_message") {
                chatDialog.lastMessage = userMessage
                // Messages from the own profile do not count as unread.
                if (!client.isOwnProfileId(userMessage.sender?.userId)) {
                    chatDialog.unreadCount++
                }
            }
            // The dialog is written back even when userMessage is null or an admin message,
            // leaving its stored fields unchanged.
            client.getDbPersister().updateConversation(chatDialog)
        }
    }
}
