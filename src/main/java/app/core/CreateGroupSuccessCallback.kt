/*
 * When invoked with a channel response, it hides the view's progress and then hands the response,
 * with the stored message stub, to the view.
 */
package app.core

import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.utils.ConversationsMessageStub

class CreateGroupSuccessCallback(

    private val presenter: ConversationsPresenter2,
    private val messageStub: ConversationsMessageStub
) :
    (ChannelResponse) -> Unit {

    override fun invoke(channelResponse: ChannelResponse) {
        presenter.view.hideProgress()
        presenter.view.onChannelCreated(channelResponse, messageStub)
    }
}
