/*
 * Asks the repository to create a chat channel and routes the result to the view. On success the
 * view shows the channel along with the optional message stub. On failure the error is sorted into
 * a no-network, disallowed-member or generic creation error.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversationsui.utils.ConversationsMessageStub

abstract class ChannelPresenter(private val view: ChannelView, val repository: ConversationsRepository) {

    private fun showError(throwable: Throwable) {
        val networkError = ConversationsNetworkError(throwable)
        // The checks run in order, so a no-network failure is reported as that even if it would
        // also match the member check; any other failure falls back to the generic error.
        when {
            networkError.isNoNetworkError -> view.showNoNetworkError()
            networkError.isNotAllMembersAllowedError -> view.showContactNotOnAlphaError()
            else -> view.showChatCreationError()
        }
    }

    fun fetchChannel(channelMembers: List<String>?, channelName: String, channelType: String, conversationMessageStub: ConversationsMessageStub?) {
        repository.createChatChannel(
                channelMembers,
                channelName, channelType,
                onSuccess = { response: ChannelResponse -> view.showChannel(response, conversationMessageStub) },
                onError = this::showError)
    }

}
