/*
 * Runs a bottom-sheet card for paying to a phone number. It implements PinPadView so that
 * ContactsPresenter (contactSearch) can call back into it, and it turns those calls into
 * visibility changes on views inside the card and state changes on three adapters. clearPin
 * inflates the layout and shows a fresh SnapCard, then bindContentView attaches adapters and
 * listeners and asks contactSearch to load items. Device contacts come from ContactsContract in
 * getItems, and taps on rows or dialogs go to the constructor callbacks. Every method that reads
 * payViaPhoneNumberCard must run after clearPin has assigned it, since reading a lateinit field
 * earlier throws.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.SectionIndexer
import android.widget.TextView
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.asphalt.snapcard.SnapCardCallback
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R

class PayViaPhoneNumberPresenter(val context: Context, private val payTileName: String,
                                 private val snapCardCallback: SnapCardCallback,
                                 private val preferences: KycUploadProgressStore,
                                 private val remoteConfigService: GoPayNavigation,
                                 private val onContactSelected: (GoPayContact, String) -> Unit,
                                 private val onConfirmedPayToNumber: (String) -> Unit,
                                 private val onClickToInvite: (String) -> Unit,
                                 private val onClickPayToNumber: (String, Boolean) -> Unit) : PinPadView {

  /**
   * Reassigned on each clearPin call, so later lookups always hit the most recently shown card.
   */
  private lateinit var payViaPhoneNumberCard: SnapCard

  /**
   * Throws ClassCastException if the supplied context is not an Activity; the Activity is needed
   * for hideKeyboard and requestPermissions.
   */
  private val activity = context as Activity

  val contactSearch: ContactsPresenter = ContactsPresenter(this, remoteConfigService)
  /**
   * Not attached to a RecyclerView here; it is passed into ContactListAdapter2. Null contacts are
   * ignored, and the keyboard is hidden before the selection is forwarded.
   */
  private val contactsAdapter = ContactsAdapter(object : ContactsAdapter.ContactSelectListener {
    override fun onContactClick(contact: GoPayContact?, selectionType: String) {
      contact?.let {
        activity.hideKeyboard()
        onContactSelected.invoke(it, selectionType)
      }
    }
  })
  /**
   * Backs the full contact list. Row 0 is refreshed by showErrorState, onBack, enableInput and
   * hideKeypad; row 1 is refreshed by showProgress and release.
   */
  private val indexAdapter = ContactListAdapter2(contactsAdapter, object : ContactsAdapter.ContactSelectListener {
    override fun onContactClick(contact: GoPayContact?, selectionType: String) {
      contact?.let {
        activity.hideKeyboard()
        onContactSelected.invoke(it, selectionType)
      }
    }
  }, object : PermissionRequestListener {
    // Goes through contactSearch.view rather than calling resetState on this object directly.
    override fun onRequestPermission() {
      contactSearch.view.resetState()
    }
  })
  /**
   * Takes two listeners: one for picking a contact, the other for the row that pays to a typed
   * number.
   */
  private val resultsAdapter = SearchResultsAdapter(object : ContactsAdapter.ContactSelectListener {
    override fun onContactClick(contact: GoPayContact?, selectionType: String) {
      contact?.let {
        activity.hideKeyboard()
        onContactSelected.invoke(contact, selectionType)
      }
    }
  }, object : ContactClickListener {
    override fun onContactClick(contact: GoPayContact?) {
      contact?.let {
        activity.hideKeyboard()
        // Sends the number as text, plus whether READ_CONTACTS is granted at the moment of the
        // tap.
        onClickPayToNumber.invoke(contact.formattedNumber.toString(), AppUtils.getPermissionState(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
      }
    }
  })

  /**
   * Shared by the contact list and the search result list.
   */
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
        activity.hideKeyboard()
      }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // Keeps the index bar in step with the first visible row, but only while the bar is visible;
      // submit hides the bar, which stops this syncing.
      if (payViaPhoneNumberCard.viewReference.findViewById<SectionIndexBar>(R.id.transferBottomSheetContactListIndexer)?.visibility == View.VISIBLE) {
        payViaPhoneNumberCard.viewReference.findViewById<SectionIndexBar>(R.id.transferBottomSheetContactListIndexer)?.let {
          // Leaves onScrolled early when the list has no layout manager.
          val index = ((recyclerView?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
            ?: return)
          val section = it.sectionIndexer?.getSectionForPosition(index) ?: -1
          // Guards selectIndex against a section number beyond the letters the bar has drawn.
          if (section >= 0 && it.letterViews.size > section) {
            it.selectIndex(section)
          }
        }
      }
    }
  }

  override fun showErrorState() {
    indexAdapter.showRefreshProgress = false
    indexAdapter.notifyItemChanged(0)
  }

  override fun getPinLength(): Int = ColorResolver.resolveColor(context, 2131100121)

  /**
   * Reads every phone row on the calling thread, sorted by display name without regard to case.
   */
  override fun getItems(): List<GoPayContact> {
    val cursor = context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} COLLATE NOCASE ASC")

    val contacts = mutableListOf<GoPayContact>()
    while (cursor.moveToNext()) {
      val photoUriString = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
      val photoUri = photoUriString?.let { Uri.parse(it) }
      var name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
      val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
      // getColumnIndex returns -1 when the column is absent, and in that case the label falls back
      // to "".
      val type = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
      val formatType = if (type >= 0) GoPayUtils.getLabel(cursor.getInt(type), cursor) else ""

      // A contact whose display name is just its number gets a single space as its name.
      if (name == number) name = " "

      // Duplicates are checked only against the last added contact, so only adjacent rows
      // collapse. For example, rows (Ann,111), (Ann,111), (Ann,222) give two contacts.
      val contact = if (contacts.isEmpty()) null else contacts[contacts.size - 1]

      // Rows without a number are skipped.
      number?.let {
        contact?.let {
          if (it.name != name || it.number != number) {
            contacts.add(GoPayContact(name, number, photoUri, formatType ?: "", "", 0, 48))
          }
        } ?: contacts.add(GoPayContact(name, number, photoUri, formatType ?: "", "", 0, 48))
      }
    }
    cursor.close()
    return contacts
  }

  override fun disableInput() {
    payViaPhoneNumberCard.viewReference.findViewById<View>(R.id.transferBottomSheetNoResults)?.visibility = View.GONE
  }

  /**
   * The dialog's single action passes the given message value to onClickToInvite.
   */
  override fun showMessage(message: String) {
    SingleActionDialogCard(context, "Unregistered phone number", "The receiver's phone number is not yet registered with Paylane.", 2131232198, "Invite") {
      onClickToInvite.invoke(message)
    }.show()
  }

  override fun onBack() {
    indexAdapter.showRefreshProgress = true
    indexAdapter.notifyItemChanged(0)
  }

  override fun setItems(contacts: List<GoPayContact>) {
    payViaPhoneNumberCard.viewReference.findViewById<LinearLayout>(R.id.transferBottomSheetSearchResultContainer)?.visibility = View.VISIBLE
    resultsAdapter.setItems(contacts)
  }

  /**
   * INVISIBLE keeps the list's layout space, while GONE removes the index bar entirely; showKeypad
   * reverses both.
   */
  override fun submit() {
    payViaPhoneNumberCard.viewReference.findViewById<RecyclerView>(R.id.transferBottomSheetContactList)?.visibility = View.INVISIBLE
    payViaPhoneNumberCard.viewReference.findViewById<SectionIndexBar>(R.id.transferBottomSheetContactListIndexer)?.visibility = View.GONE
  }

  /**
   * Binding waits until the card has been shown and expanded, so the view lookups in
   * bindContentView run against a card that is on screen.
   */
  override fun clearPin() {
    val view = LayoutInflater.from(context).inflate(2131493758, null)
    payViaPhoneNumberCard = SnapCard(context as Activity, view, 0)
    payViaPhoneNumberCard.show {
      payViaPhoneNumberCard.expand {
        bindContentView(view)
      }
    }
  }

  /**
   * sections holds the index letters in order, and sectionMetrics maps each letter to its first
   * adapter position.
   */
  override fun renderKeys(sections: Array<Char>, sectionMetrics: Map<Char, Int>) {
    payViaPhoneNumberCard.viewReference.findViewById<SectionIndexBar>(R.id.transferBottomSheetContactListIndexer)
      ?.setSectionAlphabetIndexer(object : SectionIndexer {
        override fun getPositionForSection(sectionIndex: Int): Int {
          // A letter missing from the map jumps to position 0.
          return sectionMetrics[sections[sectionIndex]] ?: 0
        }

        override fun getSections(): Array<Any> {
          return sections as Array<Any>
        }

        override fun getSectionForPosition(position: Int): Int {
          // a position past the start of every section belongs to the last one
          var answer = sections.lastIndex.coerceAtLeast(0)
          // index holds the start of the latest section visited. Trace with A=0, B=5, C=9 and
          // position 6: at C, index becomes 9, which is greater than 6, so answer becomes 1 (B).
          // Later sections then fail the position >= index guard, which keeps answer fixed.
          var index = 0
          for ((sectionIndex, c) in sections.withIndex()) {
            if (position >= index) {
              val newPosition = sectionMetrics.get(c)
              if (newPosition != null) {
                index = newPosition
              }
              if (index > position) {
                answer = sectionIndex - 1
              }
            }
          }
          return answer
        }
      })
  }

  /**
   * Used by resultsAdapter for the pay-to-number row.
   */
  interface ContactClickListener {
    fun onContactClick(contact: GoPayContact?)
  }

  /**
   * Reports whether READ_CONTACTS is currently granted.
   */
  override fun isEnabled(): Boolean {
    return AppUtils.getPermissionState(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * Implemented by the permission listener passed to indexAdapter.
   */
  interface PermissionRequestListener {
    fun onRequestPermission()
  }

  /**
   * Called only from the expand callback in clearPin, with the freshly inflated layout.
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun bindContentView(view: View) {

    view.findViewById<TextView>(R.id.transferBottomSheetTitle).text = context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_transfer_bottom_sheet_pay_to_phone_number, payTileName)

    view.findViewById<RecyclerView>(R.id.transferBottomSheetContactList).adapter = indexAdapter
    view.findViewById<RecyclerView>(R.id.transferBottomSheetSearchResultList).adapter = resultsAdapter
    // Loading starts after both adapters are attached, so results have a list to land in.
    contactSearch.getItems()

    // A tap while the card is collapsed is consumed, the field is marked as waiting for focus, and
    // focus plus a forced keyboard are applied only once expansion finishes. In any other state
    // the tap returns false, and the field handles it normally.
    payViaPhoneNumberCard.viewReference.findViewById<PendingFocusEditText>(R.id.transferBottomSheetSearchEditText)?.setOnTouchListener { _, event ->
      if (event != null) {
        if (MotionEvent.ACTION_UP == event.action) {
          if (payViaPhoneNumberCard.getState() == STATE.COLLAPSED) {
            payViaPhoneNumberCard.viewReference.findViewById<PendingFocusEditText>(R.id.transferBottomSheetSearchEditText).setPendingFocusRequest()
            payViaPhoneNumberCard.expand {
              payViaPhoneNumberCard.viewReference.findViewById<PendingFocusEditText>(R.id.transferBottomSheetSearchEditText).let {
                // The flag is cleared after use, so a later expand callback does not show the
                // keyboard again.
                if (it.pendingFocusRequested) {
                  it.requestFocus()
                  with(it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                    this.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                    this.showSoftInput(it, InputMethodManager.SHOW_FORCED)
                  }
                  it.pendingFocusRequested = false
                }
              }
            }
            return@setOnTouchListener true
          }
        }
      }
      return@setOnTouchListener false
    }

    payViaPhoneNumberCard.viewReference.findViewById<PendingFocusEditText>(R.id.transferBottomSheetSearchEditText)
      ?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(value: Editable?) {}

        override fun beforeTextChanged(value: CharSequence?, start: Int, count: Int, after: Int) {}

        // Every change is pushed into searchSubject. Blank text first calls clearPin, and because
        // this runs inside apply, contactSearch's own member of that name would be chosen before
        // this presenter's.
        override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {

          contactSearch.apply {
            val searchText = value.toString()
            if (searchText.isBlank()) clearPin()

            searchSubject.onNext(searchText)
          }
        }
      })

    payViaPhoneNumberCard.viewReference.findViewById<PendingFocusEditText>(R.id.transferBottomSheetSearchEditText)?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var consumed = false
        // Only the search action is consumed; all other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          activity.hideKeyboard()
          consumed = true
        }
        return consumed
      }
    })
    payViaPhoneNumberCard.apply {
      payViaPhoneNumberCard.setCallback(snapCardCallback)

      view.findViewById<RecyclerView>(R.id.transferBottomSheetContactList).addOnScrollListener(scrollListener)

      view.findViewById<RecyclerView>(R.id.transferBottomSheetSearchResultList).addOnScrollListener(scrollListener)
      // The bar reports a position, and the contact list scrolls straight to it; the cast throws
      // if the list does not use a LinearLayoutManager.
      view.findViewById<SectionIndexBar>(R.id.transferBottomSheetContactListIndexer).setSectionIndexSelected {
        view.findViewById<RecyclerView>(R.id.transferBottomSheetContactList).apply {
          val manager = (layoutManager as LinearLayoutManager)
          manager.scrollToPosition(it)
        }
      }
    }
  }

  /**
   * removeListener runs only after the card has finished dismissing.
   */
  override fun bindObservable(removeListener: () -> Unit) {
    payViaPhoneNumberCard.dismiss {
      removeListener()
    }
  }

  /**
   * Clearing non-empty text fires the text watcher above with a blank query. Focus then moves to
   * the dummy view so the search field loses it.
   */
  override fun onDismiss() {
    payViaPhoneNumberCard.viewReference.findViewById<PendingFocusEditText>(R.id.transferBottomSheetSearchEditText)?.text?.clear()
    payViaPhoneNumberCard.viewReference.findViewById<RecyclerView>(R.id.transferBottomSheetContactList).let {
      it?.layoutManager?.scrollToPosition(0)
      it?.findViewById<LinearLayout>(R.id.transferBottomSheetDummyFocusableView)?.requestFocus()
    }
  }

  /**
   * showProgress, release and showItems set contactsState to 1, 2 and 3 on indexAdapter.
   */
  override fun release() {
    indexAdapter.contactsState = 2
    indexAdapter.notifyItemChanged(1)
  }

  override fun showItems(contacts: List<GoPayContact>) {
    indexAdapter.contactsState = 3
    indexAdapter.setItems(contacts)
  }

  override fun resetState() {
    // The result is delivered to the activity's onRequestPermissionsResult with request code 102.
    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS), 102)
  }

  /**
   * enableInput and hideKeypad toggle the all-contacts heading on header row 0.
   */
  override fun enableInput() {
    indexAdapter.showAllContactsHeading = true
    indexAdapter.notifyItemChanged(0)
  }

  /**
   * Builds the "tap to pay" text from the tile name and the given number.
   */
  override fun formatPin(formatPhoneNumber: String): String {
    return context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_transfer_tap_to_pay_to_number, payTileName, formatPhoneNumber)
  }

  override fun hideKeypad() {
    indexAdapter.showAllContactsHeading = false
    indexAdapter.notifyItemChanged(0)
  }

  /**
   * Hides the container that setItems makes visible.
   */
  override fun hideProgress() {
    payViaPhoneNumberCard.viewReference.findViewById<LinearLayout>(R.id.transferBottomSheetSearchResultContainer)?.visibility = View.GONE
  }

  override fun showProgress() {
    indexAdapter.contactsState = 1
    indexAdapter.notifyItemChanged(1)
  }

  override fun showKeypad() {
    payViaPhoneNumberCard.viewReference.findViewById<RecyclerView>(R.id.transferBottomSheetContactList)?.visibility = View.VISIBLE
    payViaPhoneNumberCard.viewReference.findViewById<SectionIndexBar>(R.id.transferBottomSheetContactListIndexer)?.visibility = View.VISIBLE
  }

  /**
   * Shows the no-results view, with the given value inserted into its message.
   */
  override fun setTitle(value: String) {
    payViaPhoneNumberCard.viewReference.findViewById<View>(R.id.transferBottomSheetNoResults)?.visibility = View.VISIBLE
    payViaPhoneNumberCard.viewReference.findViewById<TextView>(R.id.notFoundText)?.text = context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_transfer_no_results, value)
  }
}
