/*
 * Records the phonebook contact count and then the other contact count as analytics properties,
 * waiting for each in turn.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class OnContactSyncCompletedLambda(
    private val presenter: ConversationsAddMembersPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        presenter.sendPhonebookContactsPeopleProperty()
        presenter.sendGojekContactsPeopleProperty()
    }
}
