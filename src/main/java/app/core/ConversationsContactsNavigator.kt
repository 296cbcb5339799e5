package app.core

import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.utils.ConversationsMessageStub

/**
 * Where the contacts list leads: search, group creation, the opened chat, or back.
 */
interface ConversationsContactsNavigator {
    fun openContactsSearch()

    fun openCreateGroup()

    fun onMessageReceived(response: ChannelResponse, messageStub: ConversationsMessageStub?)

    fun navigateBack()
}
