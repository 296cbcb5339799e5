package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList

/**
 * Contacts search: the contacts matching the query, or nothing found.
 */
interface ContactSearchView : ChannelView {
    fun showContacts(searchString: String, contactList: List<ContactDetailsForList>)

    fun showEmpty()
}
