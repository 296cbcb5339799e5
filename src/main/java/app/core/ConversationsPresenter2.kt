/*
 * Turns a failure into a view state: progress is hidden first, then either a no-network message or
 * a general error is shown.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.network.ConversationsNetworkError

class ConversationsPresenter2 (val view: ConversationsView, val repository: ConversationsRepository) {

    fun showError(throwable: Throwable) {
        view.hideProgress()
        val error = ConversationsNetworkError(throwable)
        if (error.isNoNetworkError()) {
            view.showNoNetworkError()
        } else {
            view.showError()
        }
    }
}
