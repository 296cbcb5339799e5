package app.core

import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException

/**
 * Receives one batch of messages fetched after a given message and merges it into the view model's
 * conversation state.
 */
internal class NextMessagesCallback(
        private val channel: GroupChannel,
        private val viewModel: SendBirdClient
) : BaseChannel.GetMessagesHandler {

    override fun onResult(messages: MutableList<BaseMessage>?, e: SendBirdException?) {

        if (e != null) {
            e.printStackTrace()
            viewModel.connectionLiveData.value = true
            viewModel.reportError(e.message
                    ?: "Get Next Messages By Id error", "Batch Message Fetching")
            return
        }

        // On success the list is assumed non-null; an empty batch changes nothing and does not
        // resume after reconnect.
        if (messages!!.isNotEmpty()) {
            val chatMembers = viewModel.chatMembers
            // Messages are merged only once chat members are known; otherwise the batch is
            // skipped and nothing is persisted below.
            var added = 0
            if (chatMembers != null) {
                val sizeBefore = viewModel.conversationMessages.size
                viewModel.addMessages(messages, chatMembers, channel, true)
                added = viewModel.conversationMessages.size - sizeBefore
            }

            ChatLogger.info("Conversations", "next messages:" + viewModel.conversationMessages.size)

            viewModel.messagesLiveData.value = viewModel.conversationMessages
            // Persists only the entries the merge just put at the front of the list (a copy, as
            // the write runs on the IO thread).
            if (added > 0) {
                viewModel.conversationsDbPersister.insertConversationsMessages(viewModel.conversationMessages.subList(0, added).toList())
            }
            viewModel.resumeAfterReconnect()
        }
    }
}
