/*
 * Handles a failed add-members call: hides the loader, shows a network error when there is no
 * connection or a general failure otherwise, then logs the error.
 */
package app.core

import com.obvaria.conversations.network.ConversationsNetworkError
import rx.functions.Action1

class AddMemberErrorCallback(private val presenter: ConversationsAddMembersPresenter) :
    Action1<Throwable> {
    override fun call(e: Throwable) {
        presenter.view.hideLoader()

        if (ConversationsNetworkError(e).isNoNetworkError()) {
            presenter.view.showNetworkError()
        } else {
            presenter.view.showAddFailed()
        }

        ChatLogger.error("Conversations", e.message ?: "", e)
    }
}
