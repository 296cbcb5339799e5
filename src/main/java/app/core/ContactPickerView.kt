/*
 * Shows a searchable list of chat members and routes typing and taps to a ContactSearchModel.
 * While attached, a text watcher either pushes non-blank queries into the model's search subject
 * or restores the full member list. An Rx pipeline maps each query to results that
 * ContactSearchResultsAction applies. The adapter reports taps through ChatUserListener, and they
 * are forwarded to the model. Detaching removes the watcher and the subscription, so each attach
 * must be paired with a detach.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.gopay.chat.model.GoPayChatUser
import com.obrivia.app.R
import kotlinx.android.synthetic.main.layout_gopay_chat_contact_picker.view.*
import rx.lang.kotlin.plusAssign
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ContactPickerView(context: Context,
    users: List<GoPayChatUser>?,
    val onOneToManyRequestSelected: (List<GoPayChatUser>) -> Any,
    val onSplitBillRequestSelected: (List<GoPayChatUser>) -> Any) : FrameLayout(context, null, 0),
    ChatUserListener {

    /**
     * Built before the layout is inflated, because property initializers and init blocks run in
     * source order; it receives this view and the initial member list.
     */
    private val presenter = ContactSearchModel(this, users)

    /**
     * Kept so onDetachedFromWindow can remove this exact watcher; otherwise each re-attach would
     * stack one more listener on the search field.
     */
    private var searchTextWatcher: SearchTextWatcher? = null

    init{
        inflate(context, R.layout.layout_gopay_chat_contact_picker, this)
    }

    val adapter = ContactListAdapter(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        contactList.adapter = adapter
        val watcher = SearchTextWatcher({ query ->
            with(presenter) {
                // The adapter's query is refreshed on every change, blank or not, before the
                // search or reset runs.
                view.setAdapterSearchTerm()
                if(!StringUtils.isBlank(query.toString())){
                    searchSubject.onNext(query.toString())
                } else{
                    view.contactListTitle.text = "ALL MEMBERS"
                    view.findViewById<View>(R.id.contactListNoResults).hide()
                    if (users != null) {
                        view.adapter.setItems(users)
                    }
                }
            }
        })
        searchTextWatcher = watcher
        contactsSearchEditText.addTextChangedListener(watcher)
        contactListNoResults.findViewById<TextView>(R.id.notFoundText).text = "No result found"
        contactListNoResults.findViewById<TextView>(R.id.notFoundDescription).text =
            "The name you're searching for isn't there as a member of the chat group."
        with(presenter){
            if (users != null) {
                view.adapter.setItems(users)
            }

            // observeOn comes before map, so the mapping and the results action both run on the
            // main thread, while subscription starts on the io scheduler. The subscription is
            // added to selectionHelper, which onDetachedFromWindow unsubscribes.
            selectionHelper += searchSubject
                    .asObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .map(ContactSearchMapper(this))
                    .subscribe(ContactSearchResultsAction<Any>(this), SearchErrorLogger)
        }

        txt_proceed_transfer.visibility = View.VISIBLE
        txt_proceed_transfer.setOnClickListener({
            presenter.onProceedTransferBillButtonClicked()
        })


    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        presenter.selectionHelper.unsubscribe()
        searchTextWatcher?.let { contactsSearchEditText.removeTextChangedListener(it) }
        searchTextWatcher = null
    }

    override fun onUserSelected(user: GoPayChatUser) {
        presenter.onUserSelected(user)
    }

    fun setSearchTitle() {
        val title = "Search results"
        contactListTitle.text = title
    }

    /** The child view with this id (ContactSearchResultsAction looks the no-results view up here). */
    fun getCachedView(id: Int): View? = findViewById(id)

    fun setAdapterSearchTerm() {
        adapter.searchQuery = contactsSearchEditText.text.toString()
    }
}
