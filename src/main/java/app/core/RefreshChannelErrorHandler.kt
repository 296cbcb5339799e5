/*
 * Error callback for channel refreshes: every error is logged, and only not-authorised errors move
 * the view to its error state.
 */
package app.core

import com.obvaria.conversations.network.ConversationsNetworkError

class RefreshChannelErrorHandler(
    private val presenter: ConversationsMessagesPresenter
) : (ConversationsNetworkError) -> Unit {
    override fun invoke(error: ConversationsNetworkError) {
        ChatLogger.error("Conversations", "refreshChannelDetailsError:${error.message}",
            error)
        if (error.isNotAuthorisedError()) {
            presenter.messagesView.showErrorState()
        }
    }
}
