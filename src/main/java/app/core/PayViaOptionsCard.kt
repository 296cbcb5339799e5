/*
 * Drives a bottom-sheet card offering more ways to pay: recent contacts, paying by phone number,
 * by code, and pinning a home-screen shortcut. The class is a SnapCardView whose overridden
 * methods are called from outside; each one toggles views inside the card built by refresh, so
 * refresh must run first. Contacts flow from ContactListPresenter into a single ContactsAdapter,
 * which is attached to whichever list, collapsed or expanded, is being shown. Taps on a contact
 * come back through onContactClick and are passed to the onContactSelected lambda.
 */
package app.core

import afu.plume.RegexUtil
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.ContactsContract
import android.support.v4.content.pm.ShortcutInfoCompat
import android.support.v4.content.pm.ShortcutManagerCompat
import android.support.v4.graphics.drawable.IconCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.asphalt.snapcard.SnapCardCallback
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R
import kotlinx.android.synthetic.main.card_pay_via_options.view.*

class PayViaOptionsCard(private val context: Context,
                        private val payTileName: String,
                        private val snapCardCallback: SnapCardCallback,
                        private val preferences: KycUploadProgressStore,
                        private val remoteConfigService: GoPayNavigation,
                        private var onContactSelected: (contact: GoPayContact, type: String) -> Any,
                        private val onPhoneNumberClick: (() -> Unit)?,
                        private var onCardClick: (() -> Unit)?,
                        private val onGoPayShortcutClick: (() -> Unit)?) : SnapCardView, View.OnClickListener, ContactsAdapter.ContactSelectListener {

    // The cast runs at construction, so a Context that is not an Activity throws
    // ClassCastException before any method is called.
    private var activity: Activity = context as Activity
    // Assigned only in refresh; any method touching card before refresh throws
    // UninitializedPropertyAccessException.
    private lateinit var card: SnapCard
    // Created with this view and the remote config service; its contacts list decides which layout
    // collapse and hideLoading pick.
    val contactsPresenter = ContactListPresenter(this, remoteConfigService)

    // One adapter instance is shared by the collapsed and expanded lists, so items set on it show
    // in whichever list currently has it attached.
    private val contactsAdapter: ContactsAdapter = ContactsAdapter(this)

    // Each call inflates a new layout and replaces card, so views set up by earlier calls are no
    // longer touched.
    override fun refresh() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.card_pay_via_options, null)
        card = SnapCard(activity,
                contentView,
                (context as Activity).resources.getDimensionPixelSize(R.dimen.snap_card_container_width))
        card.show()
        contentView.txt_pay_options_title.text = "More options"
        // The presenter is started after show and before the callback is set.
        contactsPresenter.start()

        card.setCallback(snapCardCallback)
        contentView.layout_pay_via_phone_number.setOnClickListener {
            onPhoneNumberClick?.invoke()
        }

        contentView.txt_go_pay_shortcut.setOnClickListener {
            onGoPayShortcutClick?.invoke()
        }
    }

    // Restores the shortcut label and makes it visible again.
    override fun dismiss() {
        card.viewReference.txt_go_pay_shortcut.setText("SHORTCUT")
        card.viewReference.txt_go_pay_shortcut.visibility = TextView.VISIBLE
    }

    // Reports true only when READ_CONTACTS is granted, going by the permission state AppUtils
    // returns.
    override fun isExpanded() = AppUtils.getPermissionState(context, Manifest.permission.READ_CONTACTS) == PERMISSION_GRANTED

    // Looks the number up in the device contacts and builds a contact from the first matching row,
    // or a fallback contact when nothing matches.
    override fun findCard(phoneNumber: String, fallbackName: String?): GoPayContact {
        var contact: GoPayContact? = null
        val lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber))
        val cursor = context.contentResolver.query(lookupUri, null, null, null, null)
        if (cursor.moveToFirst()) {
            val profileImageUrl = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI))
            val typeColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
            // The type column may be absent from the lookup result; an index below zero gives an
            // empty tag instead of a read.
            val tagString = if (typeColumnIndex >= 0) GoPayUtils.getLabel(cursor.getInt(typeColumnIndex), cursor) else ""
            val profileImageUri = if (profileImageUrl == null) null else Uri.parse(profileImageUrl)
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
            contact = GoPayContact(name, phoneNumber, profileImageUri, null, tagString, 0, 40)
            cursor.close()

        } else {
            // With no match the name is fallbackName, or the raw phone number when that is null;
            // for example, calling with a number and null shows the number as the name.
            contact = GoPayContact(fallbackName ?: phoneNumber, phoneNumber, null, null, null, 0, 56)
            cursor.close()
        }
        return contact
    }

    // Shows the pay-by-code row and routes its taps to onClick, which forwards to onCardClick.
    override fun close() {
        card.viewReference.layout_pay_via_code.visibility = LinearLayout.VISIBLE
        card.viewReference.layout_pay_via_code.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        onCardClick?.invoke()
    }

    // Feeds the stored list of successful transfer contacts to the presenter.
    override fun showLoading() {
        contactsPresenter.loadRecentContacts(preferences.successfulP2PTransferContacts)

    }

    // Passing an empty list puts the collapsed list in its vertical empty layout and clears the
    // adapter.
    override fun expand() {
        showContacts(listOf())
    }

    override fun setCards(p2pContacts: List<GoPayContact>) {
        showContacts(p2pContacts)
    }

    // Only resets the collapsed list's scroll position to its first item.
    override fun destroy() {
        card.viewReference.recentContactListForCollapsedBottomSheet?.layoutManager?.scrollToPosition(0)
    }

    override fun toggleState() {
        card.show()
    }

    // Each call overwrites the static slot, so only the latest callback is kept.
    override fun bindData(callback: () -> Unit) {
        // the callback is handed over through a static slot before the card collapses
        RegexUtil.pendingCollapseAction = callback
        card.collapse()
    }

    override fun getState(): STATE {
        return card.getState()
    }

    // A non-empty list shows a single-row horizontal grid; an empty one shows the empty-state
    // text. Either way the expanded views are hidden and the divider shown.
    override fun collapse() {
        if (contactsPresenter.contacts.isNotEmpty()) {
            card.viewReference.txt_empty_recent_p2p_contacts_collapsed.visibility = TextView.GONE
            card.viewReference.recentContactListForCollapsedBottomSheet?.visibility = FrameLayout.VISIBLE
            card.viewReference.recentContactListForCollapsedBottomSheet?.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        } else {
            card.viewReference.txt_empty_recent_p2p_contacts_collapsed.visibility = TextView.VISIBLE
            card.viewReference.recentContactListForCollapsedBottomSheet?.visibility = FrameLayout.GONE
            card.viewReference.recentContactListForCollapsedBottomSheet?.layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
        }
        card.viewReference.recentContactListForCollapsedBottomSheet?.adapter = contactsAdapter
        card.viewReference.options_divider?.visibility = RecyclerView.VISIBLE
        card.viewReference.layoutRecentContactListForExpandedBottomSheet?.visibility = FrameLayout.GONE
        card.viewReference.layout_empty_recent_p2p_contacts_expanded.visibility = RecyclerView.GONE

    }

    // Mirror of collapse for the expanded sheet: it shows the expanded grid or its empty state and
    // hides the collapsed views and divider.
    override fun hideLoading() {
        if (contactsPresenter.contacts.isNotEmpty()) {
            card.viewReference.layout_empty_recent_p2p_contacts_expanded.visibility = RecyclerView.GONE
            card.viewReference.layoutRecentContactListForExpandedBottomSheet?.visibility = FrameLayout.VISIBLE
            // The column count follows the contact count through maxGridSize, e.g. 3 contacts give
            // 3 columns and 9 give 4.
            card.viewReference.recentContactListForExpandedBottomSheet?.layoutManager = GridLayoutManager(context, maxGridSize(contactsPresenter.contacts.size), GridLayoutManager.VERTICAL, false)
        } else {
            card.viewReference.layout_empty_recent_p2p_contacts_expanded.visibility = RecyclerView.VISIBLE
            card.viewReference.layoutRecentContactListForExpandedBottomSheet?.visibility = FrameLayout.GONE
            card.viewReference.recentContactListForExpandedBottomSheet?.layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        }
        card.viewReference.recentContactListForExpandedBottomSheet?.adapter = contactsAdapter
        card.viewReference.options_divider?.visibility = RecyclerView.GONE
        card.viewReference.txt_empty_recent_p2p_contacts_collapsed.visibility = TextView.GONE
        card.viewReference.recentContactListForCollapsedBottomSheet?.visibility = FrameLayout.GONE
    }

    // Asks the launcher to pin a shortcut that opens the pay screen, or shows a failure toast
    // where pinning is unsupported.
    override fun scrollToTop() {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            val intent = Intent()
            intent.data = Uri.parse("gojek://gopay/transferqr?campaign=Shortcut")
            intent.action = Intent.ACTION_VIEW
            // The shortcut id is fixed, so every request targets the same shortcut.
            val meta = ShortcutInfoCompat.Builder(context, "Pay_Shortcut")
                    .setIntent(intent)
                    .setShortLabel("GoPay")
                    .setIcon(IconCompat.createWithResource(context, R.drawable.ic_go_pay_phone_shortcut))
                    .build()
            // No callback is passed, and the success toast follows the request call directly,
            // without waiting for the user to accept.
            ShortcutManagerCompat.requestPinShortcut(context, meta, null)
            activity.showToast(ToastDuration.SHORT, "Shortcut Created", com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_reg_success)
        } else {
            activity.showToast(ToastDuration.SHORT, "Phone not supported", com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_reg_failed)
        }
    }

    // Clamps the count to 1 through 4: 0 or 1 gives 1, 2 or 3 give themselves, and 4 or more give
    // 4.
    private fun maxGridSize(count: Int) : Int {
        return if (count > 1) {
            if (count < 4) {
                count
            } else {
                4
            }
        } else 1
    }


    // Always attaches the shared adapter to the collapsed list and makes it visible before loading
    // the given items into it.
    private fun showContacts(contacts: List<GoPayContact>) {
        if (contacts.isNotEmpty()) {
            card.viewReference.recentContactListForCollapsedBottomSheet?.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        } else {
            card.viewReference.recentContactListForCollapsedBottomSheet?.layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
        }
        card.viewReference.recentContactListForCollapsedBottomSheet?.adapter = contactsAdapter
        card.viewReference.recentContactListForCollapsedBottomSheet?.visibility = FrameLayout.VISIBLE
        contactsAdapter.setItems(contacts)
    }



    // Null contacts are ignored; otherwise the keyboard is hidden before the selection is passed
    // on.
    override fun onContactClick(contact: GoPayContact?, selectionType: String) {
        if (contact != null) {
            activity.hideKeyboard()
            onContactSelected.invoke(contact, selectionType)
        }
    }
}
