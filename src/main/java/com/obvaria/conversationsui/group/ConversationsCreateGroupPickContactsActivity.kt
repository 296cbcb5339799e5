/*
 * Lets the user pick group members from a contact list, then hands the chosen contacts to
 * ConversationsCreateGroupActivity. Contacts load off the main thread and arrive through the
 * presenter in addContacts, which fills contactList, the master list of contact and selected-flag
 * pairs, and the list adapter. Taps on a list row or on the horizontal strip of selected members
 * both go through toggleContact, which flips the flag in contactList and in the adapter's current
 * rows and keeps selectedCount, the strip and the proceed button in step. Search text filters
 * contactList into the adapter, so selection flags carry over into search results. A RESULT_OK
 * from the next screen closes this one with RESULT_OK as well.
 */
package com.obvaria.conversationsui.group

import app.core.ChatLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.ContactListSubscriber
import app.core.ContactListView
import app.core.ContactNameFilter
import app.core.ContactPairMapper
import app.core.ContactListAdapter7
import app.core.ContactsTransformer
import app.core.ConversationsLoader
import app.core.ConversationsPresenter
import app.core.DividerItemDecoration2
import app.core.DrawableUtils
import app.core.ErrorLogger
import rx.Observable
import app.core.SelectedMemberAdapter
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.obvaria.asphalt.keyboard.hideKeyboard
import app.core.SpacingItemDecoration
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.contacts.ContactDetailsForList

class ConversationsCreateGroupPickContactsActivity : AppCompatActivity(), ContactListView {

    companion object {
        /**
         * Matched in onActivityResult to recognise the result coming back from the group-creation
         * screen.
         */
        const val REQUEST_CODE_CREATE_GROUP = 1
    }

    private lateinit var presenter: ConversationsPresenter
    private lateinit var listAdapter: ContactListAdapter7
    private lateinit var selectedMembersAdapter: SelectedMemberAdapter
    /**
     * Number of pairs flagged selected; it drives the subtitle, the proceed button and the
     * divider, and only toggleContact changes it.
     */
    private var selectedCount = 0
    /**
     * Each pair's Boolean says whether that contact is selected. Pairs are immutable, so a toggle
     * replaces the pair at the same index with a copy. Search and the proceed button both read
     * this list.
     */
    var contactList = mutableListOf<Pair<ContactDetailsForList, Boolean>>()
    /**
     * Grows only in addContacts and is the list handed to the adapter on load; toggles never write
     * to it.
     */
    private var unfilteredContactList = mutableListOf<Pair<ContactDetailsForList, Boolean>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversations_create_group_pick_contacts)
        presenter = ConversationsPresenter(this, ConversationsRepository.getInstance()!!)
        // Hidden until the first selection; toggleContact shows it whenever selectedCount is above
        // zero.
        findViewById<View>(R.id.divider_selected_contact).visibility = View.GONE
        val onScrollListener = object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recycler: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recycler, newState)
                // When the user starts dragging the list, the search field is passed to
                // hideKeyboard together with this activity.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(this@ConversationsCreateGroupPickContactsActivity.findViewById<EditText>(R.id.text_search_contact))
                    ChatLogger.log("Conversations", "drag started")
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_list_contacts).addOnScrollListener(onScrollListener)
        // Every row tap reaches toggleContact with that row's pair.
        listAdapter = ContactListAdapter7(
            this::toggleContact
        )
        var recycler_list_contacts = findViewById<RecyclerView>(R.id.recycler_list_contacts)
        recycler_list_contacts.setLayoutManager(
            LinearLayoutManager(
                this
            )
        )
        recycler_list_contacts.setAdapter(listAdapter)
        var itemDecor = DividerItemDecoration2(
            DrawableUtils.getDrawable(
                this,
                R.drawable.conversations_list_divider
            )!!,
            resources.getDimension(R.dimen.conversations_recycler_view_divider_left_margin).toInt()
        )
        findViewById<RecyclerView>(R.id.recycler_list_contacts).addItemDecoration(itemDecor)
        // Contacts load on the IoScheduler.get() scheduler and are delivered on MainThreadScheduler.get(). ContactPairMapper
        // passes the result to the presenter, which reaches addContacts.
        Single.fromCallable(ConversationsLoader(presenter.conversationsRepository))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContactPairMapper<Any>(this.presenter), ErrorLogger.INSTANCE as rx.functions.Action1<Throwable>)
        // Strip items carry only the contact, so the lambda looks up the current pair in
        // contactList to pass a pair whose flag is up to date. If the contact is missing from
        // contactList, first throws NoSuchElementException.
        selectedMembersAdapter = SelectedMemberAdapter(
            { member -> this.toggleContact(
                this.contactList.first { pair ->
                    pair.first == member
                }
            )}
        )
        
        findViewById<RecyclerView>(R.id.recycler_view_selected_members).apply {
            layoutManager = LinearLayoutManager(this@ConversationsCreateGroupPickContactsActivity, RecyclerView.HORIZONTAL, false)
            val spacingItemDecoration = SpacingItemDecoration(resources.getDimension(R.dimen.conversations_selected_members_spacing).toInt())
            addItemDecoration(spacingItemDecoration)
            adapter = selectedMembersAdapter
        }
        setSupportActionBar(findViewById(R.id.conversations_contacts_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(DrawableUtils.getDrawable(this@ConversationsCreateGroupPickContactsActivity, R.drawable.ic_conversations_back))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Shows the zero-selected count against the limit of 50 before any contacts load.
        updateSubtitle(selectedCount)
        findViewById<EditText>(R.id.text_search_contact).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val presenter = this@ConversationsCreateGroupPickContactsActivity.presenter
                val contacts = this@ConversationsCreateGroupPickContactsActivity.contactList
                val searchString = s.toString()
                // An empty query restores the full contactList through the presenter's view, with
                // an empty query string.
                if (searchString.isEmpty()) {
                    presenter.view.showSearchResults("", contacts)
                } else {
                    // A non-empty query filters contactList by name, runs the result through
                    // ContactsTransformer and delivers it to ContactListSubscriber with the query.
                    // The subscription is kept in presenter.subscriptions.
                    val filtered = Observable.from(contacts).filter(ContactNameFilter(searchString)).toList()
                    presenter.subscriptions.add(
                        (ContactsTransformer.INSTANCE.call(filtered) as Observable<*>)
                            .subscribe(ContactListSubscriber<Any>(searchString, presenter, contacts))
                    )
                }
            }

        })
        findViewById<AsphaltButton>(R.id.button_action).setText(getString(R.string.conversations_proceed))
        findViewById<AsphaltButton>(R.id.button_action).setOnClickListener (
            object: DebounceClickListener() {
                override fun doClick(v: View) {
                    // Reachable only while the button is enabled, so this collects between 1 and
                    // 50 contacts, in contactList order.
                    var selectedList = contactList.filter { contactPair->
                        contactPair.second
                    }.map { selectedContactPair ->
                    selectedContactPair.first }

                    var activity: ConversationsCreateGroupPickContactsActivity = this@ConversationsCreateGroupPickContactsActivity
                    var intent = Intent(activity, ConversationsCreateGroupActivity::class.java)
                    // putParcelableArrayListExtra needs an ArrayList, so the filtered list is
                    // copied into one.
                    val selectedContacts = ArrayList(selectedList)
                    intent.putParcelableArrayListExtra(
                        "SelectedContacts",
                        selectedContacts
                    )
                    // Forwards the extras this activity was started with. Because putExtras runs
                    // after the list is added, an incoming "SelectedContacts" extra would replace
                    // the selection.
                    activity.intent.extras?.let { intent.putExtras(it) }
                    activity.startActivityForResult(intent, REQUEST_CODE_CREATE_GROUP)
                }
            }
        )
        // Starts disabled because nothing is selected yet.
        findViewById<AsphaltButton>(R.id.button_action).isEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only a successful result from the group screen closes this picker. Any other result
            // returns to it with the selections intact.
            requestCode == REQUEST_CODE_CREATE_GROUP && resultCode == Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Finds the pair by Pair equality, which compares both the contact and the flag. A stale pair
     * whose flag differs gives index -1, so nothing is toggled and only the divider check at the
     * end runs. On a match it updates the count and the strip, writes the flipped copy back, and
     * mirrors the change into the adapter rows.
     */
    fun toggleContact(contactPair: Pair<ContactDetailsForList, Boolean>){
        val index = contactList.indexOf(contactPair)
        if(index in 0..(contactList.count()-1)) {
            val newSelection = if (contactPair.second) {
                selectedCount--
                selectedMembersAdapter.removeMember(contactPair.first)
                contactPair.copy(second = false)
            } else {
                selectedCount++
                selectedMembersAdapter.members.add(contactPair.first)
                selectedMembersAdapter.notifyItemInserted(selectedMembersAdapter.itemCount - 1)
                contactPair.copy(second = true)
            }
            // Example: the 50th selection leaves the button enabled, the 51st disables it, and
            // deselecting one goes back to 50 and enables it again. At zero it is disabled.
            if(selectedCount in 1..50){
                findViewById<AsphaltButton>(R.id.button_action).isEnabled = true
            }else {
                findViewById<AsphaltButton>(R.id.button_action).isEnabled = false
            }
            updateSubtitle(selectedCount)
            // The flipped copy replaces the old pair, so later lookups must use the new flag
            // value.
            contactList[index] = newSelection

            // toggle contact selection in contactsListAdapter
            val unfilteredIndex = listAdapter.contacts.indexOf(contactPair)
            // The adapter may be showing filtered search results, so its rows are searched
            // separately. If the contact is filtered out, only contactList changes.
            if (unfilteredIndex in 0..(listAdapter.contacts.count() - 1)) {
                listAdapter.contacts[unfilteredIndex] = newSelection
                listAdapter.notifyDataSetChanged()
            }
        }
        if(selectedCount > 0){
            findViewById<View>(R.id.divider_selected_contact).visibility = View.VISIBLE
        }else{
            findViewById<View>(R.id.divider_selected_contact).visibility = View.GONE
        }
    }

    /**
     * selectedCount chooses the plural form and is also the first format argument; 50 is passed as
     * the limit shown beside it.
     */
    private fun updateSubtitle(selectedCount: Int) {
        findViewById<TextView>(R.id.toolbar_sub_title).text =
            resources.getQuantityString(
                R.plurals.conversations_create_group_contact_count,
                selectedCount,
                selectedCount,
                50)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId){
            // The home arrow calls onBackPressed, then falls through, so the returned value still
            // comes from super.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun addContacts(contacts: List<Pair<ContactDetailsForList, Boolean>>) {
        // Appends rather than replaces, so a second delivery would add the contacts again to both
        // lists.
        contactList.addAll(contacts)
        unfilteredContactList.addAll(contacts)
        listAdapter.updateContactList(unfilteredContactList)
    }

    override fun clearContacts() {
        // Empties only the adapter; contactList, selectedCount and the strip keep their state.
        listAdapter.updateContactList(ArrayList())
    }

    override fun showSearchResults(
        query: String,
        filteredContacts: List<Pair<ContactDetailsForList, Boolean>>
    ) {
        listAdapter.searchString = query
        // Replaces the adapter's rows in place; toggleContact later edits these same rows by
        // index.
        listAdapter.contacts.clear()
        listAdapter.contacts.addAll(filteredContacts)
        listAdapter.notifyDataSetChanged()
    }

}
