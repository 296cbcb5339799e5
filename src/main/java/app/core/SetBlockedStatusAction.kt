/*
 * On the IO dispatcher, checks checkUserExists for sendbirdId. Back on the caller's context, it
 * shows the view's blocked state when that returns true and the unblocked state otherwise.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetBlockedStatusAction(private val presenter: ConversationsProfilePresenter, private val sendbirdId: String) {

    suspend fun execute() {
        val contactIsBlocked = withContext(Dispatchers.IO) {
            presenter.conversationsRepo.checkUserExists(sendbirdId)
        }

        if (contactIsBlocked)
            presenter.view.showBlocked()
        else
            presenter.view.showUnblocked()

    }
}
