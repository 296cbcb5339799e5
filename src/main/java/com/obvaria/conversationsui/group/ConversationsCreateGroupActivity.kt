/*
 * Screen for naming and starting a group chat from contacts chosen earlier and passed in the
 * launching intent. onCreate reads the selected contacts and an optional message stub from the
 * extras, and lists them with a "You" entry built from the stored profile id. It also wires the
 * start button to the presenter's createChannel. The presenter answers through the view callbacks:
 * onChannelCreated opens the chat and finishes with RESULT_OK, the failure callbacks show toasts,
 * and stopLoading clears the button loader. The start button stays disabled until GroupNameWatcher
 * sees text in the name field.
 */
package com.obvaria.conversationsui.group

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity
import com.obvaria.conversationsui.utils.ConversationsMessageStub
import app.core.LauncherProvider
import app.core.ContactListAdapter6
import app.core.ConversationsCreateGroupPresenter
import app.core.ConversationsCreateGroupView
import app.core.DividerItemDecoration2
import kotlinx.android.synthetic.main.activity_conversations_create_group.*

class ConversationsCreateGroupActivity : AppCompatActivity(),
    ConversationsCreateGroupView {

    private lateinit var presenter: ConversationsCreateGroupPresenter
    private lateinit var conversationsRepo: ConversationsRepository
    private lateinit var listAdapter: ContactListAdapter6
    // Filled once in onCreate from the "SelectedContacts" extra, then used for the subtitle count,
    // the ids sent to createChannel and the member check in onChannelCreated.
    private val selectedContacts: MutableList<ContactDetailsForList> = ArrayList()
    private lateinit var selfContact: ContactDetailsForList
    // Stays null when the intent lacks the stub extra, and is passed as is to createChannel.
    private var messageStub: ConversationsMessageStub? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_conversations_create_group)
        conversationsRepo = ConversationsRepository.getInstance()!!
        presenter = ConversationsCreateGroupPresenter(this, conversationsRepo)
        intent?.let { intent ->
            if (intent.hasExtra("ConversationsContactsActivity.EXTRA_MESSAGE_STUB")) {
                messageStub = "ConversationsContactsActivity.EXTRA_MESSAGE_STUB".let {
                    intent.getParcelableExtra(
                        it
                    )
                }
            }
        }

        // The launching intent is expected to carry this list, since addAll is called on whatever
        // the extra returns.
        selectedContacts.addAll(intent.getParcelableArrayListExtra("SelectedContacts"))
        // A missing ProfileId falls back to an empty string, so selfContact can still be built.
        val profileId = conversationsRepo.conversationsPreferences.sharedPreferences.getString(
            "ProfileId",
            null
        ) ?: ""
        selfContact = ContactDetailsForList(
            profileId,
            "You",
            "",
            ""
        )

        setSupportActionBar(conversations_contacts_toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.ic_conversations_back))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbar_title.text = "New group"
        // The plural form is picked by the selected count, and that count and 50 are the format
        // arguments; with 3 contacts the form for 3 is used with arguments 3 and 50.
        toolbar_sub_title.text =
            resources.getQuantityString(R.plurals.conversations_create_group_contact_count, selectedContacts.size, selectedContacts.size, 50)
        button_action.text = getString(R.string.conversations_start)
        button_action.setOnClickListener {
            button_action.showLoader()
            // Only the selected contacts' ids go into the request; selfContact is not included.
            val selectedContactsProfileIds: MutableList<String> = ArrayList()
            selectedContacts.forEach { selectedContactsProfileIds.add(it.profileId) }
            presenter.createChannel(
                selectedContactsProfileIds,
                edittext_group_name.text.toString(),
                "group",
                messageStub
            )
        }
        edittext_group_name.addTextChangedListener(GroupNameWatcher(this))
        // The field starts empty, so the watcher has not fired yet and the button must be disabled
        // here.
        button_action.isEnabled = false

        listAdapter = ContactListAdapter6()
        recycler_list_contacts.layoutManager =
            LinearLayoutManager(this)
        recycler_list_contacts.adapter = listAdapter
        recycler_list_contacts.addItemDecoration(
            DividerItemDecoration2(
                AppCompatResources.getDrawable(this, R.drawable.conversations_list_divider)!!,
                resources.getDimension(R.dimen.conversations_recycler_view_divider_left_margin)
                    .toInt()
            )
        )
        val userName = (applicationContext as LauncherProvider).launcher.authDataSource
            .sessionCache.name
        // selfContact is appended after the selected contacts. The adapter also gets the stored
        // profile id, read again with the same empty fallback, and the session user name.
        listAdapter.setContacts(
            selectedContacts + selfContact,
            conversationsRepo.conversationsPreferences.sharedPreferences
                .getString("ProfileId", null) ?: "",
            userName
        )
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Home triggers back navigation and still falls through, so the returned value always
        // comes from super.
        return super.onOptionsItemSelected(item)
    }

    override fun onChannelCreated(response: ChannelResponse, stub: ConversationsMessageStub?) {
        // Maps each selected profile id to its photo URI; if an id repeats, the last entry wins.
        val contactsById = selectedContacts.associate { it.profileId to it.photoUri }
        // Null when the response carries no members, in which case missingContacts stays empty.
        val memberIds = response.data.members?.associate { it.id to Unit }
        // Selected contacts that did not end up as members of the created channel
        val missingContacts = ArrayList<String>()
        // Collects photo URIs, not ids: with A, B and C selected and members A and C, B's photo
        // URI is added if it is non-null.
        if (memberIds != null) {
            for (entry in contactsById) {
                if (!memberIds.containsKey(entry.key)) {
                    entry.value?.let { missingContacts.add(it) }
                }
            }
        }
        // The chat intent gets the channel data, the missing contacts' photo URIs, a flag that is
        // true when no stub came back, and the stub itself.
        startActivity(
            ConversationsMessagesActivity.IntentFactory.createChatIntent(
                this,
                response.data.name,
                "group",
                response.data.sendbirdUrl,
                response.data.id,
                response.data.createdBy,
                response.data.members,
                missingContacts, stub == null, stub
            )
        )
        // The result is set before finish so the caller sees RESULT_OK when this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreateGroupFailed() {
        this.showToast(ToastDuration.LONG, "Couldn’t create the group")
    }

    override fun onConnectionUnstable() {
        this.showToast(ToastDuration.LONG, "Connection is unstable", R.drawable.ic_conversations_no_network)
    }

    override fun stopLoading() {
        button_action.hideLoader()
    }

    class GroupNameWatcher(private val activity: ConversationsCreateGroupActivity) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }


        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            // An empty name disables the button and any text enables it; a null sequence also
            // enables it.
            activity.button_action.isEnabled = charSequence == null || !charSequence.isEmpty()
        }
    }

    companion object
}
