/*
 * Builds the transfer review screen. It shows the amount and lets the user pick one note chip or a
 * custom note. It also shows the receiver header and a contact list loaded by ContactsController,
 * then passes the amount and the chosen note to confirmListener. Fixed labels are set in init.
 * Adapters, parsed notes, the receiver header and the contact load are set up in
 * onAttachedToWindow, where the contactsBound flag stops the one-time parts from repeating. Note
 * selection lives in the adapter items' isSelected flags, and index 0 is always the custom-note
 * entry, whose text is held in customNote.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.stackcard.StackCard
import com.obvaria.gopay.chat.model.ChatUser
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obvaria.gopay.transfer.v2.enterAmount.P2PContactHeaderView
import com.obvaria.gopay.transfer.v2.reviewpayment.notes.FestiveNotesItem
import com.google.gson.Gson
import com.obrivia.app.R
import java.lang.reflect.Type

@SuppressLint("ViewConstructor")
class PaymentReviewView(
  context: Context,
  private val amount: String,
  private val notesJson: String?,
  private val itemKey: String?,
  private val confirmationDataModel: ConfirmationDataModel,
  private val termsAndConditionClickListener: TermsAndConditionsView.TermsClickListener,
  private val customNoteListener: (note: String, receiverName: String) -> Unit,
  private val confirmListener: (amount: String, note: String) -> Unit,
  private val extraInfoProvider: (() -> Any)? = null,
  private val chatUsers: List<ChatUser>?,
  isBulkRequest: Boolean,
  private val remoteConfigService: GoPayNavigation) : FrameLayout(context),
    RatingPanelView, SelectedUsersClickListener {
  /**
   * Builds the view with no chat users, no extraInfoProvider and isBulkRequest set to false.
   */
  constructor(
    context: Context,
    amount: String,
    notesJson: String?,
    itemKey: String?,
    confirmationDataModel: ConfirmationDataModel,
    termsAndConditionClickListener: TermsAndConditionsView.TermsClickListener,
    customNoteListener: (note: String, receiverName: String) -> Unit,
    confirmListener: (amount: String, note: String) -> Unit,
    remoteConfigService: GoPayNavigation) : this(context, amount, notesJson, itemKey, confirmationDataModel = confirmationDataModel, termsAndConditionClickListener = termsAndConditionClickListener, customNoteListener = customNoteListener, confirmListener = confirmListener, extraInfoProvider = null, chatUsers = null,
      isBulkRequest = false, remoteConfigService = remoteConfigService)

  /**
   * Preset chips handed to the adapter when it is first created. onAttachedToWindow later calls
   * setNotes with its own list built from the custom entry and the parsed JSON.
   */
  private val noteItems = listOf(
      NoteItem("Taxi", R.drawable.ic_take_go_pay_taxi,
          "\uD83D\uDE95", null, 0, 48),
      NoteItem("Meal", R.drawable.ic_food_go_pay, "\uD83C\uDF55\uD83C\uDF78", null, 0, 48),
      NoteItem("Movie", R.drawable.ic_movie_nite_go_pay,
          "\uD83C\uDF7F", null, 0, 48),
      NoteItem("Thank you", R.drawable.ic_thank_you_go_pay,
          "\uD83D\uDE4F", null, 0, 48),
      NoteItem("With love", R.drawable.ic_heart_vi_go_pay,
          "\u2764", null, 0, 48),
      NoteItem("Loan", R.drawable.ic_loan_go_pay, "\uD83D\uDCB0", null, 0, 48))

  /**
   * Receives this view as its callback target, so the loading, empty-state and list methods below
   * are driven by it. load is started only once, from onAttachedToWindow.
   */
  private val contactsController = ContactsController(this,
      isBulkRequest, chatUsers)

  /**
   * Lazy, so the adapter is built on first use. A tap forwards only the position to selectNote.
   */
  private val notesAdapter by lazy {
    NotesAdapter(context, object : NotesListener {
      override fun onItemClick(noteItem: NoteItem, position: Int) {
        selectNote(position)
      }
    }, noteItems)
  }

  private val selectedContactsAdapter = SelectedUsersAdapter(this)

  private var parentStackCard : StackCard? = null

  /**
   * Text returned by getSelectedNote when index 0 is selected, and passed to customNoteListener
   * when index 0 is tapped.
   */
  private var customNote: String = ""

  /**
   * Set after the receiver header has been added and the contacts loaded, so a later reattach does
   * not add a second header or reload.
   */
  private var contactsBound = false

  init {
    inflate(context, R.layout.review_pre_payment_sheet_view, this)

    v<TextView>(R.id.textAmount) {
      it.text = amount
    }

    // Bulk requests relabel the amount header, the transfer-type text and the confirm button;
    // otherwise the layout's own texts stay.
    if (isBulkRequest) {
      v<TextView>(R.id.review_amount_header) {
        it.text = context.getString(R.string.go_pay_p2p_bulk_transfer_bill_amount)
      }
      v<TextView>(R.id.txt_transfer_type) {
        it.text = context.getString(R.string.go_pay_p2p_bulk_split_bill_with)
      }
      v<AsphaltButton>(R.id.p2pReviewConfirmBtn) {
        it.text = context.getString(R.string.go_pay_p2p_bulk_split_and_confirm)
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    v<RecyclerView>(R.id.notesRecyclerView) {
        it.adapter = notesAdapter
      }

    // Rebuilt on every attach. Index 0 is always the custom-note entry, which selectNote and
    // getSelectedNote treat specially. Any notes parsed from notesJson follow it.
    val notesToDisplay = ArrayList<NoteItem>()
    notesToDisplay.add(NoteItem(context.getString(R.string.go_pay_custom_note_hint), R.drawable.ic_edit_go_pay, "", null, 0, 48))
    try {
      if (!notesJson.isNullOrBlank()) {
        val type: Type = NotesTypeToken().type
        val notesList = Gson().fromJson<ArrayList<FestiveNotesItem>>(notesJson, type)
        notesList?.forEach {
          // A null itemKey falls back to the English title, and only "id" picks titleId. Null
          // entries in the parsed list are skipped by the safe calls.
          when (itemKey ?: "") {
            "id" -> it?.let { NoteItem(it.titleId, 0, it.emoji, it.image, 2, 2) }
            else -> it?.let { NoteItem(it.titleEn, 0, it.emoji, it.image, 2, 2) }
          }?.run {
            notesToDisplay.add(this)
          }
        }
      }
    }catch (ex: Exception) {
      // Malformed JSON is logged and not rethrown. Items added before the failure stay, and the
      // custom entry is always present.
      ErrorLogger.logError(ConfirmationPresenter2::class.java.simpleName, ex)
    }
    notesAdapter.setNotes(notesToDisplay)

    // with exposes the receiver fields of the confirmation model. The row is inflated with
    // attachToRoot false and then added to p2pContactsList explicitly.
    if (!contactsBound) with(confirmationDataModel) {
      val view = LayoutInflater.from(context).inflate(R.layout.p2p_confirm_view, this@PaymentReviewView, false)
      view.findViewById<P2PContactHeaderView>(R.id.p2pTransferUser).bindContact(ContactHeaderModel(receiverName, receiverNumber, image, "", receiverKycStatus),
          goPayRemoteConfigService = remoteConfigService)

      v<LinearLayout>(R.id.p2pContactsList) {
          it.addView(view)
        }
      // The divider is searched for through the list after the row has been added, so the search
      // can reach the new row.
      v<LinearLayout>(R.id.p2pContactsList) {
          it.findViewById<View>(R.id.p2pTransferUserDivider).visibility = View.GONE
        }
    }

    v<TermsAndConditionsView>(R.id.p2pReviewTnC) {
        it.setClickListener(termsAndConditionClickListener)
      }

    // The note is read at click time, so the latest selection and custom text are sent.
    v<AsphaltButton>(R.id.p2pReviewConfirmBtn) {
        it.setOnClickListener {
          confirmListener(amount, getSelectedNote())
        }
      }

    if (!contactsBound) {
      contactsBound = true
      contactsController.load()
    }
  }

  /**
   * Null is ignored. Otherwise it stores the text and leaves the custom entry as the only selected
   * item: if item 2 was selected, after setCustomNote("rent") only index 0 is selected and
   * getSelectedNote returns "rent".
   */
  fun setCustomNote(note: String?) {
    if (note != null) {
      this.customNote = note
      notesAdapter.items[0].isSelected = true
      notesAdapter.items.filterIndexed {index, _ ->  index != 0}.forEach {
        it.isSelected = false
      }
      notesAdapter.notifyDataSetChanged()
    }
  }

  fun setParentStackView(stackCard: StackCard) {
    this.parentStackCard = stackCard
  }

  /**
   * For any i other than 0, every selected item is cleared, and item i becomes selected only if it
   * was not, which also clears the custom entry. Tapping 3 while 3 is selected therefore leaves
   * nothing selected. For i = 0, selection is untouched here, so index 0 becomes selected only
   * through setCustomNote.
   */
  private fun selectNote(i: Int) {
    notesAdapter.items.forEachIndexed { index, noteItem ->
      if(i != 0) {
        if (noteItem.isSelected) {
          noteItem.isSelected = false
        } else {
          noteItem.isSelected = index == i
          if (index == i) {
            notesAdapter.items[0].isSelected = false
          }
        }
      }
    }
    if (i == 0) {
      // This is the text input note.
      customNoteListener.invoke(customNote, confirmationDataModel.receiverName)
    }
    notesAdapter.notifyDataSetChanged()
  }

  /**
   * Uses the first selected item. Index 0 yields customNote rather than the hint title, any other
   * index yields its title, and no selection yields an empty string.
   */
  private fun getSelectedNote(): String {
  val selectedNoteIndex = notesAdapter.items.indexOfFirst{ it.isSelected }
    return if(selectedNoteIndex >= 0) {
      if (selectedNoteIndex == 0) customNote else notesAdapter.items[selectedNoteIndex].title
    } else ""
  }

  override fun showLoading() {
    v<LinearLayout>(R.id.p2pContactsList) {
        it.visibility = View.VISIBLE
      }
  }

  override fun onRetry() {
    v<LinearLayout>(R.id.p2pContactsList) {
        it.visibility = View.GONE
      }
  }

  /**
   * Fills the view-more label with the number of users not yet shown.
   */
  override fun getThemeName(leftUsers: Int): String = context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_chat_group_view_more, leftUsers.toString())

  /**
   * Appends to the adapter's existing items instead of replacing them, so repeated calls
   * accumulate.
   */
  override fun showRecentItems(listWithViewMoreOption: List<SelectedUsersListModel>) {
    v<RecyclerView>(R.id.selectedContactsRecyclerView) {
        it.visibility = View.VISIBLE
      }
    v<RecyclerView>(R.id.selectedContactsRecyclerView) {
      it.adapter = selectedContactsAdapter
    }
    selectedContactsAdapter.items.addAll(listWithViewMoreOption)
    selectedContactsAdapter.notifyDataSetChanged()
  }

  override fun showEmptyState() {
    v<RecyclerView>(R.id.selectedContactsRecyclerView) {
      it.visibility = View.GONE
    }
  }

  override fun hideLoading() {
    v<TextView>(R.id.txt_transfer_type) {
      it.text = context.getString(R.string.go_pay_p2p_bulk_requests_from_place_holder)
    }
  }

  override fun dismiss() {
    v<TextView>(R.id.txt_transfer_type) {
      it.text = context.getString(R.string.go_pay_p2p_bulk_split_bill_between)
    }
  }

  /**
   * Passes the chat users from index 2 to the end, so with 5 users the last 3 are passed.
   */
  override fun onViewMoreClicked() {
    contactsController.view.showThemes(contactsController.chatUsers.toList().subList(2, contactsController.chatUsers.size))
  }

  /**
   * Drops the entry at index 2 and adds list to the adapter, using item-level notifications
   * instead of a full refresh.
   */
  override fun showThemes(list: List<SelectedUsersListModel>) {
      selectedContactsAdapter.items.removeAt(2)
      selectedContactsAdapter.notifyItemRemoved(2)
      selectedContactsAdapter.items.addAll(list)
      selectedContactsAdapter.notifyItemRangeInserted(2, list.size)
  }

  private var viewCache: MutableMap<Int, View?>? = null

  /**
   * The cast is unchecked, so the caller's T must match the actual view type for that id.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T : View> v(id: Int, onResolve: (T) -> Unit) {
    onResolve(findCachedView(id) as T)
  }

  /**
   * The cache is created on first use. A null lookup is stored but never counts as a hit, so that
   * id is searched again each time.
   */
  private fun findCachedView(key: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }
    val entry = viewCache!![key]
    if (entry != null) {
      return entry
    }
    val value = findViewById<View>(key)
    viewCache!![key] = value
    return value
  }
}
