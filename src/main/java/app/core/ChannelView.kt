package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.utils.ConversationsMessageStub

/**
 * A contacts screen that opens a personal chat with the picked contact: its contacts, the opened
 * channel and the ways opening it can fail.
 */
interface ChannelView {
    fun setGojekContactsList(contacts: List<ContactDetailsForList>?)

    fun showNoNetworkError()

    fun showChannel(response: ChannelResponse, messageStub: ConversationsMessageStub?)

    /** The picked contact may not be chatted with (not on alpha). */
    fun showContactNotOnAlphaError()

    fun showChatCreationError()
}
