/*
 * Lets the user search their contacts and open a personal chat with one of them. onCreate loads
 * the contacts on the io scheduler and hands them to ContactsListSetter on the main thread. Each
 * edit of the search field filters the full list and passes the matches to ContactListHandler with
 * the query. Tapping a contact asks the presenter for a channel. showChannel then opens the
 * messages screen, sets RESULT_OK and closes this one. Every subscription goes into
 * presenter.disposables, which onDestroy clears.
 */
package com.obvaria.conversationsui.contacts

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity
import com.obvaria.conversationsui.utils.ConversationsMessageStub
import kotlinx.android.synthetic.main.activity_conversations_contacts_search.*
import rx.android.schedulers.AndroidSchedulers
import android.support.v7.content.res.AppCompatResources
import app.core.ContactSearchView
import app.core.ContactsAdapter2
import app.core.ConversationsPresenter3
import app.core.ContactFilter
import app.core.ContactListHandler
import app.core.ContactsListSetter
import app.core.ContactsLoader
import app.core.DividerItemDecoration2
import app.core.ErrorLogger
import rx.Observable
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.Single

class ConversationsContactsSearchActivity : AppCompatActivity(), ContactSearchView {

  companion object {}

  /**
   * Read from the launching intent if present. It is forwarded both to fetchChannel and to the
   * chat intent, where "messageStub == null" is also passed as a flag.
   */
  private var messageStub: ConversationsMessageStub? = null
  lateinit var presenter: ConversationsPresenter3
  private lateinit var listAdapter: ContactsAdapter2
  /**
   * allContacts keeps every loaded contact and is the source for every search, including an empty
   * one. filteredContacts is the list handed to the adapter on load.
   */
  private val allContacts = mutableListOf<ContactDetailsForList>()
  private val filteredContacts = mutableListOf<ContactDetailsForList>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_conversations_contacts_search)
    val onContactClickListener = object : ContactsAdapter2.ContactClickListener {
      override fun onContactClick(contactDetails: ContactDetailsForList) {
        // Asks for a channel with a single member, the tapped profile id, an empty name and type
        // "personal". The presenter's answer comes back through showChannel or one of the error
        // methods.
        presenter.fetchChannel(
            listOf(contactDetails.profileId),
            "",
            "personal",
            messageStub)
      }
    }

    // The repository singleton is force-unwrapped, so a null instance throws here before any view
    // is set up.
    presenter = ConversationsPresenter3(this, ConversationsRepository.getInstance()!!)
    if (intent != null && intent.hasExtra("ConversationsContactsActivity.EXTRA_MESSAGE_STUB")) {
      messageStub =
          intent.getParcelableExtra("ConversationsContactsActivity.EXTRA_MESSAGE_STUB")
    }
    listAdapter = ContactsAdapter2(onContactClickListener)
    val searchList = recycler_list_contacts
    searchList.layoutManager = LinearLayoutManager(this)
    val mRecyclerView = recycler_list_contacts
    mRecyclerView.adapter = listAdapter

    recycler_list_contacts.addItemDecoration(DividerItemDecoration2(
        AppCompatResources.getDrawable(this, R.drawable.conversations_list_divider)!!,
        resources.getDimension(R.dimen.conversations_recycler_view_divider_left_margin).toInt()
    ))
    val contactsLoader = ContactsLoader(presenter.repository)
    // Loading runs off the main thread and the result is observed on the main thread, where the
    // adapter may be touched. Failures go to ErrorLogger instead of crashing. The subscription is
    // added to presenter.disposables so onDestroy can cancel it.
    presenter.disposables.add(Single.fromCallable(contactsLoader)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ContactsListSetter<Any>(presenter), ErrorLogger.INSTANCE as Action1<Throwable>))
    text_search_contact.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(s: Editable?) {
        val originalContacts = allContacts
        val mString = s.toString()
        // An empty query skips filtering and shows the whole list at once with an empty search
        // string, so clearing the field restores every contact.
        if (mString.isNullOrEmpty()) {
          presenter.view.showContacts("", originalContacts)
        } else {
          // For a query such as "an", every contact in allContacts is tested by ContactFilter
          // built from that string. The matches are gathered into one list.
          val contactFilter = ContactFilter<Any, Any>(mString)
          val filterContacts: Observable<MutableList<ContactDetailsForList>> =
            Observable.from(originalContacts).filter(contactFilter as rx.functions.Func1<ContactDetailsForList, Boolean>).toList()
            // Each keystroke adds a new subscription. The handler receives the query, the
            // presenter and the unfiltered list along with the matches.
            presenter.disposables.add(
                    filterContacts.compose(ConversationsPresenter3.contactsTransformer())
                            .subscribe(ContactListHandler<Any>(mString, presenter, originalContacts))
            )
        }
      }
    })

  }

  /**
   * Contacts are appended, not replaced, to both lists. A null list leaves the screen unchanged.
   */
  override fun setGojekContactsList(contacts: List<ContactDetailsForList>?) {
    contacts?.let {
      allContacts.addAll(it)
      filteredContacts.addAll(contacts)
      listAdapter.setContacts(filteredContacts)
    }
  }

  override fun showEmpty() {
    // A fresh empty list clears the rows while allContacts keeps its contents for later searches.
    listAdapter.setContacts(mutableListOf())
  }

  /**
   * The adapter's own list is cleared and refilled in place. A full notifyDataSetChanged then
   * redraws every row.
   */
  override fun showContacts(searchString: String, contactList: List<ContactDetailsForList>) {
    listAdapter.searchString = searchString
    listAdapter.contacts.clear()
    listAdapter.contacts.addAll(contactList)
    listAdapter.notifyDataSetChanged()
  }

  override fun showNoNetworkError() {
    showToast(this, ToastDuration.LONG, "Connection is unstable", drawable = R.drawable.ic_conversations_no_network)
  }

  override fun showChannel(
          response: ChannelResponse,
          messageStub: ConversationsMessageStub?
  ) {
    // The chat intent gets an empty title, type "personal" and the channel's url, id, creator and
    // members from the response.
    startActivity(ConversationsMessagesActivity.IntentFactory.createChatIntent(this, "",
            "personal", response.data.sendbirdUrl,
            response.data.id, response.data.createdBy, response.data.members,
            arrayListOf(), messageStub == null, messageStub))
    // RESULT_OK tells the caller that a chat was opened before this screen closes.
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun showContactNotOnAlphaError() {
    // The dialog's single action calls onBackPressed, which leaves this screen.
    val contactNotOnAlpha = SingleActionDialogCard(this,
            "This contact is not on alpha",
            "In order to chat, this user has to be an alpha user.",
            getString(R.string.conversations_alpha_contact_card_action),
            { onBackPressed() })
    contactNotOnAlpha.show()
  }

  override fun showChatCreationError() {
    showToast(this, ToastDuration.LONG, "Couldn’t start chat")
  }

  override fun onDestroy() {
    // Clearing before super cancels the load and filter subscriptions so none of them reaches the
    // views of a destroyed activity.
    presenter.disposables.clear()
    super.onDestroy()
  }


}
