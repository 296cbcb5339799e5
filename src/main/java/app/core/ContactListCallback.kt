/*
 * Receives the filtered contacts for one query. An empty list makes the view treat it as a bare
 * query change; otherwise the view shows those matches for the query.
 */
package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList
import rx.functions.Action1

// RxJava observer
class ContactListCallback(
    private val presenter: ConversationsAddMembersPresenter,
    private val query: String
) : Action1<List<Pair<ContactDetailsForList, Boolean>>> {
    override fun call(contactList: List<Pair<ContactDetailsForList, Boolean>>) {
        if (contactList.isEmpty()) {
            presenter.view.onSearchQueryChanged(query)
        } else {
            presenter.view.showSearchResults(query, contactList)
        }
    }
}
