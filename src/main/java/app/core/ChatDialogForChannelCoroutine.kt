/*
 * Finds the stored chat dialog for a group channel, using the id found in the channel's own data
 * as the database key. It returns null when the channel, its data or that id is missing.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.sendbird.android.GroupChannel

internal class ChatDialogForChannelCoroutine(
    private val owner: SendBirdClient,
    private val groupChannel: GroupChannel?
) {

    suspend fun run(): ConversationsChatDialog? {
        return groupChannel?.let { channel ->
            val data = channel.getChannelData()
            val dealId = data?.id
            dealId?.let {
                val dbPersister = owner.conversationsDbPersister
                dbPersister.getChatDialogById(dealId)
            }
        }
    }
}
