/*
 * Loads the contacts not among the given member ids on the IO dispatcher and passes them to the
 * view as unflagged pairs. It then shows or hides the empty state based on the view's item count.
 */
package app.core

import app.core.ConversationsAddMembersPresenter.Companion.toSelectablePairs
import com.obvaria.conversations.database.chats.ConversationsUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetGojekContactsListLambda(
    private val presenter: ConversationsAddMembersPresenter,
    private val memberList: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val contactsList = withContext(Dispatchers.IO) {
            presenter.conversationsRepo.getContactsExcluding(memberList)
        }
        presenter.view.updateContactList(contactsList.toSelectablePairs())
        // Read after updateContactList. Zero items shows the empty state; any other count hides
        // it.
        if (presenter.view.getItemCount() == 0) {
            presenter.view.showEmptyState()
        } else {
            presenter.view.hideEmptyState()
        }
    }
}
