/*
 * Lets the user pick contacts to add to an existing group chat, read from the "chat_dialog" intent
 * extra, and sends the chosen profile ids to the presenter. The activity is the presenter's view:
 * the presenter pushes contact lists, search results, loader state and errors back through the
 * interface methods further down. Selection state lives only in contactListWithSelectedStatus as
 * (contact, selected) pairs. Taps from the contact list and from the horizontal strip of selected
 * members both go through toggleSelection. That method keeps the list, both adapters,
 * selectedCount, the subtitle and the action button in step.
 */
package com.obvaria.conversationsui.group

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity

import app.core.ContactListAdapter7
import app.core.ContactSyncCallback
import app.core.ContactSyncer
import app.core.ConversationsAddMembersPresenter
import app.core.ConversationsAddMembersView
import app.core.ConversationsLogger
import app.core.DividerItemDecoration2
import com.obvaria.asphalt.keyboard.hideKeyboard
import app.core.SelectedMemberAdapter
import app.core.SpacingItemDecoration
import app.core.lifecycleScope

import java.util.ArrayList

class ConversationsAddMembersActivity : AppCompatActivity(), ConversationsAddMembersView {

    companion object {

        private const val CONTACT_PERMISSION_REQUEST_CODE = 201
    }

    /**
     * Filled once in onCreate from the dialog's usersList; it sets the member limit.
     */
    private val existingMembers = ArrayList<ConversationsUser>()
    /**
     * Each entry is replaced, never changed in place, so lookups by indexOf depend on Pair's
     * structural equality of both the contact and its flag.
     */
    private val contactListWithSelectedStatus =
        mutableListOf<Pair<ContactDetailsForList, Boolean>>()
    private lateinit var presenter: ConversationsAddMembersPresenter

    private lateinit var chatDialog: ConversationsChatDialog
    /**
     * Remaining slots; worked example: a group with 10 users gives 50 - (10 - 1) = 41.
     */
    private var maxMembersAllowedToAdd: Int = 0
    private lateinit var listAdapter: ContactListAdapter7
    /**
     * Number of pairs flagged true. Only toggleSelection changes it, by exactly one per call.
     */
    private var selectedCount = 0
    private lateinit var selectedMembersAdapter: SelectedMemberAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversations_add_members)

        // Initialisation ------------------------------------------------------------------------------
        chatDialog = intent.getParcelableExtra<ConversationsChatDialog>("chat_dialog")
        existingMembers.addAll(chatDialog.usersList)
        // A group holds at most 50 members
        maxMembersAllowedToAdd = 50 - (existingMembers.size - 1)

        presenter = ConversationsAddMembersPresenter(
            this,
            ConversationsRepository.getInstance()!!,
            lifecycleScope)

        //---------------------------------------------------------------------------------------------


        // Appbar  Setup -------------------------------------------------------------------------------
        setSupportActionBar(findViewById(R.id.conversations_add_members_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val backIcon = AppCompatResources.getDrawable(this, R.drawable.ic_conversations_back)
        supportActionBar?.setHomeAsUpIndicator(backIcon)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val toolBarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolBarTitle.text = getString(R.string.conversations_add_members_title)

        // selectedCount picks the plural form and is also the first format argument; the limit is
        // the second, e.g. "0 … 41".
        val toolBarSubTitleFormatString = resources.getQuantityString(R.plurals.conversations_create_group_contact_count, selectedCount, selectedCount, maxMembersAllowedToAdd)
        val toolBarSubTitle = findViewById<TextView>(R.id.toolbar_sub_title)
        toolBarSubTitle.text = toolBarSubTitleFormatString

        findViewById<View>(R.id.divider_selected_contact).visibility = View.GONE
        //---------------------------------------------------------------------------------------------

        // RecyclerView Setup --------------------------------------------------------------------------
        val recyclerViewContacts = findViewById<RecyclerView>(R.id.recycler_list_contacts)
        // Hides the soft keyboard of the search field as soon as the user starts dragging the
        // contact list.
        recyclerViewContacts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(findViewById<View>(R.id.text_search_contact))
                    ConversationsLogger.log("Conversations", "drag started")
                }
            }
        })

        // Rows hand back their whole pair, so toggleSelection can find it by equality.
        listAdapter = ContactListAdapter7 { item ->
            toggleSelection(item)
        }
        recyclerViewContacts.layoutManager = LinearLayoutManager(this)
        recyclerViewContacts.adapter = listAdapter
        val dividerDrawable = AppCompatResources.getDrawable(this, R.drawable.conversations_list_divider)!!
        val dividerLeftMargin = resources.getDimension(R.dimen.conversations_recycler_view_divider_left_margin).toInt()
        recyclerViewContacts.addItemDecoration(DividerItemDecoration2(dividerDrawable, dividerLeftMargin))
        
        //---------------------------------------------------------------------------------------------

        // Pre Processing --------------------------------------------------------------------------
        presenter.displayMemberIds(chatDialog.usersList)
        //---------------------------------------------------------------------------------------------

        // Member Recycler View --------------------------------------------------------------------------
        selectedMembersAdapter = SelectedMemberAdapter { memberItem ->
            val selectedItem = contactListWithSelectedStatus.first { it.first == memberItem }
            toggleSelection(selectedItem)
        }
        findViewById<RecyclerView>(R.id.recycler_view_selected_members).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view_selected_members)
                .addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.conversations_selected_members_spacing).toInt()))
        findViewById<RecyclerView>(R.id.recycler_view_selected_members).adapter = selectedMembersAdapter
        
        //---------------------------------------------------------------------------------------------

        // Search Text Input Setup ---------------------------------------------------------------------
        val searchExitTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(query: Editable) {
                // Sends the full selection-aware list with the query, so search results keep each
                // contact's current flag.
                presenter.updateSearchResults(contactListWithSelectedStatus, query.toString())
            }
        }
        findViewById<EditText>(R.id.text_search_contact).addTextChangedListener(searchExitTextWatcher)
        //---------------------------------------------------------------------------------------------

        // ACTION BUTTON CONFIG ------------------------------------------------------------------------
        findViewById<AsphaltButton>(R.id.button_action).text = getString(R.string.conversations_add_members_action)
        findViewById<AsphaltButton>(R.id.button_action).setOnClickListener {
            // Derived from the pairs at click time, so this always reflects the latest toggles.
            val selectedContactList = contactListWithSelectedStatus
                    .filter { it.second }
                    .map { it.first }

            // Checks the limit again here because toggleSelection only warns when the limit is
            // passed and still keeps the selection.
            if (maxMembersAllowedToAdd >= selectedCount) {
                val memberList = selectedContactList.map { it.profileId }
                presenter.addMembers(chatDialog.dialogId, memberList)
            } else {
                showToast(this@ConversationsAddMembersActivity,
                    ToastDuration.SHORT, "Too many members")
            }

        }
        // Starts disabled because selectedCount is 0; toggleSelection enables it on the first
        // selection.
        findViewById<AsphaltButton>(R.id.button_action).isEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home (the up arrow) behaves like back; super still runs and its result is returned.
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Flips one contact's flag and updates every dependent view. If the pair is not found (for
     * example, a stale copy whose flag no longer matches), nothing is changed except the divider
     * below.
     */
    private fun toggleSelection(item: Pair<ContactDetailsForList, Boolean>) {
        val itemIndex = contactListWithSelectedStatus.indexOf(item)
        val lastIndex = contactListWithSelectedStatus.lastIndex

        if (itemIndex >= 0 && itemIndex <= lastIndex) {
            // Worked example: toggling (c, false) gives count +1, c is added to the strip, and the
            // stored pair becomes (c, true). Toggling that pair again undoes all three.
            val updatedItem = if (item.second) {
                selectedCount--
                selectedMembersAdapter.removeMember(item.first)
                item.copy(second = false)
            } else {
                selectedCount++
                selectedMembersAdapter.addMember(item.first)
                item.copy(second = true)
            }

            // Only the 0↔1 transitions touch the button, because counts above one leave it enabled
            // already.
            if (selectedCount == 0) {
                findViewById<AsphaltButton>(R.id.button_action).isEnabled = false
            } else if (selectedCount == 1) {
                findViewById<AsphaltButton>(R.id.button_action).isEnabled = true
            }

            val toolBarSubTitleFormatString = resources.getQuantityString(R.plurals.conversations_create_group_contact_count, selectedCount, selectedCount, maxMembersAllowedToAdd)
            findViewById<TextView>(R.id.toolbar_sub_title).text = toolBarSubTitleFormatString

            // The list is updated before the adapter is told, and the adapter receives both old
            // and new pairs so it can find the row by the old value.
            contactListWithSelectedStatus[itemIndex] = updatedItem
            listAdapter.updateSelectedItemIfAvailable(item, updatedItem)

            // Worked example: with 41 slots, the 42nd selection is kept but shows this toast; the
            // action button then refuses to submit.
            if (selectedCount > maxMembersAllowedToAdd) {
                showToast(this, ToastDuration.SHORT, "Too many members")
            }
        }

        // Runs even when the item was not found, so divider visibility always follows
        // selectedCount.
        findViewById<View>(R.id.divider_selected_contact).visibility =
            if (selectedCount > 0) View.VISIBLE else View.GONE
    }

    //ConversationsAddMembersView

    override fun getItemCount(): Int {
        // Counts all contacts held, not only the ones shown by a search.
        return contactListWithSelectedStatus.size
    }

    override fun updateContactList(contactList: List<Pair<ContactDetailsForList, Boolean>>?) {
        // Ignores a pushed list while anything is selected or a search query is typed. Replacing
        // the list then would drop flags and break the index lookups in toggleSelection.
        if (contactList == null || selectedCount != 0 || findViewById<EditText>(R.id.text_search_contact).text.isNotEmpty()) {
            return
        }
        contactListWithSelectedStatus.clear()
        contactListWithSelectedStatus.addAll(contactList)
        // The adapter gets the activity's own list instance, not the argument.
        listAdapter.updateContactList(contactListWithSelectedStatus)
    }

    /**
     * Shows the query with no results, clearing the previous result rows until real results arrive
     * via showSearchResults.
     */
    override fun onSearchQueryChanged(searchString: String) = showSearchResults(searchString, ArrayList())

    override fun showSearchResults(searchString: String,
                                   contactList: List<Pair<ContactDetailsForList, Boolean>>) {
        listAdapter.updateSearchResults(searchString, contactList)
    }

    override fun showLoader() {
        // The loader is drawn on the action button itself.
        findViewById<AsphaltButton>(R.id.button_action).showLoader()
    }

    override fun hideLoader() {
        findViewById<AsphaltButton>(R.id.button_action).hideLoader()
    }

    override fun navigateToMessages(response: ChannelResponse) {
        // Opens the group's message screen from the server response as a "group" chat, with an
        // empty extra list and the true flag. This activity is not finished here.
        startActivity(ConversationsMessagesActivity.IntentFactory.createChatIntent(this, response.data.name, "group", response.data.sendbirdUrl,
                response.data.id, response.data.createdBy, response.data.members, arrayListOf(), true, null))
    }

    override fun showAddFailed() {
        showToast(this, ToastDuration.SHORT, "Couldn\u2019t add members")
    }

    override fun showNetworkError() {
        showToast(this, ToastDuration.LONG, getString(R.string.conversations_no_network_error),
            R.drawable.ic_conversations_no_network)
    }

    override fun showEmptyState() {
        // While the empty state shows, the search view stops taking clicks; hideEmptyState
        // restores both.
        findViewById<View>(R.id.layout_no_contacts).visibility = View.VISIBLE
        findViewById<View>(R.id.view_search).isClickable = false
    }

    override fun hideEmptyState() {
        findViewById<View>(R.id.layout_no_contacts).visibility = View.GONE
        findViewById<View>(R.id.view_search).isClickable = true
    }

    /**
     * Answers the READ_CONTACTS request made from onPermissionRequired. On grant it reruns the
     * same member lookup as onCreate; on denial or an empty result nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            CONTACT_PERMISSION_REQUEST_CODE -> {
                // grantResults can be empty when the request is interrupted, so it is checked
                // before index 0 is read.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.displayMemberIds(chatDialog.usersList)
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Called by the presenter with member ids. It starts a contact sync and reports its progress
     * back to the presenter.
     */
    override fun addMembers(memberList: List<String>) {
        ContactSyncer(this, memberList).startContactSync(object : ContactSyncCallback {
            override fun onSyncStarted() {
                // The ids are handed over both when the sync starts and when it completes, and
                // only completion also fires onContactSyncCompletedLambda.
                presenter.setGojekContactsListLambda(memberList)
                ConversationsLogger.log("Conversations", "ConversationsAddMembersActivity:contact sync started")
            }

            override fun onContactSyncCompleted() {
                presenter.setGojekContactsListLambda(memberList)
                presenter.onContactSyncCompletedLambda()
                ConversationsLogger.log("Conversations", "ConversationsAddMembersActivity:contact sync completed")
            }

            // Loaded contacts are only logged here; the list reaches the screen through
            // updateContactList instead.
            override fun onContactsLoaded(contacts: List<ContactDetailsForList>) {
                ConversationsLogger.log("Conversations", "ConversationsAddMembersActivity:contact sync data received")
            }

            override fun onPermissionRequired() {
                // Explains the need for contact access first. Only the positive button asks the
                // system, with CONTACT_PERMISSION_REQUEST_CODE so the answer reaches
                // onRequestPermissionsResult. "Not now" does nothing.
                PositiveNegativeDialogCard(this@ConversationsAddMembersActivity,
                    getString(R.string.conversations_contact_permission_header),
                    getString(R.string.conversations_contact_permission_body),
                    R.drawable.illustration_conversations_ask_contact_permission,
                    getString(R.string.conversations_contact_permission_allow),
                    { ActivityCompat.requestPermissions(this@ConversationsAddMembersActivity, arrayOf(Manifest.permission.READ_CONTACTS), CONTACT_PERMISSION_REQUEST_CODE) },
                    getString(R.string.conversations_contact_permission_not_now),
                    { }).show()
            }

            override fun onContactSyncFailed() {
                // A failed sync is shown to the user as the no-network toast.
                showNetworkError()
            }
        })
    }
}
