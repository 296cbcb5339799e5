package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList

/**
 * The contacts list of the create-group picker: each contact is paired with whether it is
 * selected.
 */
interface ContactListView {
    fun addContacts(contacts: List<Pair<ContactDetailsForList, Boolean>>)

    fun clearContacts()

    fun showSearchResults(query: String, filteredContacts: List<Pair<ContactDetailsForList, Boolean>>)
}
