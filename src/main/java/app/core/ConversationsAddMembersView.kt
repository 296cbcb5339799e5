package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversations.network.ChannelResponse

/**
 * The add-members screen of a group chat: the contact list with selected flags, its search
 * results, the add button's loader and the outcome of adding.
 */
interface ConversationsAddMembersView {
    fun getItemCount(): Int

    fun updateContactList(contactList: List<Pair<ContactDetailsForList, Boolean>>?)

    fun onSearchQueryChanged(searchString: String)

    fun showSearchResults(searchString: String, contactList: List<Pair<ContactDetailsForList, Boolean>>)

    fun showLoader()

    fun hideLoader()

    fun navigateToMessages(response: ChannelResponse)

    fun showAddFailed()

    fun showNetworkError()

    fun showEmptyState()

    fun hideEmptyState()

    fun addMembers(memberList: List<String>)
}
