package app.core

import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversationsui.utils.ConversationsMessageStub

abstract class ChannelPresenter(private val view: ConversationsView3, val repository: ConversationsRepository) {

    /**
     * No network is checked first, then member restrictions; any other failure offers a retry.
     */
    private fun showError(throwable: Throwable) {
        val networkError = ConversationsNetworkError(throwable)
        when {
            networkError.isNoNetworkError -> view.showError()
            networkError.isNotAllMembersAllowedError -> view.showNotAllMembersAllowedError()
            else -> view.showRetry()
        }
    }

    /**
     * Both outcomes go to the view: the created channel together with the optional message stub,
     * or the matching error.
     */
    fun fetchChannel(channelMembers: ArrayList<String>?, channelName: String, channelType: String, conversationMessageStub: ConversationsMessageStub?) {
        repository.createChatChannel(
                channelMembers,
                channelName, channelType,
                success = { response: ChannelResponse -> view.showChannel(response, conversationMessageStub) },
                failure = this::showError)
    }

}
