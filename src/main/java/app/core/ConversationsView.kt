package app.core

import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.utils.ConversationsMessageStub

/**
 * Screen that creates a chat channel: progress, error states and the created channel.
 */
interface ConversationsView {
    fun hideProgress()

    fun showNoNetworkError()

    fun showError()

    fun onChannelCreated(response: ChannelResponse, stub: ConversationsMessageStub?)
}
