/*
 * On a successful add-members response, hides the loader, records the analytics event, opens the
 * chat for that response, then writes a debug log line.
 */
package app.core

import com.obvaria.conversations.network.ChannelResponse
import rx.functions.Action1

// RxJava success callback
class AddMemberSuccessCallback(private val presenter: ConversationsAddMembersPresenter) :
    Action1<ChannelResponse> {
    override fun call(response: ChannelResponse) {
        presenter.view.hideLoader()
        ConversationsAddMembersPresenter.trackAddMember(presenter, response)
        presenter.view.navigateToMessages(response)
        ChatLogger.debug("Conversations", "AddMember success")
    }
}
