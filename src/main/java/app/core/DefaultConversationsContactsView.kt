/*
 * Builds a contacts screen inside a FrameLayout: it pulls its permission, navigation and optional
 * header roles from the hosting Context, inflates its layout and starts a contact sync whose
 * callbacks fill the list, update the count and toggle the empty state. Tapping a contact asks the
 * presenter to fetch a personal channel. The presenter then answers through showChannel,
 * showContactNotOnAlphaError, showChatCreationError or showNoNetworkError. The init block's order
 * matters: roles and presenter first, then inflation, which the child-view getters need, then list
 * setup, and only then the sync, because the sync callbacks use the adapter.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.utils.ConversationsMessageStub
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import kotlinx.coroutines.launch

/**
 * Default implementation of the contact list view.
 *
 * This implementation of the [ConversationsContactsView] supports contact fetching and
 * checking if the contacts are on alpha or not.
 *
 * On every click of a contact item, a personal chat channel is fetched.
 */
class DefaultConversationsContactsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ConversationsContactsView {
    /**
     * Set from the Context in init; construction fails before these are read if the Context lacks
     * either role.
     */
    private var permissionCallback by nullable<ConversationsContactsPermissionHandler>()
    private var navigationCallback by nullable<ConversationsContactsNavigator>()
    /**
     * Null when the Context is not a header view, in which case progress and count updates are
     * skipped.
     */
    private var complementaryView by nullable<ConversationsContactsHeaderView>()
    /**
     * Read at click time and passed along with each channel fetch, so a stub set later still
     * applies to later taps.
     */
    private var messageStub: ConversationsMessageStub? = null

    private lateinit var adapter: ContactListAdapter6
    /**
     * These getters call findViewById on every access, so they only find children once the layout
     * has been inflated in init.
     */
    private val view_search: View get() = findViewById(R.id.view_search)
    private val view_create_group: LinearLayout get() = findViewById(R.id.view_create_group)
    private val layout_no_contacts: LinearLayout get() = findViewById(R.id.layout_no_contacts)
    private val recycler_list_contacts: RecyclerView get() = findViewById(R.id.recycler_list_contacts)
    private lateinit var presenter: ConversationsContactsSyncPresenter

    init {
        // Throwing here stops a view from being built in a Context that cannot handle permission
        // requests.
        permissionCallback = when (context) {
            is ConversationsContactsPermissionHandler -> context
            else -> throw IllegalStateException("Context has to implement ConversationsContactsPermissionHandler.")
        }
        navigationCallback = when (context) {
            is ConversationsContactsNavigator -> context
            else -> throw IllegalStateException("Context has to implement ConversationsContactsNavigator.")
        }
        complementaryView = when (context) {
            is ConversationsContactsHeaderView -> context
            else -> null
        }
        // The presenter is handed this view, and construction fails if the repository singleton
        // returns null.
        presenter = ConversationsContactsSyncPresenter(
                this,
                ConversationsRepository.getInstance() ?: throw IllegalStateException("Couldn't gain access to the repository."))

        // Must come before the click listeners below, since the getters look up views that only
        // exist after this inflation.
        inflate(context, R.layout.layout_conversations_contacts, this)
        view_search.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                navigationCallback?.openContactsSearch()
            }
        })

        view_create_group.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                navigationCallback?.openCreateGroup()
            }
        })
        setupContactsList()
        // Goes through the presenter's view reference, which was given this view in the
        // constructor call above.
        presenter.view.startContactSyncing()
    }

    fun setMessageStub(messageStub: ConversationsMessageStub?) {
        this.messageStub = messageStub
    }

    private fun setupContactsList() {
        val contactsListener = object : ContactListAdapter6.OnContactClickListener {
            override fun onContactClicked(contactDetails: ContactDetailsForList) {
                // Each tap fetches a channel for a single-member list holding the tapped profile
                // id, with type "personal" and an empty second argument.
                presenter.fetchChannel(
                    listOf(contactDetails.profileId), "", "personal", messageStub
                )
            }
        }

        adapter = ContactListAdapter6(contactsListener)

        recycler_list_contacts.layoutManager = LinearLayoutManager(context)
        recycler_list_contacts.adapter = adapter
        // The left margin dimension is converted with toInt, which truncates, so 16.7 px becomes
        // 16 px of inset.
        recycler_list_contacts.addItemDecoration(
            DividerItemDecoration2(
                AppCompatResources.getDrawable(context, R.drawable.conversations_list_divider)!!,
                resources.getDimension(R.dimen.conversations_recycler_view_divider_left_margin).toInt()
            )
        )
    }

    override fun setGojekContactsList(contacts: List<ContactDetailsForList>?) {
        // A null list is ignored and the adapter keeps whatever it showed before.
        contacts?.apply {
            adapter.setContacts(this, "", "")
        }
    }

    /**
     * Shows the number of contacts on the header view, if there is one.
     */
    fun setGojekContactsCount(count: Int) {
        complementaryView?.let {
            // The count picks the plural form and is also the format argument, so 1 gives the
            // singular string and 5 the plural one filled with 5.
            val countText = resources.getQuantityString(
                    R.plurals.conversations_contacts_count,
                    count,
                    count
            )
            it.setContactsCount(countText)
        }
    }

    /**
     * Shows the empty state and disables the search and create group actions.
     */
    fun showNoContacts() {
        layout_no_contacts.show()
        // Setting a click listener in init made these clickable, so the empty state turns that off
        // here and hideNoContacts turns it back on.
        view_search.isClickable = false
        view_create_group.isClickable = false
    }

    fun hideNoContacts() {
        layout_no_contacts.hide()
        view_search.isClickable = true
        view_create_group.isClickable = true
    }

    override fun startContactSyncing() {
        // Casting with as throws if the Context is not an AppCompatActivity, so the sync only runs
        // in such an activity.
        val activity = context as AppCompatActivity
        val contactSync = ContactSyncer(activity)

        contactSync.startContactSync(object : ContactSyncCallback {
            override fun onSyncStarted() {
                complementaryView?.showProgress()
                ConversationsLogger.log("Conversations", "ConversationsContactsFullScreenActivity:contact sync started")
            }

            override fun onContactSyncCompleted() {
                complementaryView?.hideProgress()
                // Both property sends run in the activity's lifecycle scope, one after the other,
                // inside one coroutine.
                val scope = (context as? AppCompatActivity)?.lifecycleScope
                scope!!.launch {
                    presenter.sendPhonebookContactsPeopleProperty()
                    presenter.sendGojekContactsPeopleProperty()
                }
                // Decided from the adapter's current item count, so if onContactsLoaded already
                // filled the list, the empty state stays hidden.
                if (adapter.itemCount == 0) {
                    showNoContacts()
                } else {
                    hideNoContacts()
                }
                ConversationsLogger.log("Conversations", "ConversationsContactsFullScreenActivity:contact sync completed")
            }

            // Fills the list, updates the header count and sets the empty state from the same
            // list, so an empty result shows the empty layout and a count of 0.
            override fun onContactsLoaded(contacts: List<ContactDetailsForList>) {
                setGojekContactsList(contacts)
                setGojekContactsCount(contacts.size)
                if (contacts.isEmpty()) {
                    showNoContacts()
                } else {
                    hideNoContacts()
                }
            }

            override fun onPermissionRequired() {
                val title = context.getString(R.string.conversations_contact_permission_header)
                val body = context.getString(R.string.conversations_contact_permission_body)
                val positiveText = context.getString(R.string.conversations_contact_permission_allow)
                val negativeText = context.getString(R.string.conversations_contact_permission_not_now)
                // Allow asks the handler to request the contacts permission, and Not now calls
                // hide on the same handler.
                val dialog = PositiveNegativeDialogCard(context,
                        title,
                        body,
                        Illustration.CORE_SPOT_HERO_CONTACT_PERMISSION,
                        positiveText,
                        {
                            permissionCallback?.requestContactsPermission()
                        },
                        negativeText,
                        {
                            permissionCallback?.hide()
                        }
                )
                dialog.show()
            }

            override fun onContactSyncFailed() {
                // A failed sync shows the same no-network toast as showNoNetworkError.
                showToast(R.string.conversations_no_network_error, R.drawable.ic_conversations_no_network, ToastDuration.LONG)
            }
        })
    }

    override fun showNoNetworkError() {
        showToast(R.string.conversations_no_network_error, R.drawable.ic_conversations_no_network, ToastDuration.LONG)
    }

    override fun showChannel(response: ChannelResponse, messageStub: ConversationsMessageStub?) {
        // The channel response and its stub are passed straight to the navigator, which decides
        // where to go next.
        navigationCallback?.onMessageReceived(response, messageStub)
    }

    override fun showContactNotOnAlphaError() {
        // The dialog has no illustration, and its single action takes the user back through the
        // navigator.
        SingleActionDialogCard(context,
                "This contact is not on alpha",
                "In order to chat, this user has to be an alpha user.",
                null as Illustration?,
                context.getString(R.string.conversations_alpha_contact_card_action),
                {
                    navigationCallback?.navigateBack()
                }
        ).show()
    }

    override fun showChatCreationError() {
        // Passes null as the icon, so this toast has no drawable, unlike the network error toasts.
        showToast(R.string.conversations_personal_chat_creation_failed_error, null, ToastDuration.LONG)
    }

    private fun showToast(@StringRes messageId: Int, @DrawableRes iconRes: Int?, duration: ToastDuration) {
        // If the Context is not an Activity, no toast is shown and nothing is reported.
        val activity = context as? Activity
        activity?.apply {
            val text = getString(messageId)
            // With four arguments this calls the imported showToast, not this private
            // three-argument overload, so it does not recurse.
            showToast(this, duration, text, iconRes)
        }
    }
}
