package app.core

import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversationsui.utils.ConversationsMessageStub

/**
 * Creates the group channel for the create-group screen; the loader stops on either outcome, and
 * a missing network is told apart from other failures.
 */
class ConversationsCreateGroupPresenter(
    val view: ConversationsCreateGroupView,
    val conversationsRepository: ConversationsRepository
) {
    fun createChannel(memberIds: List<String>, channelName: String, channelType: String, stub: ConversationsMessageStub?) {
        conversationsRepository.createChatChannel(memberIds, channelName, channelType, { response: ChannelResponse ->
            view.stopLoading()
            view.onChannelCreated(response, stub)
        }, { error: Throwable ->
            view.stopLoading()
            if (ConversationsNetworkError(error).isNoNetworkError()) view.onConnectionUnstable() else view.onCreateGroupFailed()
        })
    }
}
