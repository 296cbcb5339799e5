/*
 * Takes an amount typed on an in-app calculator keyboard, enables or disables the confirm button
 * and the split option as the text changes, and on confirm either passes the amount to the hosting
 * context or invokes the split callback with one ChatUser row per person. Split state is held in a
 * GroupBookingDetail.BillSplitter, which keeps the users list, a mutable selections list and
 * splitAmount, and which calls back into this view through SplitBillContract. The split option's
 * value text, "EQUAL" or "UNEQUAL", is state shared by several parts: the bottom-sheet dialog in
 * the companion writes it on save, while isUnequalSelected and invokeSplitCallback read it. Layout
 * inflation happens in init, and every listener is wired later in onAttachedToWindow.
 */
package app.core

import android.support.v4.content.ContextCompat

import afu.org.checkerframework.checker.regex.RegexUtil
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.conversationsui.groupbooking.GroupBookingDetail
import com.obvaria.gopay.chat.model.Amount
import com.obvaria.gopay.chat.model.ChatUser
import com.obvaria.gopay.chat.model.GoPayChatUser
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obrivia.app.R
import kotlin.math.floor
import kotlinx.android.synthetic.main.gp_v2_layout_group_booking_payment_amount.view.*
import kotlinx.android.synthetic.main.gp_v2_layout_split_bill_distribution.view.*

@SuppressLint("ViewConstructor")
internal class SplitBillView(context: Context,
                             confirmationModel: ConfirmationDataModel,
                             private val chatUsers: List<GoPayChatUser>? = null,
                             private val billSplit: Boolean = false,
                             private val callback: ((String, ConfirmationDataModel, List<ChatUser>, Boolean) -> Any)? = null,
                             private val preferences: KycUploadProgressStore) : FrameLayout(context, null, 0), SplitBillContract {

    // Built in init with this view as its view; its users, selections and splitAmount feed both
    // the confirm path and the split dialog.
    private val groupBooking: GroupBookingDetail.BillSplitter
    // Assigned only inside showSplitDialog, so reading it before the dialog has been opened once
    // would throw.
    private lateinit var equalAdapter: SelectedUsersAdapter
    // Assigned only when the dialog builds the unequal tab, which is why refreshUnequalKeyboard
    // checks isInitialized before using it.
    private lateinit var unequalAdapter: ContactAmountAdapter

    init {
        // Must run before the BillSplitter is built and before any synthetic view reference is
        // used, since those references resolve against the children inflated here.
        inflate(context, R.layout.gp_v2_layout_group_booking_payment_amount, this)

        groupBooking = GroupBookingDetail.BillSplitter(this, confirmationModel,
                billSplit, chatUsers, preferences)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        keyboard.applyStyle(KeyCodes.getModeDecimal(), edit_text_amount, calculator_history, -1)

        // Runs on every text change. An amount counts as valid only when it is non-empty, is not
        // "Rp0" and has no minus sign.
        edit_text_amount.addAfterTextChangedListener { amount ->
            with(groupBooking) {
                if (amount.isNotEmpty() && amount != "Rp0" && !amount.contains("-")) {
                    if (hasMultipleUsers()) {
                        view.selectEqualSplit()
                        // A new amount resets the view to equal split and drops earlier unequal
                        // selections, because those per-user amounts were entered against the old
                        // total.
                        selections.clear()

                        // Each user has to get at least 1 when the amount is split equally
                        val currentUsers = users
                        // The share is the floor of total divided by user count. For example, if
                        // the digits parse to 5 and there are 10 users, 5 / 10 = 0.5 floors to 0,
                        // so both controls are disabled. A null or empty users list also yields 0.
                        val amountPerUser = if (currentUsers != null && currentUsers.isNotEmpty()) floor(amount.parseDigitsToLong().toDouble() / currentUsers.size).toLong() else 0L
                        if (amountPerUser < 1L) {
                            view.disableConfirmButton()
                            view.disableSplitOption()
                            // Returning here skips the enable calls below, so an amount too small
                            // to give each user at least 1 stays unconfirmable.
                            return@addAfterTextChangedListener
                        }
                    }
                    view.enableConfirmButton()
                    view.enableSplitOption()
                } else {
                    view.disableConfirmButton()
                    view.disableSplitOption()
                    // A minus sign also turns the text red. The red stays until
                    // enableConfirmButton restores the normal colour on the next valid amount.
                    if (amount.contains("-")) {
                        view.setAmountErrorColor()
                    }
                }
            }
        }

        // With several users the split callback receives per-user rows. Otherwise
        // notifyAmountEntered hands the raw amount to the hosting context.
        confirm_button.setDebounceClickListener {
            with(groupBooking) {
                val amount = edit_text_amount.text.toString()
                val splitAmounts = splitAmount(amount)
                if (hasMultipleUsers()) {
                    // For an unequal split, each saved selection is copied into a ChatUser. A
                    // missing amount becomes 0, and a selection with a null user is skipped.
                    val billSplitUsers = if (view.isUnequalSelected()) {
                        val selectedChatUsers = ArrayList<ChatUser>()
                        for (selection in selections) {
                            val user = selection.user
                            if (user != null) {
                                selectedChatUsers.add(ChatUser(user.userId, user.phone, "",
                                        Amount(user.amount?.value ?: 0L, "Rp"),
                                        user.selected,
                                        user.name,
                                        user.imageUrl))
                            }
                        }
                        selectedChatUsers
                    } else {
                        // For an equal split, the rows come from the shares that splitAmount
                        // computed above.
                        buildChatUsers(splitAmounts)
                    }
                    view.invokeSplitCallback(amount, confirmationModel, billSplitUsers)
                } else {
                    view.notifyAmountEntered(amount, confirmationModel)
                }
            }
        }

        with(groupBooking) {
            // The amount is prefilled only when the model already carries a positive transfer
            // amount.
            if (confirmationModel.transferAmount > 0L) {
                view.setTransferAmount(confirmationModel.transferAmount.toString())
            }

            // With several users the split row is shown and the paid-by row is hidden. A single
            // user gets neither row.
            if (hasMultipleUsers()) {
                view.hidePaidBy()
                view.showSplitOption()
            } else {
                view.hideSplitOptions()
            }
        }

        // The split option starts disabled and becomes clickable only when the text listener calls
        // enableSplitOption.
        disableSplitOption()
    }

    override fun showSplitOption() {
        // The title depends on billSplit. Each time the row is shown, its value is reset to
        // "EQUAL" and its click opens a freshly built split dialog.
        val splitOptionText = if (billSplit) "Bill split" else "Distribution amount"

        with(layout_split_distribution) {
            txt_split_option_title.text = splitOptionText
            txt_split_option_value.text = "EQUAL"
            img_split_option.setImageResource(if(billSplit) R.drawable.ic_3_otpl else R.drawable.ic_13_otpl)
            setOnClickListener { showSplitDialog(this@SplitBillView) }
            visibility = View.VISIBLE
        }
    }

    override fun hidePaidBy() {
        layout_paid_by.visibility = View.GONE
    }

    override fun hideSplitOptions() {
        layout_split_distribution.visibility = View.GONE
        layout_paid_by.visibility = View.GONE
    }

    // The hosting context must implement ConfirmationCallback; any other context makes this cast
    // throw.
    override fun notifyAmountEntered(amount: String, confirmationModel: ConfirmationDataModel) {
        (context as ConfirmationCallback).confirm(amount, confirmationModel)
    }

    override fun invokeSplitCallback(amount: String, confirmationModel: ConfirmationDataModel, billSplitUsers: List<ChatUser>) {
        // The last argument tells the receiver whether the split label currently reads "EQUAL".
        callback?.invoke(amount, confirmationModel, billSplitUsers, layout_split_distribution.txt_split_option_value.text == "EQUAL")
    }

    override fun setTransferAmount(transferAmount: String) {
        keyboard.setText(transferAmount)
    }

    override fun enableConfirmButton() {
        confirm_button.isEnabled = true
        // Besides enabling the button, this resets the amount colour that setAmountErrorColor may
        // have turned red.
        edit_text_amount.setTextColor(ContextCompat.getColor(context, com.obvaria.asphalt.R.color.asphalt_cod_gray))
    }

    override fun disableConfirmButton() {
        confirm_button.isEnabled = false
    }

    override fun enableSplitOption() {
        layout_split_distribution.apply {
            txt_split_option_value.isEnabled = true
            isClickable = true
            isEnabled = true
        }
    }

    override fun disableSplitOption() {
        layout_split_distribution.apply {
            txt_split_option_value.isEnabled = false
            isClickable = false
            isEnabled = false
        }
    }

    override fun setAmountErrorColor() {
        edit_text_amount.setTextColor(ContextCompat.getColor(context, com.obvaria.app.initgps.R.color.asphalt_red_60))
    }

    // Hides the unequal-split keyboard and resets the list's bottom margin. The margin becomes the
    // remaining-amount bar's height when that bar is visible, otherwise 1.
    private fun refreshUnequalKeyboard(view: View) = with(view) {
        keyboard.findViewById<LinearLayout>(R.id.keyboard_root_container).visibility = View.GONE
        keyboard.visibility = View.GONE

        if (layout_remaining_amount.visibility == View.VISIBLE) {
            setRecyclerBottomMargin(layout_remaining_amount.height)
        } else {
            setRecyclerBottomMargin(1)
        }

        if (this@SplitBillView::unequalAdapter.isInitialized) {
            unequalAdapter.notifyDataSetChanged()
        }
        keyboard_divider.gone()
    }

    // A disabled value view counts as equal even if its text reads "UNEQUAL", so an invalid amount
    // always confirms as an equal split.
    override fun isUnequalSelected(): Boolean = layout_split_distribution.txt_split_option_value.let {
        it.isEnabled && it.text == "UNEQUAL"
    }

    // Resetting the label also re-enables the split option, because the text listener calls this
    // only for a valid amount.
    override fun selectEqualSplit() {
        layout_split_distribution.txt_split_option_value.text = "EQUAL"

        enableSplitOption()
    }

    companion object {

        @SuppressLint("SetTextI18n")
        private fun showSplitDialog(splitBillView: SplitBillView) {
            // The dialog and both adapters are rebuilt on every open. The new adapters replace
            // those held by the view.
            val view = LayoutInflater.from(splitBillView.context).inflate(R.layout.gp_v2_layout_split_bill_distribution, null)

            view.txt_request_type.text = "Distribution amount"

            val totalAmount = splitBillView.edit_text_amount.text.toString()

            /*
             Initialize adapter for Equal Split.
             */
            SelectedUsersAdapter().also { equalAdapter ->
                equalAdapter.items.addAll(RegexUtil.selectedUserRows(splitBillView.chatUsers, splitBillView.groupBooking.splitAmount(totalAmount)))
                // The equal rows are computed from chatUsers and the shares for the amount
                // currently typed.
                equalAdapter.notifyDataSetChanged()

                splitBillView.equalAdapter = equalAdapter
            }
            view.view_split_equally.rv_all_contact_list.apply {
                layoutManager = LinearLayoutManager(splitBillView.context)
                adapter = splitBillView.equalAdapter
            }

            view.showEqualSplit()

            view.txt_split_equally.setOnClickListener {

                view.showEqualSplit()
                view.hideUnequalSplit()
                splitBillView.refreshUnequalKeyboard(view.view_split_unequally)
            }

            /*
            Hide remaining amount
             */
            view.view_split_unequally.layout_remaining_amount.visibility = View.GONE

            // A null user list counts as 1. For example, a total of 10 among 3 users leaves
            // remainder 1, so the rounded-up message shows; a total of 9 among 3 hides it.
            val chatUserCount = splitBillView.chatUsers?.size ?: 1

            val isRoundedUp = totalAmount.parseDigitsToLong() % chatUserCount != 0L
            view.view_split_equally.txt_amount_rounded_up_msg.visibility = if (isRoundedUp) View.VISIBLE else View.GONE

            val total = totalAmount.parseDigitsToLong()
            val splitUsers = splitBillView.groupBooking.users
            // The unequal tab is offered only when the total exceeds the user count. A total of 3
            // with 3 users hides it.
            if (splitUsers != null && total > splitUsers.size) {
                view.layout_split_unequally.visibility = View.VISIBLE

                val selectedUsers = mutableListOf<SelectedUsersListModel>()

                with(splitBillView.groupBooking)  {

                    // Selections saved by an earlier unequal save are reused. They are seeded from
                    // the equal split only when empty, and the text listener empties them whenever
                    // the amount changes.
                    if(selections.isEmpty()) {

                        selections.addAll(RegexUtil.selectedUserRows(users, splitAmount(totalAmount)))
                    }

                    selectedUsers.addAll(selections)
                }

                val layoutSplitUnequally = view.view_split_unequally
                // The adapter gets the parsed total and its own copy of the rows. The callbacks
                // below react to its validation by toggling save and the remaining-amount bar.
                splitBillView.unequalAdapter = ContactAmountAdapter(totalAmount.parseDigitsToLong(), selectedUsers, object:TransferContactView {
                    // An amount error and a message are handled alike: save is disabled and the
                    // bar shows the remaining amount the adapter reports.
                    override fun showContactError(amount: String) {
                        view.txt_save.isEnabled = false
                        //Show Remaining amount.
                        view.showRemainingAmount()

                        //Set remaining amount.
                        layoutSplitUnequally.txt_remaining_amount_value.text = amount
                    }

                    override fun showMessage(amount: String) {
                        view.txt_save.isEnabled = false
                        //Show Remaining amount.
                        view.showRemainingAmount()

                        //Set remaining amount.
                        layoutSplitUnequally.txt_remaining_amount_value.text = amount
                    }

                    // Save is enabled only here, when the adapter reports a state with nothing
                    // remaining.
                    override fun hideLoading() {
                        view.txt_save.isEnabled = true

                        view.hideRemainingAmount()
                    }

                    override fun showLoading() {
                        view.txt_save.isEnabled = false
                        view.hideRemainingAmount()
                    }

                    // When a row's amount field is chosen, the keyboard is retargeted to that
                    // field with an empty CalculatorState. The row is scrolled into view, and the
                    // list margin is updated once the keyboard is measured.
                    override fun showContactItem(i: Int, amountField: EditText, user: SelectedUsersListModel) {

                        //Show Keyboard
                        with(layoutSplitUnequally.keyboard) {
                            applyStyle(KeyCodes.getModeResult(), amountField, null, -1)
                            currentState = CalculatorState("", "", "", "")
                            refresh()
                            visibility = View.VISIBLE
                        }

                        layoutSplitUnequally.rv_all_contact_list.layoutManager?.scrollToPosition(i)

                        splitBillView.awaitKeyboardHeight(layoutSplitUnequally, layoutSplitUnequally.keyboard)

                        layoutSplitUnequally.keyboard_divider.show()
                    }

                    override fun clearContacts() {
                        splitBillView.refreshUnequalKeyboard(layoutSplitUnequally)
                    }

                    override fun showLoadingError() {
                    }

                    override fun showOtherPaymentMethods() {
                    }
                }).also {
                    layoutSplitUnequally.rv_all_contact_list.apply {
                        layoutManager = LinearLayoutManager(splitBillView.context)
                        // The view cache holds one view per row, so row views are kept instead of
                        // rebound while scrolling.
                        setItemViewCacheSize(selectedUsers.size)
                        adapter = it
                        setHasFixedSize(true)
                    }
                }

                view.hideUnequalSplit()

                // Switching to the unequal tab enables save only while no remaining amount is
                // shown.
                view.layout_split_unequally.setOnClickListener {
                    view.showUnequalSplit()
                    view.hideEqualSplit()
                    view.txt_save.isEnabled = view.view_split_unequally.layout_remaining_amount.visibility != View.VISIBLE
                }

                // If the last save chose unequal, the dialog reopens on the unequal tab.
                if (splitBillView.isUnequalSelected()) {
                    view.txt_save.isEnabled = true
                    view.layout_split_unequally.performClick()
                }

                if (!isRoundedUp) {
                    view.txt_save.isEnabled = true
                }

            } else {
                view.layout_split_unequally.visibility = View.GONE

                view.hideUnequalSplit()
            }

            // Back press closes the unequal split keyboard first, then the dialog
            val dialog = BottomSheetDialog(splitBillView.context, true) {
                if (view.view_split_unequally.keyboard.findViewById<LinearLayout>(R.id.keyboard_root_container).visibility == View.VISIBLE
                        && view.view_split_unequally.visibility == View.VISIBLE) {
                    splitBillView.refreshUnequalKeyboard(view.view_split_unequally)
                } else {
                    it.dismiss()
                }
            }

            //Dismiss split dialog.
            view.txt_save.setOnClickListener {

                // The adapter's amounts are index-aligned with userList. Each amount is written
                // into its user, then the whole list replaces the selections, so the confirm path
                // sends these amounts.
                if (view.txt_split_unequally.isSelected) {

                    splitBillView.unequalAdapter.amounts.forEachIndexed { index, amount ->
                        splitBillView.unequalAdapter.userList[index].user?.amount = Amount(amount, "IDR")
                    }

                    with(splitBillView.groupBooking) {
                        splitBillView.unequalAdapter.userList.let {
                            selections.clear()
                            selections.addAll(it)
                        }
                    }

                    splitBillView.unequalAdapter.notifyDataSetChanged()

                    splitBillView.setUnequalOptionLabel()

                } else {
                    // Saving from the equal tab resets the label to "EQUAL" and re-enables the
                    // split option.
                    splitBillView.selectEqualSplit()
                }

                dialog.dismiss()
            }

            view.img_close.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(view)

            dialog.show()
        }

        private fun View.showRemainingAmount() {

            with(view_split_unequally.layout_remaining_amount) {
                visibility = View.VISIBLE
            }
        }

        private fun View.hideRemainingAmount() {

            with(view_split_unequally.layout_remaining_amount) {
                visibility = View.GONE
            }
        }

        private fun View.showEqualSplit() {
            view_split_equally.visibility = View.VISIBLE
            view_split_equally_indicator.visibility = View.VISIBLE
            txt_split_equally.isSelected = true
            txt_save.isEnabled = true
        }

        private fun View.hideEqualSplit() {
            view_split_equally_indicator.visibility = View.GONE
            view_split_equally.visibility = View.GONE
            txt_split_equally.isSelected = false
        }

        private fun View.showUnequalSplit() {
            view_split_unequally_indicator.visibility = View.VISIBLE
            view_split_unequally.visibility = View.VISIBLE
            txt_split_unequally.isSelected = true
        }

        private fun View.hideUnequalSplit() {
            view_split_unequally_indicator.visibility = View.GONE
            view_split_unequally.visibility = View.GONE
            txt_split_unequally.isSelected = false

            view_split_unequally.keyboard.findViewById<LinearLayout>(R.id.keyboard_root_container).visibility = View.GONE
        }

        private fun SplitBillView.setUnequalOptionLabel() {
            (layout_split_distribution.txt_split_option_value as TextView)
                    .text = "UNEQUAL"
        }

        /**
         * Sets a fixed 16dp top margin together with the given bottom margin, then requests layout
         * so the change applies.
         */
        private fun View.setRecyclerBottomMargin(bottomMargin: Int) = with(rv_all_contact_list) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, RegexUtil.dpToPx(context.resources, 16f), 0, bottomMargin)
            params.bottomMargin = bottomMargin
            layoutParams = params

            requestLayout()
        }

        /**
         * This only ever grows the bottom margin and never shrinks it.
         */
        private fun View.ensureRecyclerBottomMargin(bottomMargin: Int) = with(rv_all_contact_list) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            if (bottomMargin > params.bottomMargin) {
                this@ensureRecyclerBottomMargin.setRecyclerBottomMargin(bottomMargin)
            }
        }

        /*
         Once the keyboard is about to be drawn, the height of the amount distribution area is used
         as the list's bottom margin and stored in the preferences.
         */
        private fun SplitBillView.awaitKeyboardHeight(layoutSplitUnequally: View, keyboard: View) {
            // The value is shared between the pre-draw pass and the delayed runnable.
            var height = 0

            keyboard.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener, Runnable {
                override fun onPreDraw(): Boolean {
                    // Removing the listener first makes it fire once per call. Returning true lets
                    // the pending draw go ahead.
                    keyboard.viewTreeObserver.removeOnPreDrawListener(this)

                    layoutSplitUnequally.layout_amount_distribution.let {
                        height = it.height

                        layoutSplitUnequally.setRecyclerBottomMargin(height)
                    }

                    // The measured height is saved under this key in the preferences of the store
                    // passed in.
                    preferences.preferences.edit().putInt("SPLIT_BILL_KEYBOARD_HEIGHT", height).apply()

                    // About 300 ms later, the runnable re-applies the captured height if the
                    // bottom margin has since dropped below it, for example after
                    // refreshUnequalKeyboard reset it to 1.
                    Handler().postDelayed(this, 300)

                    return true
                }

                override fun run() {
                    layoutSplitUnequally.ensureRecyclerBottomMargin(height)
                }
            })
        }
    }
}
