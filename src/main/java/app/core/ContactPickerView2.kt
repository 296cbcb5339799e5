/*
 * Contact picker view that inflates its own layout, connects a `ContactListAdapter3` to the list
 * and passes search and selection on to a `ContactSearch` presenter. Each attach adds a search
 * text watcher and creates a new presenter for the given contacts. Non-blank search text is pushed
 * to `presenter.searchTerms`. Blank text restores the "ALL MEMBERS" title and the full contact
 * list. Detach cleans up the presenter and removes the watcher it added.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obrivia.app.R
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.conversations.database.chats.ConversationsUser

class ContactPickerView2 constructor(
        context: Context,
        private val contacts: List<ConversationsUser>?,
        val onContactSelected: ((ConversationsUser) -> Any)
): FrameLayout(context, null, 0), ContactClickListener {

    val adapter: ContactListAdapter3
    private lateinit var presenter: ContactSearch
    /**
     * Kept so that detach removes the same instance added on attach; otherwise every re-attach
     * would add one more watcher.
     */
    private var searchTextWatcher: SearchTextWatcher? = null

    init {
        FrameLayout.inflate(context, 2131493541, this)
        adapter = ContactListAdapter3(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findViewById<ShadowRecyclerView>(R.id.contactList).adapter = adapter

        findViewById<PendingFocusEditText>(R.id.contactsSearchEditText)
                .addTextChangedListener(SearchTextWatcher( { presenter.view.setAdapterSearchTerm()
                    if(!it.toString().isBlank()){
                        presenter.searchTerms.onNext(it.toString())
                    } else {
                        presenter.view.findViewById<TextView>(R.id.contactListTitle).text = "ALL MEMBERS"
                        presenter.view.findViewById<View>(R.id.contactListNoResults).visibility = View.GONE
                        // Clearing the search restores the presenter's full contact list, if it
                        // has one.
                        presenter.contacts?.let{ presenter.view.adapter?.setItems(it)}
                    }}).also { searchTextWatcher = it })

        with (findViewById<View>(R.id.contactListNoResults)) {
            findViewById<TextView>(R.id.notFoundText).text = "No result found"
            findViewById<TextView>(R.id.notFoundDescription).text = "The name you're searching for isn't there as a member of the chat group."
        }

        presenter = ContactSearch(this, contacts)
        presenter.init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.cleanUp()
        // Removing the watcher and then clearing the field leaves the view ready for the next
        // attach.
        searchTextWatcher?.let { findViewById<PendingFocusEditText>(R.id.contactsSearchEditText).removeTextChangedListener(it) }
        searchTextWatcher = null
    }

    /**
     * Called from the adapter, which was created with this view as its click listener; the
     * keyboard is hidden before the selection is passed on.
     */
    override fun onContactClick(user: ConversationsUser) {
        hideKeyboard(this)
        presenter.onContactSelected(user)
    }

    fun setSearchTitle() {
        findViewById<TextView>(R.id.contactListTitle).text = "Search results"
    }

    /**
     * Copies the current text of the search field into the adapter, for its own use.
     */
    fun setAdapterSearchTerm(){
        adapter.searchQuery = findViewById<PendingFocusEditText>(R.id.contactsSearchEditText).text.toString()
    }
}
