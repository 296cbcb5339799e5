/*
 * Builds a RecyclerView list of payment options from a list of PaymentModelType rows.
 * getItemViewType turns each row's type string into a view-type number, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder hands the row to that holder's
 * bind. Wallet and pay-later holders ask the injected objects for a status code on every bind and
 * pick text, colours, icons and markers from it, resetting shared views first because holders are
 * recycled. Taps go through click listeners that report to CardSelectionListener and, for some
 * rows, to the optional cardSelectedCallback, reading cardList by the holder's current position.
 * The init block must inject the lateinit fields before priceFormatter is built and before any row
 * binds.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.cardlist

import android.support.v4.content.ContextCompat

import afu.plume.RegexUtil
import afu.plume.RegexUtil.Companion.getFormattedCardNumberToDisplay
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.RecyclerView.ViewHolder
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.AppImageView
import app.core.ContactsStore
import app.core.CurrencyFormatter2
import app.core.CurrencyFormatterImpl
import app.core.GoPayComponentProvider
import app.core.Inject
import app.core.PayLaterHomeTilePresenter
import app.core.PaymentWidgetUtils
import app.core.SpannableTextUtils
import app.core.PaymentWidgetUtils.Companion.checkGoPayBalance
import app.core.PaymentWidgetUtils.Companion.checkPayLaterEligibility
import app.core.detectCardType
import app.core.PaymentWidgetUtils.Companion.getCardIconResource
import app.core.PaymentWidgetUtils.Companion.getPaymentMethodName
import app.core.PaymentWidgetUtils.Companion.getPaymentOption
import app.core.hide
import app.core.PaymentWidgetUtils.Companion.isDefaultPaymentMethod
import app.core.show
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardsErrorModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWalletModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.OtherMethods
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLaterModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PopularMethods
import com.obvaria.gopay.sdk.widget.paymentMethods.model.VoucherModel
import kotlinx.android.synthetic.main.item_card_details.view.*
import kotlinx.android.synthetic.main.item_other_payment_methods.view.*
import kotlinx.android.synthetic.main.item_popular_methods_view.view.*
import kotlinx.android.synthetic.main.layout_go_pay_failed_to_load_card.view.*
import kotlinx.android.synthetic.main.layout_go_pay_wallet_item.view.*
import kotlinx.android.synthetic.main.layout_paylah_wallet_item.view.*
import kotlinx.android.synthetic.main.layout_paylater_item.view.*

internal class GoPayWidgetCardListAdapter(private val cardList: List<PaymentModelType>,
                                          val cardSelectedListener: CardSelectionListener,
                                          val context: Context,
                                          private val appType: String,
                                          val customerId: Long = 0,
                                          val maxItems: Int = -1,
                                          private val showDivider: Boolean = true,
                                          val cardSelectedCallback: ((
                                              card: String, payment_type:
                                              String, cardId: PaymentModelType) -> Unit)? = null)
    : RecyclerView.Adapter<ViewHolder>() {

    // Set by inject() in the init block and read through priceFormatter, which wraps it.
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter2
    // Set by inject() in the init block. It supplies the balance and is passed to
    // checkGoPayBalance on every wallet bind and tap.
    @Inject
    lateinit var goPaySdk: ContactsStore
    // Set by inject() in the init block. It is passed to checkPayLaterEligibility and read for the
    // due date and current balance shown on pay-later rows.
    @Inject
    lateinit var payLaterSdk: PayLaterHomeTilePresenter
    // Has no initializer here; the init block at the end of the class assigns it right after
    // injection. Building it earlier would read currencyFormatter before it is set and throw
    // UninitializedPropertyAccessException. Kotlin runs property initializers and init blocks in
    // source order, so no initializer placed before that block may use it.
    private val priceFormatter: CurrencyFormatterImpl
    /** Whether frozen/blocked pay-later rows also show a blocking dialog. */
    val isShowDivider: Boolean get() = showDivider

    // Every holder made by onCreateViewHolder extends BaseViewHolder, so the cast holds, and the
    // row at the same position drives the bind.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(cardList[position])
    }

    // view types as returned by getItemViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            // These numbers must match those returned by getItemViewType. For example, a
            // "PAY_LATER" row yields 4 there and gets a PayLaterViewHolder with
            // layout_paylater_item here. Each layout is inflated with attachToRoot false so that
            // RecyclerView can add the view itself.
            5 -> CardViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_card_details, parent, false))
            6 -> PopularMethodsViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_popular_methods_view, parent, false))
            8 -> OtherMethodsViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_other_payment_methods, parent, false))
            2 -> CashViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_cash_payment_method, parent, false))
            7 -> AddNewCardViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_add_new_card, parent, false))
            3 -> GoPayWalletViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_go_pay_wallet_item, parent, false))
            4 -> PayLaterViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_paylater_item, parent, false))
            12 -> PayLahViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_paylah_wallet_item, parent, false))
            11 -> PayLahLinkViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_paylah_wallet_link_item, parent, false))
            1 -> VoucherViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_voucher, parent, false))
            10 -> ErrorViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_go_pay_failed_to_load_card, parent, false))
            else -> {
                // No type string returned by getItemViewType reaches this branch. A new view type
                // number must get a case in both methods. (RecyclerView fails on a null holder too.)
                throw IllegalStateException("Unknown view type " + viewType)
            }
        }

    // Reads the row's type string, not its Kotlin class. A model whose string and class disagree
    // gets the holder chosen by the string, and the holders' bind methods then test the class with
    // `is` and leave most views untouched on a mismatch.
    override fun getItemViewType(position: Int): Int {
        return when (cardList[position].type) {
            "CASH" -> 2
            "VOUCHER" -> 1
            "GOPAY_WALLET" -> 3
            "PAY_LATER" -> 4
            "CARD" -> 5
            "POPULAR_METHODS" -> 6
            "OTHER_PAYMENT_METHODS" -> 8
            "ADD_NEW_CARD" -> 7
            "LINK_PAYLAH_WALLET" -> 11
            "PAYLAH" -> 12
            "CARD_LIST_ERROR" -> 10
            else -> {
                // Any unlisted type string falls back to 2 and is shown with the cash holder, so a
                // tap on it reports that model through onCashPaymentClicked.
                2
            }
        }
    }

    // One row per list entry; the list is used as given, with no filtering here.
    override fun getItemCount() = cardList.size

    // Common base so that onBindViewHolder can call bind without knowing the concrete holder.
    abstract class BaseViewHolder(itemView: View) : ViewHolder(itemView) {
        abstract fun bind(card: PaymentModelType)

        /**
         * Rows that draw a divider override this to hide it on the final row or before an
         * OtherMethods row. Other holders keep false.
         */
        open val isLastItem: Boolean
            get() = false
    }

    // Shows the wallet row in one of three states, chosen from the second value of
    // checkGoPayBalance: locked, low balance, or usable with its balance.
    inner class GoPayWalletViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Captured once from the inflated layout so that the usable state can restore the name
         * colour after resetInactiveWallet greyed a recycled view.
         */
        private val defaultWalletNameColors = itemView.txt_wallet_name.textColors

        /**
         * The status is fetched fresh on every bind, so rebinding the row picks up a new balance
         * or lock.
         */
        override fun bind(card: PaymentModelType) {
            if (card is GoPayWalletModel) {
                // 7: wallet locked, 8: no balance
                when (checkGoPayBalance(customerId, goPaySdk).second) {
                    // Locked: greys the row and shows the error label, then replaces the generic
                    // inactive icon from resetInactiveWallet with the one for appType.
                    7 -> {
                        resetInactiveWallet()
                        with(itemView.payment_widget_wallet_error) {
                            show()
                            text = "Wallet locked"
                        }
                        itemView.img_wallet_picture.setImageResource(
                            if (appType == "Get") R.drawable.ic_go_pay_listing_inactive_getpay
                            else R.drawable.ic_go_pay_listing_inactive_gopay
                        )
                    }
                    // Low balance: the error label carries the formatted balance, with a null
                    // balance shown as 0, and the description below it asks for a top-up.
                    8 -> {
                        resetInactiveWallet()
                        itemView.payment_widget_wallet_error.show()
                        itemView.payment_widget_wallet_error.text =
                            context.getString(R.string.go_pay_widget_balance,
                                priceFormatter.formatPrice(goPaySdk.balance ?: 0))
                        itemView.payment_widget_wallet_error_dot.show()
                        itemView.payment_widget_wallet_description.show()
                        itemView.payment_widget_wallet_description.text = "Tap to top up"
                        itemView.img_wallet_picture.setImageResource(
                            if (appType == "Get") R.drawable.ic_go_pay_listing_inactive_getpay
                            else R.drawable.ic_go_pay_listing_inactive_gopay
                        )
                    }
                    else -> {
                        // Usable: undoes both inactive states. It restores the name colour, hides
                        // the error label and dot, and shows the balance as the description with
                        // the active icon for appType.
                        itemView.txt_wallet_name.setTextColor(defaultWalletNameColors)
                        itemView.payment_widget_wallet_error.hide()
                        itemView.payment_widget_wallet_error_dot.hide()
                        itemView.payment_widget_wallet_description.show()
                        itemView.payment_widget_wallet_description.text =
                            context.resources.getString(
                                R.string.go_pay_widget_balance,
                                priceFormatter.formatPrice(goPaySdk.balance ?: 0))
                        itemView.img_wallet_picture.setImageResource(
                            if (appType == "Get") R.drawable.ic_go_pay_listing_active_getpay
                            else R.drawable.ic_go_pay_listing_active_gopay
                        )
                    }
                }
                // The name is set in every state, after the colour has been chosen above.
                itemView.txt_wallet_name.text = getPaymentMethodName(card, context, appType)
                // The primary markers are shown for the default row and hidden otherwise.
                if (isDefaultPaymentMethod(card)) {
                    itemView.payment_widget_wallet_primary_dot.show()
                    itemView.payment_widget_wallet_primary.show()
                } else {
                    itemView.payment_widget_wallet_primary_dot.hide()
                    itemView.payment_widget_wallet_primary.hide()
                }
                // Uses isLastItem below; hiding the divider keeps a line from showing under the
                // final row or right before the OtherMethods row.
                if (isLastItem) {
                    itemView.payment_widget_gopay_wallet_divider.hide()
                } else {
                    itemView.payment_widget_gopay_wallet_divider.show()
                }
            }
            // Set on every bind, even for a non-wallet model. With two arguments this builds the
            // adapter-level WalletClickListener, because the one nested in this holder takes a
            // single argument.
            itemView.setOnClickListener(WalletClickListener(this, card))
        }

        /**
         * The || short-circuits, so cardList[layoutPosition + 1] is read only when a next row
         * exists. Example: in a list of 4, position 3 is last, and position 1 also counts as last
         * when row 2 is an OtherMethods.
         */
        override val isLastItem: Boolean
            get() =
                (layoutPosition == itemCount - 1 || cardList[layoutPosition + 1] is OtherMethods)

        /**
         * Callers set the appType-specific inactive icon right after this, so only the grey name
         * colour survives from here.
         */
        private fun resetInactiveWallet() {
            itemView.img_wallet_picture.setImageResource(R.drawable.ic_go_pay_listing_inactive_gopay)
            itemView.txt_wallet_name.setTextColor(
                ContextCompat.getColor(context, R.color.asphalt_black_60))
        }

        /**
         * Takes only the row model. Its dialogs are gated by showDivider, and the callback gets a
         * title and message instead of empty card text.
         */
        inner class WalletClickListener(private val type: PaymentModelType) : View.OnClickListener {
            override fun onClick(view: View?) {
                // The as? cast makes a tap on a non-wallet model do nothing.
                val model = (type as? GoPayWalletModel)
                model?.let {
                    // The status is read again at tap time, so the outcome follows the current
                    // balance rather than what was shown at bind.
                    val result = PaymentWidgetUtils.checkGoPayBalance(customerId, goPaySdk)
                    when (result.second) {
                        // wallet locked
                        7 -> {
                            // The callback is told first. The dialog, whose button calls
                            // dialSupport, appears only when showDivider is true.
                            cardSelectedCallback?.invoke(
                                    "Wallet locked!",
                                    "Your GO-PAY account is currently unavailable due to some suspicious activities. Please call our Customer Service for further information.",
                                    model
                            )
                            if (showDivider) {
                                context.let { cxt ->
                                    val walletTitle = PaymentWidgetUtils.getGoPayWalletName(cxt,
                                            appType)
                                    PaymentWidgetUtils.createWalletLockedDialog(cxt, walletTitle)
                                    {
                                        dialSupport()
                                    }.show()
                                }
                            }
                        }

                        // not enough balance
                        8 -> {
                            // Same order as the locked case: the callback first, then the dialog
                            // only when showDivider is true.
                            cardSelectedCallback?.invoke(
                                    "Not enough balance",
                                    "Your Go-Pay wallet is low on balance. Please add %s to place the order.", model
                            )
                            if (showDivider) {

                                // Each amount becomes "" when priceFormatter has no
                                // currencyFormatter. customerId is formatted as the total, and the
                                // top-up is that minus the balance. With customerId 50000 and
                                // balance 20000, the total formats 50000, the remaining amount
                                // 20000 and the top-up 30000. A null balance counts as 0, which
                                // makes the top-up equal the total.
                                val totalAmount = priceFormatter.currencyFormatter
                                        ?.format(customerId)
                                        ?: ""
                                val remainingAmount = priceFormatter.currencyFormatter
                                        ?.format(goPaySdk.getBalance()?.toLong() ?: 0L)
                                        ?: ""
                                val topUpAmount =
                                        priceFormatter.currencyFormatter?.format(
                                                customerId.minus(goPaySdk.getBalance()?.toLong() ?: 0L)
                                        )
                                                ?: ""

                                // The dialog's action runs openTopUp, which notifies the listener
                                // before starting the top-up screen.
                                context.let { cxt ->
                                    val walletTitle = PaymentWidgetUtils.getGoPayWalletName(cxt,
                                            appType)
                                    PaymentWidgetUtils.createInsufficientBalanceDialog(
                                            cxt, walletTitle, totalAmount,
                                            remainingAmount, topUpAmount
                                    ) {
                                        openTopUp()
                                    }.show()
                                }
                            }
                        }
                        else -> cardSelectedListener.onGoPayWalletClicked(type as GoPayWalletModel)
                    }
                }
            }
        }

    }

    // Shows the pay-later row. Each bind resets its shared views, then applies one state picked
    // from the second value of checkPayLaterEligibility.
    inner class PayLaterViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Gives code that holds only this holder access to the enclosing adapter.
         */
        val adapter: GoPayWidgetCardListAdapter get() = this@GoPayWidgetCardListAdapter
        /**
         * The icon and name colour are captured once from the inflated layout so that each bind
         * can undo the grey look left by showInactivePayLater on a recycled view.
         */
        private val defaultPayLaterIcon = itemView.img_pay_later_picture.drawable
        private val defaultPayLaterNameColors = itemView.txt_pay_later_name.textColors
        override fun bind(card: PaymentModelType) {
            if (card is PayLaterModel) {
                if (isDefaultPaymentMethod(card)) {
                    itemView.payment_widget_pay_later_primary_dot.show()
                    itemView.payment_pay_later_primary.show()
                } else {
                    itemView.payment_widget_pay_later_primary_dot.hide()
                    itemView.payment_pay_later_primary.hide()
                }
                // These resets run before the status switch, so each state only has to show what
                // it needs.
                itemView.pay_later_new_tag.hide()
                itemView.payment_pay_later_error.hide()
                itemView.payment_widget_pay_later_error_dot.hide()
                itemView.img_pay_later_picture.setImageDrawable(defaultPayLaterIcon)
                itemView.txt_pay_later_name.setTextColor(defaultPayLaterNameColors)
                // status codes from checkPayLaterEligibility
                when (checkPayLaterEligibility(customerId, payLaterSdk, -1).second) {
                    // Code 1 runs after the default check above and hides the primary markers
                    // again, so a default row in this state shows the new tag without them.
                    1 -> {
                        itemView.pay_later_new_tag.show()
                        itemView.payment_pay_later_description.show()
                        itemView.payment_pay_later_description
                            .text = "Order now, pay later!"
                        itemView.payment_widget_pay_later_primary_dot.hide()
                        itemView.payment_pay_later_primary.hide()
                    }
                    // Codes 2, 3, 4 and 6 all grey the row and show an error label. Only 3 adds
                    // the error dot and a description with the due date, and 6 puts the formatted
                    // current balance in the error label.
                    2 -> {
                        showInactivePayLater()
                        itemView.payment_pay_later_error.show()
                        itemView.payment_pay_later_error
                            .text = "Limit reached. Please clear your dues."
                    }
                    3 -> {
                        showInactivePayLater()
                        itemView.payment_pay_later_error.show()
                        itemView.payment_pay_later_error
                            .text = "Overdue"
                        itemView.payment_widget_pay_later_error_dot.show()
                        itemView.payment_pay_later_description.show()
                        itemView.payment_pay_later_description.text =
                            context.getString(R.string.go_pay_widget_pay_later_pay_overdues_by,
                                payLaterSdk.payLaterInteractor.getDueDate())
                    }
                    4 -> {
                        showInactivePayLater()
                        itemView.payment_pay_later_error.show()
                        itemView.payment_pay_later_error.text = "Blocked"
                    }
                    6 -> {
                        showInactivePayLater()
                        itemView.payment_pay_later_error.show()
                        itemView.payment_pay_later_error.text =
                            context.getString(
                                R.string.go_pay_widget_balance,
                                priceFormatter.formatPrice(payLaterSdk
                                    .payLaterInteractor
                                    .getUserProfile().data.currentBalance.toLong())
                            )
                    }
                    else -> {
                        // Any code not listed, such as 5, shows the current balance as the
                        // description in the normal colours.
                        itemView.payment_pay_later_description.show()
                        itemView.payment_pay_later_description.text =
                            context.resources.getString(
                                R.string.go_pay_widget_balance,
                                priceFormatter.formatPrice(payLaterSdk
                                    .payLaterInteractor
                                    .getUserProfile().data.currentBalance.toLong())
                            )
                    }
                }
                // Same divider rule as the wallet row, through this holder's isLastItem.
                if (isLastItem) {
                    itemView.payment_widget_paylater_divider.hide()
                } else {
                    itemView.payment_widget_paylater_divider.show()
                }
            }
            // Builds the adapter-level PayLaterClickListener, which casts the model to
            // PayLaterModel on tap.
            itemView.setOnClickListener(PayLaterClickListener(this, card))
        }

        override val isLastItem: Boolean
            get() =
                (layoutPosition == itemCount - 1 || cardList[layoutPosition + 1] is OtherMethods)

        /**
         * Greys the icon and name; the next bind undoes this through the captured defaults.
         */
        private fun showInactivePayLater() {
            itemView.img_pay_later_picture
                .setImageResource(R.drawable.ic_go_pay_listing_inactive_paylater)
            itemView.txt_pay_later_name
                .setTextColor(ContextCompat.getColor(context, R.color.asphalt_black_60))
        }
    }

    // Shows a saved card with a title, a second row for the number and primary label, and an
    // expired look when the metadata says so.
    inner class CardViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Title view: holds the method name, or the formatted card number when the name is blank.
         */
        private val textViewCardNumber = itemView.txt_bca_card_name
        /**
         * Default colours and primary text are captured once from the layout so that every bind
         * can reset a view left red or grey by an expired card.
         */
        private val defaultNameColors = textViewCardNumber.textColors
        private val defaultNumberColors = itemView.payment_widget_card_number.textColors
        private val defaultDotColors = itemView.payment_widget_card_number_dot.textColors
        private val defaultPrimaryColors = itemView.payment_widget_card_primary.textColors
        private val defaultPrimaryText = itemView.payment_widget_card_primary.text

        /**
         * Set once because the listener reads cardList at tap time. The one-argument call matches
         * the adapter-level ExpiredCardClickListener, since the nested one takes no arguments.
         */
        init {
            itemView.setOnClickListener(ExpiredCardClickListener(this))
        }

        override fun bind(card: PaymentModelType) {
            if (card is CardTypeModel) {
                // Blank or null name: the title shows the formatted number, and the separate
                // number and dot are hidden.
                if (getPaymentMethodName(card, context, "").isNullOrBlank()) {
                    textViewCardNumber.text = card.paymentOption.getFormattedCardNumberToDisplay()
                    itemView.payment_widget_card_number.visibility = View.GONE
                    itemView.payment_widget_card_number_dot.visibility = View.GONE

                } else {
                    textViewCardNumber.text = getPaymentMethodName(card, textViewCardNumber.context, "")
                    itemView.payment_widget_card_number.text = card.paymentOption.getFormattedCardNumberToDisplay()
                    itemView.payment_widget_card_number.visibility = View.VISIBLE
                }
                itemView.img_card_picture.setImageResource(getCardIconResource(card))
                // Worked cases: a default card with no name shows the second row with only the
                // primary label. A named non-default card shows the second row with only the
                // number. An unnamed non-default card hides the second row.
                if (isDefaultPaymentMethod(card) || !getPaymentMethodName(card, context, "").isNullOrBlank()) {
                    itemView.card_details_second_row.show()
                } else {
                    itemView.card_details_second_row.hide()
                }
                // The dot sits between the number and the primary label, so it shows only when
                // both are visible, which is for a named default card.
                if (isDefaultPaymentMethod(card) && !getPaymentMethodName(card, context, "").isNullOrBlank()) {
                    itemView.payment_widget_card_number_dot.visibility = View.VISIBLE
                } else {
                    itemView.payment_widget_card_number_dot.visibility = View.GONE
                }
                itemView.payment_widget_card_primary.visibility =
                    if (isDefaultPaymentMethod(card)) View.VISIBLE else View.GONE

                // These resets run before the expiry check, so a recycled view shows normal
                // colours unless this card is expired.
                textViewCardNumber.setTextColor(defaultNameColors)
                itemView.payment_widget_card_number.setTextColor(defaultNumberColors)
                itemView.payment_widget_card_number_dot.setTextColor(defaultDotColors)
                itemView.payment_widget_card_primary.setTextColor(defaultPrimaryColors)
                itemView.payment_widget_card_primary.text = defaultPrimaryText
                // Null metadata skips the expired styling.
                card.paymentOption.metadata?.let {
                    if (it.is_expired) {
                        with(itemView) {
                            // The icon is picked from the type code that detectCardType returns
                            // for the credential number, and unknown codes get the placeholder.
                            // The "Expired" text replaces the primary label, but that view's
                            // visibility was set above from isDefaultPaymentMethod, so it appears
                            // only on a default card.
                            val cardType = detectCardType(card.paymentOption.metadata?.credential_number)
                            // card type codes from detectCardType
                            val cardIcon = when (cardType) {
                                1 -> R.drawable.ic_go_pay_listing_inactive_visa
                                2 -> R.drawable.ic_go_pay_listing_inactive_mastercard
                                3 -> R.drawable.ic_go_pay_listing_inactive_amex
                                4 -> R.drawable.ic_go_pay_listing_inactive_jcb
                                else -> R.drawable.ic_go_pay_listing_inactive_placeholder
                            }
                            img_card_picture.setImageResource(cardIcon)
                            txt_bca_card_name.setTextColor(
                                ContextCompat.getColor(
                                    this@GoPayWidgetCardListAdapter.context,
                                    R.color.asphalt_black_60
                                )
                            )
                            payment_widget_card_number.setTextColor(
                                ContextCompat.getColor(
                                    this@GoPayWidgetCardListAdapter.context,
                                    R.color.asphalt_black_60
                                )
                            )
                            payment_widget_card_number_dot.setTextColor(
                                ContextCompat.getColor(
                                    this@GoPayWidgetCardListAdapter.context,
                                    R.color.asphalt_black_60
                                )
                            )
                            payment_widget_card_primary.setTextColor(
                                ContextCompat.getColor(
                                    this@GoPayWidgetCardListAdapter.context,
                                    R.color.asphalt_red_40
                                )
                            )
                            payment_widget_card_primary.text = "Expired"
                        }
                    }
                }
                // Same divider rule as the other rows.
                if (isLastItem) {
                    itemView.payment_widget_card_divider.hide()
                } else {
                    itemView.payment_widget_card_divider.show()
                }
            }
        }

        override val isLastItem: Boolean
            get() =
                (layoutPosition == itemCount - 1 || cardList[layoutPosition + 1] is OtherMethods)

        /**
         * Reads the row at tap time by layoutPosition. An expired card opens a dialog whose "Add
         * card" action calls onAddNewCard; any other card goes to onCardSelected.
         */
        inner class ExpiredCardClickListener : DebounceClickListener() {
            override fun doClick(view: View) {
                (cardList[layoutPosition] as? CardTypeModel)?.let { cardItem ->
                    val metadata = cardItem.paymentOption.metadata
                    // Only an explicit true counts as expired; false or null metadata selects the
                    // card.
                    if (metadata?.is_expired == true) {
                        context.let {
                            PositiveNegativeDialogCard(
                                    it, "Your card has expired",
                                    "Please renew your card ending with %s or add another to continue to pay.",
                                    R.drawable.ic_go_pay_card_expired, "Add card",
                                    { cardSelectedListener.onAddNewCard() },
                                    "GOT IT", {}
                            ).show()
                        }

                    } else {
                        layoutPosition.let {
                            cardSelectedListener.onCardSelected(
                                    cardItem
                            )
                        }
                    }
                }
            }
        }


    }

    // Shows the total and, when present, the discount for the popular-methods section. It sets no
    // click listener.
    inner class PopularMethodsViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The cast throws ClassCastException if the layout's view is not an AppImageView.
         */
        private val poweredByLogo = itemView.powered_by_logo as AppImageView
        private val totalAmountText = itemView.txt_total_amount_using_popular_methods
        private val discountText = itemView.txt_total_discount_using_popular_methods
        override fun bind(card: PaymentModelType) {
            if (card is PopularMethods) {
                totalAmountText.text = card.totalAmountToPayUsingPopularMethods
                // The powered-by group is hidden on every bind.
                itemView.payment_widget_powered_by_group.hide()
                // A blank discount string, including one of only spaces, hides the line. Otherwise
                // the amount is made bold after the prefix.
                if (card.totalDiscountAvailableOnPopularMethods.isBlank()) {
                    discountText.visibility = View.GONE
                } else {
                    discountText.visibility = View.VISIBLE
                    createSpannableTextDiscountedAmount(discountText,
                        "You'll save",
                        " ${card.totalDiscountAvailableOnPopularMethods}")
                }
            }
        }


    }

    // Same layout logic as the popular-methods holder, for the other-methods section: the total is
    // always set, and the discount is hidden when blank.
    inner class OtherMethodsViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val totalAmountText = itemView.txt_total_amount_using_other_methods
        override fun bind(card: PaymentModelType) {
            if (card is OtherMethods) {
                totalAmountText.text = card.totalAmountToPayWithOtherMethods
                if (card.totalDiscount.isBlank()) {
                    itemView.txt_total_discount_using_other_methods.hide()
                } else {
                    itemView.txt_total_discount_using_other_methods.show()
                    createSpannableTextDiscountedAmount(itemView.txt_total_discount_using_other_methods,
                        "You'll save",
                        " ${card.totalDiscount}")
                }
            }
        }


    }

    // Also receives every row whose type string getItemViewType does not know, since those map to
    // the cash view type.
    inner class CashViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(card: PaymentModelType) {
            // A new listener per bind captures this row's model, which is passed unchanged to
            // onCashPaymentClicked.
            itemView.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(view: View) {
                    cardSelectedListener.onCashPaymentClicked(card)
                }

            })
        }
    }

    // Fills the title, amount and icon only for a VoucherModel; the remove button is wired for any
    // row bound here.
    inner class VoucherViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(card: PaymentModelType) {
            when (card) {
                is VoucherModel -> {
                    itemView.findViewById<TextView>(R.id.voucherTitle).text = card.title
                    itemView.findViewById<TextView>(R.id.voucherAmount).text = card.amount
                    itemView.findViewById<AppImageView>(R.id.voucherIcon)
                        .setImageResource(card.icon)
                }
            }
            // Views are looked up with findViewById on each bind rather than cached.
            itemView.findViewById<TextView>(R.id.voucherRemove)
                .setOnClickListener(object : DebounceClickListener() {
                    override fun doClick(view: View) {
                        cardSelectedListener.onVoucherRemoved()
                    }
                })
        }
    }

    // Carries no row data, so its listener is set once at creation and bind does nothing.
    inner class AddNewCardViewHolder(itemView: View) : BaseViewHolder(itemView) {
        init {
            itemView.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(view: View) {
                    cardSelectedListener.onAddNewCard()
                }

            })
        }

        override fun bind(card: PaymentModelType) {
        }
    }

    // Wires the retry text only for a CardsErrorModel and passes its isError flag to
    // onRefetchCards.
    inner class ErrorViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(card: PaymentModelType) {
            if (card is CardsErrorModel) {
                itemView.txt_refetch_card_details.setOnClickListener(object : DebounceClickListener() {
                    override fun doClick(view: View) {
                        cardSelectedListener.onRefetchCards(card.isError)
                    }

                })
            }
        }
    }

    // Chooses one of four looks, tested in order: status check running, check failed, metadata
    // status "AVAILABLE", or not yet linked. The first true case wins. A model with both
    // isStatusChecking and isStatusCheckFailed shows the progress, and null metadata falls to the
    // not-linked case.
    inner class PayLahViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(card: PaymentModelType) {
            if (card is PayLahModel) {
                // These hides run first, so only the chosen state turns them back on.
                itemView.paylah_processing_progress.hide()
                itemView.paylah_error.hide()
                itemView.paylah_error_dot.hide()
                when {
                    // The click listener is cleared in this state, so a tap does nothing while the
                    // check runs.
                    card.isStatusChecking -> {
                        itemView.paylah_processing_progress.show()
                        itemView.paylah_arrow.hide()
                        itemView.setOnClickListener(null)
                    }
                    // Failed: shows the error and "Retry". With the card smart-cast to
                    // PayLahModel, the listener calls in this method match this holder's nested
                    // listener classes, which take exactly (PayLahModel, PayLahViewHolder), so a
                    // tap here goes to onPayLahLinkRequested.
                    card.isStatusCheckFailed -> {
                        itemView.paylah_processing_progress.hide()
                        itemView.paylah_error.show()
                        itemView.paylah_error.text = "Unable to load"
                        itemView.paylah_error_dot.show()
                        itemView.paylah_processing_text.show()
                        itemView.paylah_processing_text.text = "Retry"
                        itemView.setOnClickListener(PayLahThirdClickListener(card, this))
                    }
                    // Available: the second row and the "DEFAULT" label show only for the default
                    // method, and a tap goes to onPayLahClicked.
                    card.paymentOption.metadata?.status == "AVAILABLE" -> {
                        itemView.paylah_arrow.show()
                        itemView.paylah_processing_progress.hide()
                        if (isDefaultPaymentMethod(card)) {
                            itemView.paylah_second_row.show()
                            itemView.paylah_processing_text.show()
                            itemView.paylah_processing_text.text = "DEFAULT"
                        } else {
                            itemView.paylah_second_row.hide()
                        }
                        itemView.setOnClickListener(PayLahSecondClickListener(card,this))
                    }
                    else -> {
                        // Not linked: the second row prompts linking, and a tap passes
                        // model.action to onGoPayLinkRequested.
                        itemView.paylah_arrow.show()
                        itemView.paylah_second_row.show()
                        itemView.paylah_processing_progress.hide()
                        itemView.paylah_processing_text.text =
                            "Tap to open app and link your account"
                        itemView.setOnClickListener(PayLahFirstClickListener(card, this))
                    }
                }
            }
        }

        /**
         * Sends the model's action to onGoPayLinkRequested. It is a plain OnClickListener, without
         * the debounce of the adapter-level listeners.
         */
        inner class PayLahFirstClickListener(
                private val model: PayLahModel,
                private val parent: PayLahViewHolder
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                cardSelectedListener.onGoPayLinkRequested(model.action)
            }
        }
        /**
         * Reports the model through onPayLahClicked.
         */
        inner class PayLahSecondClickListener(
                private val model: PayLahModel,
                private val parent: PayLahViewHolder
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                cardSelectedListener.onPayLahClicked(model)
            }
        }
        /**
         * Reports the model through onPayLahLinkRequested, which the failed state uses as its
         * retry.
         */
        inner class PayLahThirdClickListener(
                private val model: PayLahModel,
                private val parent: PayLahViewHolder
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                cardSelectedListener.onPayLahLinkRequested(model)
            }
        }

    }

    // Acts as its own click listener and asks for a link with no action value.
    inner class PayLahLinkViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
        override fun bind(card: PaymentModelType) {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            cardSelectedListener.onGoPayLinkRequested(null)
        }
    }

    // The first point in construction where injection runs. The cast throws ClassCastException
    // unless the application class implements GoPayComponentProvider.
    init {
        (context.applicationContext as GoPayComponentProvider).component().inject(this)
        // Built only now, after inject() has set currencyFormatter.
        priceFormatter = CurrencyFormatterImpl(currencyFormatter)
    }

    // Example: the prefix "You'll save" has length 11, and the amount " 5.000" gives "You'll save
    // 5.000" of length 17. The bold paint change is therefore passed for the range 11 to 17, which
    // covers the leading space and the amount.
    private fun createSpannableTextDiscountedAmount(textView: TextView, prefix: String, amount: String) {
        val text = "$prefix$amount"
        // styles only the amount part that follows the prefix
        SpannableTextUtils.setSpannableText(textView, text, prefix.length, text.length) { textPaint: TextPaint ->
            textPaint.isFakeBoldText = true
        }
    }

    // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
    // call permission is needed.
    private fun dialSupport() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:02100000000")
        context.startActivity(intent)
    }

    // The listener is told before the screen starts, and the action string follows appType.
    private fun openTopUp() {
        cardSelectedListener.onViewTopUp()
        context.startActivity(Intent(if (appType == "Get")
            "get.getpay.intent.view_top_up" else "gojek.gopay.intent.view_top_up").apply {
            // Setting the package limits the implicit intent to this app's own components.
            `package` = context.packageName
        })
    }


    // Used by CardViewHolder. It reads the model at the holder's current position through
    // getPaymentOption, so a row with no payment option is treated as not expired.
    inner class ExpiredCardClickListener(
        private val cardViewHolder: CardViewHolder
    ) : DebounceClickListener() {
        override fun doClick(view: View) {
            val metadata = getPaymentOption(cardList[cardViewHolder.layoutPosition])?.metadata
            // Only is_expired == true opens the dialog, where "Add card" calls onAddNewCard and
            // "GOT IT" does nothing.
            if (metadata?.is_expired == true) {
                PositiveNegativeDialogCard(
                        context, "Your card has expired",
                        "Please renew your card ending with %s or add another to continue to pay.",
                        R.drawable.ic_go_pay_card_expired, "Add card",
                        { cardSelectedListener.onAddNewCard() },
                        "GOT IT", {}
                ).show()
            } else {
                run {
                    // Not expired: the callback gets the card name or "", the method type string
                    // looked up from the row's type or "", and the row itself, all before
                    // onCardSelected.
                    cardSelectedCallback?.invoke(metadata?.card_name ?: "",
                        Const.PayMethodType.Companion.from(
                            cardList[cardViewHolder.layoutPosition].type
                        )?.type ?: "",
                        cardList[cardViewHolder.layoutPosition])
                    // The row is read again by position rather than captured at bind, so this
                    // reports whichever row is now at that position.
                    cardSelectedListener.onCardSelected(cardList[cardViewHolder.layoutPosition])
                }
            }
        }
    }

    // Rechecks the wallet status on each tap, calling checkGoPayBalance a second time when the
    // first result is not 8.
    inner class WalletClickListener(
        private val cardViewHolder: GoPayWalletViewHolder,
        private val card: PaymentModelType
    ) : DebounceClickListener() {
        override fun doClick(view: View) {
            // Low balance: an appType of "Get" dials support instead of opening the top-up screen.
            if (checkGoPayBalance(customerId, goPaySdk).second == 8) {
                if (appType == "Get") dialSupport() else openTopUp()
            } else if (checkGoPayBalance(customerId, goPaySdk).second == 7) {
                PaymentWidgetUtils.createWalletLockedDialog(context,
                    PaymentWidgetUtils.getGoPayWalletName(context, appType)) {
                    dialSupport()
                }.show()
            } else {
                // Usable: the unchecked cast needs the bound model to be a GoPayWalletModel. The
                // listener is told before the callback, which gets empty card text, the type
                // string and the row at the holder's current position.
                cardSelectedListener.onGoPayWalletClicked(card as GoPayWalletModel)
                cardSelectedCallback?.invoke("",
                    Const.PayMethodType.Companion.from(
                        cardList[cardViewHolder.layoutPosition].type
                    )?.type ?: "",
                    cardList[cardViewHolder.layoutPosition])
            }
        }
    }

    // Tells the listener, then the callback, with empty card text, the type string or "", and the
    // row at the holder's current position.
    inner class PayLaterClickListener(
        private val cardViewHolder: PayLaterViewHolder,
        private val card: PaymentModelType
    ) : DebounceClickListener() {
        override fun doClick(view: View) {
            // The cast needs the bound model to be a PayLaterModel.
            cardSelectedListener.onPayLaterClicked(card as PayLaterModel)
            cardSelectedCallback?.invoke("",
                Const.PayMethodType.Companion.from(
                    cardList[cardViewHolder.layoutPosition].type
                )?.type ?: "",
                cardList[cardViewHolder.layoutPosition])
        }
    }

    // Same shape as the other adapter-level listeners: onPayLahClicked first, then the callback
    // with the row at the holder's current position.
    inner class PayLahFirstClickListener(
        private val card: PaymentModelType,
        private val cardViewHolder: PayLahViewHolder
    ) : DebounceClickListener() {
        override fun doClick(view: View) {
            cardSelectedListener.onPayLahClicked(card as PayLahModel)
            cardSelectedCallback?.invoke("",
                Const.PayMethodType.Companion.from(
                    cardList[cardViewHolder.layoutPosition].type
                )?.type ?: "",
                cardList[cardViewHolder.layoutPosition])
        }
    }

    // Same steps as the adapter-level PayLahFirstClickListener.
    inner class PayLahSecondClickListener(
        private val card: PaymentModelType,
        private val cardViewHolder: PayLahViewHolder
    ) : DebounceClickListener() {
        override fun doClick(view: View) {
            cardSelectedListener.onPayLahClicked(card as PayLahModel)
            cardSelectedCallback?.invoke("",
                Const.PayMethodType.Companion.from(
                    cardList[cardViewHolder.layoutPosition].type
                )?.type ?: "",
                cardList[cardViewHolder.layoutPosition])
        }
    }

    // Same steps again; the cast needs the model to be a PayLahModel.
    inner class PayLahThirdClickListener(
        private val card: PaymentModelType,
        private val cardViewHolder: PayLahViewHolder) : DebounceClickListener() {
        override fun doClick(view: View) {
            cardSelectedListener.onPayLahClicked(card as PayLahModel)
            cardSelectedCallback?.invoke("",
                Const.PayMethodType.Companion.from(
                    cardList[cardViewHolder.layoutPosition].type
                )?.type ?: "",
                cardList[cardViewHolder.layoutPosition])
        }

    }


    // Callbacks the host implements. The holders and listeners above call them on taps, and some
    // calls are followed by cardSelectedCallback.
    interface CardSelectionListener {
        fun onGoPayWalletClicked(cardModel: GoPayWalletModel?)
        fun onCashPaymentClicked(type: PaymentModelType?)
        fun onVoucherRemoved()
        fun onAddNewCard()
        fun onViewTopUp()
        fun onRefetchCards(error: Boolean)
        fun onGoPayLinkRequested(link: String?)
        fun onPayLaterClicked(payLaterModel: PayLaterModel?)
        fun onCardSelected(paymentModelType: PaymentModelType)
        fun onPayLahClicked(paylahModel: PayLahModel?)
        fun onPayLahLinkRequested(paylahModelType: PayLahModel?)
    }
}
