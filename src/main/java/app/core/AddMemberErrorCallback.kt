package app.core

import com.obvaria.conversations.network.ConversationsNetworkError
import rx.functions.Action1

class AddMemberErrorCallback(private val presenter: ConversationsAddMembersPresenter) :
    Action1<Throwable> {
    /**
     * Loading is always hidden; no-network failures get their own message, all others a generic
     * error.
     */
    override fun call(e: Throwable) {
        presenter.view.hideLoading()

        if (ConversationsNetworkError(e).isNoNetworkError()) {
            presenter.view.showNoNetworkError()
        } else {
            presenter.view.showError()
        }

        // A null message is logged as an empty string, with the throwable kept.
        logger.error("Conversations", e.message ?: "", e)
    }
}
