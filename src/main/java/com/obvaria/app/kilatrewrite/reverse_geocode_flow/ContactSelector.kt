/*
 * Shows a dialog card where the user picks the contact for a pickup or a destination. The contact
 * can be the user, taken from the session's name and phone, a saved contact from the device
 * picker, or one entered by hand. The self and manual clicks dismiss the card and report through
 * Callbacks. The picker click instead starts an outside activity with request code 10, and the
 * host must pass the returned URI to onContactSelected. That method reads the row on an IO thread,
 * then on the main thread logs analytics and reports the contact, or shows an error toast. Call
 * start to show the card.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.obvaria.app.kilatrewrite.Contact
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.analytics.ContactSelectionSource
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Type
import com.obvaria.app.kilatrewrite.utils.capitalizeAllFirstChars
import com.obvaria.asphalt.dialog.DialogCard

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Single
import rx.Subscription
import app.core.LanguageResolver

class ContactSelector(
  val activity: Activity,
  val type: Type,
  userService: LanguageResolver,
  val analyticsTracker: AnalyticsTracker
) {

  interface Callbacks {
    fun onAddManuallyButtonClicked()
    fun onContactAdded(contact: Contact)
    fun onSelfAdded(contact: Contact)
  }

  lateinit var contactCard: DialogCard
  /**
   * If no listener is set, every choice still dismisses the card, but nothing is reported.
   */
  var callbacks: Callbacks? = null
  private var contactQuerySubscription : Subscription? = null

  init {
    val card = LayoutInflater.from(activity).inflate(R.layout.send_rewrite_dialog_contact_selector, null)
    contactCard = DialogCard(activity, card)

    val title = card.findViewById<TextView>(R.id.tv_card_title)
    title.text = when (type) {
      Type.PICKUP -> activity.getString(R.string.send_rewrite_dialog_add_sender_contact_title)
      Type.DESTINATION -> activity.getString(R.string.send_rewrite_dialog_add_recipient_contact_title)
    }

    val addMeTextView = card.findViewById<TextView>(R.id.tv_add_me_title)
    addMeTextView.text = when (type) {
      Type.PICKUP -> activity.getString(R.string.send_rewrite_dialog_add_contact_pickup_add_me_as_sender)
      Type.DESTINATION -> activity.getString(R.string.send_rewrite_dialog_add_contact_add_me_as_receiver)
    }

    val userContactTextView = card.findViewById<TextView>(R.id.tv_user_contact)
    // The name and phone are read once here for display; the self-add click reads them again at
    // click time to build the Contact.
    userContactTextView.text = getFormattedUserContact(userService.localeStore.sessionCache.name, userService.localeStore.sessionCache.phone)

    val addMeContainer = card.findViewById<RelativeLayout>(R.id.rl_add_me_container)
    val addFromContactListContainer = card.findViewById<LinearLayout>(R.id.ll_add_contact_from_list_container)
    val addContactManuallyContainer = card.findViewById<LinearLayout>(R.id.ll_add_manual_container)

    addMeContainer.setOnClickListener {
      when (type) {
        Type.PICKUP -> analyticsTracker.onSenderContactSelected(ContactSelectionSource.SELF)
        Type.DESTINATION -> analyticsTracker.onReceiverContactSelected(ContactSelectionSource.SELF)
      }
      // The callback is passed to dismiss as a block, not called directly, so the listener is
      // reached through the card's dismissal.
      contactCard.dismiss {
        callbacks?.onSelfAdded(Contact(userService.localeStore.sessionCache.name, userService.localeStore.sessionCache.phone))
      }
    }

    addFromContactListContainer.setOnClickListener {
      selectContact()
    }

    addContactManuallyContainer.setOnClickListener {
      contactCard.dismiss {
        callbacks?.onAddManuallyButtonClicked()
      }
    }
  }

  fun selectContact() {
    // Setting the phone content type makes the picker return a phone data row, which holds both
    // columns that getContactCursorFromUri queries.
    val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
    intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

    // If no app can handle the pick intent, nothing happens and the card stays open with no
    // feedback.
    if (intent.resolveActivity(activity.packageManager) != null) {
      // The host's onActivityResult must match request code 10 before calling onContactSelected
      // with the result URI.
      activity.startActivityForResult(intent, 10)
    }
  }

  private fun getFormattedUserContact(name: String, phone: String): SpannableStringBuilder {
    val capitalizedName = capitalizeAllFirstChars(name)

    val finalContactText = SpannableStringBuilder()
    finalContactText.append(SpannableString(capitalizedName))
    // The result reads as name, a bullet, then phone, with the color span covering only the
    // spacer's three characters.
    val spacer = SpannableString(" \u2022 ")
    spacer.setSpan(ForegroundColorSpan(activity.resources.getColor(R.color.send_rewrite_otw_dot)), 0, spacer.length, 0)
    finalContactText.append(spacer)
    finalContactText.append(SpannableString(phone))

    return finalContactText
  }

  fun start() {
    contactCard.show()
  }

  fun onContactSelected(contactUri: Uri) {
    // Because of subscribeOn(Schedulers.io()), the content query and the cursor reads run off the
    // main thread; the result is delivered on the main thread.
    contactQuerySubscription = Single.just(contactUri)
      .map { getContactCursorFromUri(contactUri) }
      .map { cursor ->
        if (cursor != null) {
          // Both indexes refer to the projection built in getContactCursorFromUri, so the cursor
          // holds only these two columns.
          val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
          val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)

          try {
            val number = cursor.getString(phoneIndex)
            val name = cursor.getString(nameIndex)
            Contact(name, number)
          } finally {
            // The cursor is closed here once reading ends, because it is not used again.
            cursor.close()
          }
        } else {
          // A null cursor becomes a null contact, which the subscriber handles with the error
          // toast rather than the error callback.
          null
        }
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe( { contact ->
        if (contact != null) {
          when (type) {
            Type.PICKUP -> analyticsTracker.onSenderContactSelected(ContactSelectionSource.SAVED_CONTACT)
            Type.DESTINATION -> analyticsTracker.onReceiverContactSelected(ContactSelectionSource.SAVED_CONTACT)
          }
          contactCard.dismiss {
            callbacks?.onContactAdded(contact)
          }
        } else {
          // Here the card closes without any callback, so the listener never learns that the
          // selection failed.
          contactCard.dismiss()
          Toast.makeText(activity, activity.getString(R.string.send_rewrite_contact_retrieval_error), Toast.LENGTH_SHORT).show()
        }
      }, { e ->
        contactCard.dismiss()
        Toast.makeText(activity, activity.getString(R.string.send_rewrite_contact_retrieval_error), Toast.LENGTH_SHORT).show()
      })
  }

  private fun getContactCursorFromUri(uri: Uri): Cursor? {
    val cols = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
    val c = activity.contentResolver.query(uri, cols, null, null, null)
    // The read position is moved to the first row here, so the caller reads the first picked row
    // without moving the cursor itself.
    c?.moveToFirst()
    return c
  }
}
