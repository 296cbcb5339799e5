package app.core

import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.utils.ConversationsMessageStub

/**
 * Screen that names and creates a group chat: the created channel, the failure states and the end
 * of the request.
 */
interface ConversationsCreateGroupView {
    fun onChannelCreated(response: ChannelResponse, stub: ConversationsMessageStub?)

    fun onCreateGroupFailed()

    fun onConnectionUnstable()

    fun stopLoading()
}
