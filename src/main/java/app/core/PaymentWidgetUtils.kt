/*
 * Holds stateless helpers behind a payment-method widget: they turn price models and payment
 * options into amounts, titles and drawable ids, and decide whether the PayLater or wallet methods
 * can pay a given amount. The payment type strings ("GOPAY_WALLET", "CARD", "PAY_LATER", "PAYLAH",
 * "CASH") drive most branches, and unknown types mostly fall back to cash resources. The
 * eligibility checks return a pair of an allowed flag and a reason code, with -1 when allowed, so
 * callers can tell which check failed. The two dialog builders differ in one respect: the
 * low-balance dialog is already shown when returned, while the wallet-locked dialog is not.
 */
package app.core

import afu.plume.RegexUtil
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.core.TransactionHeaderPresenter.TransactionHeaderData
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.gofinance.sdk.exceptions.PayLaterProfileNotFoundException
import com.obvaria.gopay.sdk.widget.network.response.Metadata
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CashTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWalletModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLaterModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel

/**
 * Each instance carries its own nullable header data, payment type and model list; all helper
 * logic sits in the companion object and takes its inputs as parameters.
 */
class PaymentWidgetUtils {
    var state: TransactionHeaderData? = null
    var paymentType: String? = null
    /**
     * The reference is fixed by val while the list contents stay mutable.
     */
    val paymentModels = mutableListOf<ListItem2>()
    
    /**
     * No function here reads instance fields, so they can be called without an instance.
     */
    companion object {
        // Uses the promo wallet price only when a promo exists, is applied and has a gopayPrice;
        // otherwise it uses the base wallet price, and any missing amount becomes 0. Example:
        // applied promo 8000 against base 10000 gives 8000; the same promo not applied gives
        // 10000.
        fun getPriceAmount(priceModel: PriceModel): Long {
            return priceModel.promoDetails?.let { promo ->
                (if (promo.applied && promo.gopayPrice != null) promo.gopayPrice?.effectivePayableAmount?.toLong() else (priceModel.gopayPrice?.effectivePayableAmount?.toLong() ?: 0L)) ?: 0L
            } ?: (priceModel.gopayPrice?.effectivePayableAmount?.toLong() ?: 0L)
        }
        
        // Follows the same promo-then-base choice as getPriceAmount, but reads cashPrice instead
        // of gopayPrice.
        fun getAlternatePriceAmount(priceModel: PriceModel): Long {
            return priceModel.promoDetails?.let { promo ->
                (if (promo.applied && promo.cashPrice != null) promo.cashPrice?.effectivePayableAmount?.toLong() else (priceModel.cashPrice?.effectivePayableAmount?.toLong() ?: 0L)) ?: 0L
            } ?: (priceModel.cashPrice?.effectivePayableAmount?.toLong() ?: 0L)
        }
        
        // Returns the free flag of whichever cash price the promo rule selects, treating a null
        // price or flag as false.
        fun isPriceEnabled(priceModel: PriceModel): Boolean {
            return priceModel.promoDetails?.let { promo ->
                (if (promo.applied && promo.cashPrice != null) promo.cashPrice?.free else priceModel.cashPrice?.free) ?: false
            } ?: (priceModel.cashPrice?.free ?: false)
        }
        
        fun getGoPayWalletName(context: Context, appType: String): String {
            return context.getString(
                if (appType == "Get") R.string.go_pay_widget_get_pay else R.string.go_pay_widget_go_pay
            )
        }
        
        // Passes null metadata, so a "CARD" type always yields the plain "Card" fallback title.
        fun getPaymentTypeTitle(context: Context, paymentType: String, appType: String): String {
            return getPaymentMethodTitle(context, paymentType, null, appType)
        }
        
        // Unknown types get the "CASH" title rather than an error; only "CARD" reads the metadata.
        fun getPaymentMethodTitle(context: Context, type: String, metadata: Metadata?, appType: String): String {
            return when (type) {
                "PAYLAH" -> "PayLah!"
                "CASH" -> "CASH"
                "CARD" -> getCardDisplayName(metadata)
                "GOPAY_WALLET" -> context.getString(if (appType == "Get") R.string.go_pay_widget_get_pay else R.string.go_pay_widget_go_pay)
                "PAY_LATER" -> "PayLater"
                else -> "CASH"
            }
        }
        
        // Tries the card name first, then the masked credential number, skipping blank values, and
        // finally falls back to "Card".
        private fun getCardDisplayName(metadata: Metadata?): String {
            return metadata?.card_name?.takeIf { it.isNotBlank() }
                ?: metadata?.credential_number?.takeIf { it.isNotBlank() }
                    ?.let { RegexUtil.maskCardNumber(it) } ?: "Card"
        }
        
        // A "CARD" option with no credential number passes an empty string to the icon lookup
        // rather than skipping it.
        private fun getMethodIcon(paymentOption: PaymentOption): Int {
            return when (paymentOption.type) {
                "GOPAY_WALLET" -> R.drawable.ic_go_pay_listing_active_gopay
                "PAY_LATER" -> R.drawable.ic_go_pay_listing_active_paylater
                "CARD" -> {
                    val metadata = paymentOption.metadata
                    val cardNumber = metadata?.credential_number ?: ""
                    RegexUtil.listingIconForCardNumber(cardNumber)
                }
                "CASH" -> R.drawable.ic_go_pay_listing_active_cash
                else -> R.drawable.ic_go_pay_listing_active_cash
            }
        }
        
        // Only "CASH" and "NOT_SET" count as non-wallet methods; every other type, including
        // unknown ones, returns true.
        fun isGoPayMethod(paymentOption: PaymentOption): Boolean {
            return when (paymentOption.type) {
                "GOPAY_WALLET" -> true
                "PAY_LATER" -> true
                "CARD" -> true
                "CASH", "NOT_SET" -> false
                else -> true
            }
        }
        
        // The second value is a reason code; -1 when PayLater can be used
        fun checkPayLaterEligibility(
            transactionAmount: Long,
            payLaterSdk: PayLaterHomeTilePresenter,
            serviceId: Int
        ): Pair<Boolean, Int> {
            // Checks run in a fixed order and the first failure wins: service 5, consent 1, fraud
            // block 4, maxed out 2, overdue 3, balance 6. A user who is both maxed out and overdue
            // therefore gets 2.
            try {
                // A serviceId of -1 skips the per-service availability check.
                if (serviceId != -1 && !isPayLaterEligible(payLaterSdk, serviceId)) {
                    return Pair(false, 5)
                }
                
                // The consent check applies only to whitelisted users; a user who is not
                // whitelisted passes it even without consent.
                if (payLaterSdk.payLaterInteractor.isWhitelisted() && 
                    !payLaterSdk.payLaterInteractor.hasConsent()) {
                    return Pair(false, 1)
                }
                
                // Prefers the interactor's cached user and falls back to the repository's cached
                // profile; a null profile passes every status check.
                val userProfile = payLaterSdk.payLaterInteractor.cachedUser 
                    ?: payLaterSdk.payLaterInteractor.repository.getCachedUserProfile()
                if (userProfile?.data?.userStatus == "Blocked_For_Fraud") {
                    return Pair(false, 4)
                }
                
                val maxedOutProfile = payLaterSdk.payLaterInteractor.cachedUser 
                    ?: payLaterSdk.payLaterInteractor.repository.getCachedUserProfile()
                if (maxedOutProfile?.data?.userStatus == "Maxed_Out") {
                    return Pair(false, 2)
                }
                
                val overdueProfile = payLaterSdk.payLaterInteractor.cachedUser 
                    ?: payLaterSdk.payLaterInteractor.repository.getCachedUserProfile()
                when (overdueProfile?.data?.userStatus) {
                    "Overdue", "Overdue_LateFee" -> return Pair(false, 3)
                }
                
                // Unlike the status checks, the balance comes from getUserProfile(). Example:
                // balance 5000 with amount 7000 returns (false, 6), while an equal balance passes.
                val balance = payLaterSdk.payLaterInteractor.getUserProfile().data.currentBalance.toLong()
                if (balance < transactionAmount) {
                    return Pair(false, 6)
                }
                
                return Pair(true, -1)
            } catch (exception: PayLaterProfileNotFoundException) {
                // A missing PayLater profile anywhere in the checks reports the same code as an
                // unavailable service.
                return Pair(false, 5)
            }
        }
        
        // Turns a missing profile into false so callers can treat it as a plain boolean.
        fun isPayLaterEligible(payLaterSdk: PayLaterHomeTilePresenter, serviceId: Int): Boolean {
            return try {
                payLaterSdk.isServiceAvailable(serviceId)
            } catch (exception: PayLaterProfileNotFoundException) {
                false
            }
        }
        
        // The second value is a reason code; -1 when GoPay can be used
        fun checkGoPayBalance(transactionAmount: Long, goPaySdk: ContactsStore): Pair<Boolean, Int> {
            // The blocked check runs first, so a blocked wallet reports 7 whatever its balance.
            return when {
                goPaySdk.isWalletBlocked() -> Pair(false, 7)
                // An unknown (null) balance is treated as usable rather than insufficient.
                goPaySdk.getBalance() == null -> Pair(true, -1)
                (goPaySdk.getBalance()?.toLong() ?: 0L) < transactionAmount -> Pair(false, 8)
                else -> Pair(true, -1)
            }
        }
        
        // Cash has no stored option, so it is built fresh with fixed values and the listing cash
        // icon; unrecognised model types yield null.
        fun getPaymentOption(paymentModel: PaymentModelType): PaymentOption? {
            return when (paymentModel) {
                is CashTypeModel -> PaymentOption(
                    100, true, "CASH", "",
                    "", null, R.drawable.ic_go_pay_listing_active_cash
                )
                is PayLaterModel -> paymentModel.paymentOption
                is GoPayWalletModel -> paymentModel.paymentOption
                is PayLahModel -> paymentModel.paymentOption
                is CardTypeModel -> paymentModel.paymentOption
                else -> null
            }
        }
        
        // Cash and unknown models are never reported as the default.
        fun isDefaultPaymentMethod(paymentModel: PaymentModelType): Boolean {
            return when (paymentModel) {
                is GoPayWalletModel -> paymentModel.paymentOption.isDefault
                is PayLaterModel -> paymentModel.paymentOption.isDefault
                is CardTypeModel -> paymentModel.paymentOption.isDefault
                is PayLahModel -> paymentModel.paymentOption.isDefault
                else -> false
            }
        }
        
        // Cash and unknown models return an empty id instead of null.
        fun getPaymentMethodId(paymentModel: PaymentModelType): String {
            return when (paymentModel) {
                is PayLaterModel -> paymentModel.paymentOption.id
                is GoPayWalletModel -> paymentModel.paymentOption.id
                is PayLahModel -> paymentModel.paymentOption.id
                is CardTypeModel -> paymentModel.paymentOption.id
                else -> ""
            }
        }
        
        // A card without a card_name returns null, while cash and unknown models return an empty
        // string.
        fun getPaymentMethodName(paymentModel: PaymentModelType, context: Context, appType: String): String? {
            return when (paymentModel) {
                is PayLaterModel -> "PayLater"
                is GoPayWalletModel -> context.getString(if (appType == "Get") R.string.go_pay_widget_get_pay else R.string.go_pay_widget_go_pay)
                is PayLahModel -> "PayLah!"
                is CardTypeModel -> paymentModel.paymentOption.metadata?.card_name
                else -> ""
            }
        }
        
        // Passes no card number, so a "CARD" type always maps to the placeholder icon.
        fun getSelectedIconResource(paymentType: String, appType: String): Int {
            return getSelectedIconResourceForType(paymentType, null, appType)
        }
        
        // A blank or null card number picks the placeholder before the icon lookup runs. Unknown
        // types return the listing cash icon, not a selected-state icon.
        fun getSelectedIconResourceForType(type: String, cardNumber: String?, appType: String): Int {
            return when (type) {
                "GOPAY_WALLET" -> if (appType == "Get") R.drawable.ic_go_pay_selected_getpay else R.drawable.ic_go_pay_selected_gopay
                "CARD" -> if (cardNumber.isNullOrBlank()) R.drawable.ic_go_pay_selected_placeholder else RegexUtil.selectedIconForCardNumber(cardNumber!!)
                "PAYLAH" -> R.drawable.ic_go_pay_selected_paylah
                "PAY_LATER" -> R.drawable.ic_go_pay_selected_paylater
                "CASH" -> R.drawable.ic_go_pay_selected_cash
                else -> R.drawable.ic_go_pay_listing_active_cash
            }
        }
        
        // Only wallet and PayLater options have a balance; the wallet balance may itself be null,
        // and other types return null.
        fun getPaymentBalance(paymentOption: PaymentOption, goPaySdk: ContactsStore, payLaterSdk: PayLaterHomeTilePresenter): Long? {
            return try {
                when (paymentOption.type) {
                    "GOPAY_WALLET" -> goPaySdk.getBalance()
                    "PAY_LATER" -> payLaterSdk.payLaterInteractor.getUserProfile().data.currentBalance.toLong()
                    else -> null
                }
            } catch (exception: PayLaterProfileNotFoundException) {
                // A missing PayLater profile is logged and reported as no balance instead of
                // propagating.
                Logger.error(exception, "Exception while getting balance of PayLater in getBalance()")
                null
            } catch (exception: NumberFormatException) {
                // A failed numeric conversion is handled the same way, logged with the same
                // message.
                Logger.error(exception, "Exception while getting balance of PayLater in getBalance()")
                null
            }
        }
        
        // Cards use the icon stored on their option, while PayLater and wallet models resolve
        // theirs by type through getMethodIcon.
        fun getCardIconResource(paymentModel: PaymentModelType): Int {
            return when (paymentModel) {
                is PayLaterModel -> getMethodIcon(paymentModel.paymentOption)
                is GoPayWalletModel -> getMethodIcon(paymentModel.paymentOption)
                is CardTypeModel -> paymentModel.paymentOption.cardIcon
                is PayLahModel -> R.drawable.ic_go_pay_add_card
                is CashTypeModel -> R.drawable.ic_go_pay_listing_active_cash
                else -> R.drawable.ic_go_pay_listing_active_cash
            }
        }
        
        // Any non-blank user status counts as available, including blocked or overdue ones; only a
        // missing profile or blank status gives false.
        fun isPayLaterAvailableForUser(payLaterSdk: PayLaterHomeTilePresenter): Boolean {
            return try {
                !payLaterSdk.payLaterInteractor.getUserProfile().data.userStatus.isBlank()
            } catch (exception: PayLaterProfileNotFoundException) {
                Logger.error(exception, "Exception while getting profile of PayLater user in isPayLaterAvailableForUser()")
                false
            }
        }
        
        // Returns 0 on a missing profile or an unparsable balance, so callers cannot tell these
        // from a real zero balance.
        fun getPayLaterBalance(payLaterSdk: PayLaterHomeTilePresenter): Long {
            return try {
                payLaterSdk.payLaterInteractor.getUserProfile().data.currentBalance.toLong()
            } catch (exception: PayLaterProfileNotFoundException) {
                Logger.error(exception, "Exception while getting balance of PayLater in getPayLaterBalance()")
                0L
            } catch (exception: NumberFormatException) {
                Logger.error(exception, "Exception while getting balance of PayLater in getPayLaterBalance()")
                0L
            }
        }
        
        fun createInsufficientBalanceDialog(
            context: Context,
            walletName: String,
            totalAmount: String,
            goPayBalance: String,
            amountToTopup: String,
            action: () -> Unit
        ): DialogCard {
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent, so layout params on the root are not resolved against a
            // container.
            val dialogView = inflater.inflate(R.layout.go_pay_widget_layout_insufficient_go_pay_dialog, null)
            
            val titleView = dialogView.findViewById<TextView>(com.obrivia.app.R.id.goPayInsufficientBalanceTitle)
            // The title, description and balance label all insert the wallet name; the three
            // amounts are shown exactly as the caller formatted them.
            titleView.text = context.getString(R.string.go_pay_widget_wallet_low_balance_title, walletName)
            
            val descriptionView = dialogView.findViewById<TextView>(com.obrivia.app.R.id.goPayInsufficientBalanceDescription)
            descriptionView.text = context.getString(R.string.go_pay_widget_wallet_low_balance_description, walletName)
            
            val amountView = dialogView.findViewById<TextView>(com.obrivia.app.R.id.goPayInsufficientBalanceWalletBalance)
            amountView.text = context.getString(R.string.go_pay_widget_wallet_balance, walletName)
            
            val paymentAmountView = dialogView.findViewById<TextView>(com.obrivia.app.R.id.goPayInsufficientBalancePaymentAmount)
            paymentAmountView.text = totalAmount
            
            val balanceView = dialogView.findViewById<TextView>(com.obrivia.app.R.id.goPayInsufficientBalanceGPBalance)
            balanceView.text = goPayBalance
            
            val shortfallView = dialogView.findViewById<TextView>(com.obrivia.app.R.id.goPayInsufficientBalanceTopupAmount)
            shortfallView.text = amountToTopup
            
            val dialog = DialogCard(context, dialogView)
            // The dialog is shown before the top-up listener is attached, and it is returned
            // already visible.
            dialog.show()
            
            // Dismissing first means the dialog is gone before the caller's action runs, even if
            // that action opens another screen.
            dialogView.findViewById<AsphaltButton>(com.obrivia.app.R.id.goPayInsufficientBalanceTopUp).setOnClickListener {
                dialog.dismiss()
                action()
            }
            
            return dialog
        }
        
        fun createWalletLockedDialog(
            context: Context,
            walletName: String,
            actionCallback: (() -> Unit)?
        ): SingleActionDialogCard {
            val description = context.getString(R.string.go_pay_widget_wallet_description, walletName)
            // Unlike the low-balance dialog, this one is only built; the caller must show it.
            return SingleActionDialogCard(
                context,
                "Wallet locked!",
                description,
                Illustration.PAY_SPOT_HERO_WALLET_LOCKED,
                "CALL CUSTOMER SERVICE",
                actionCallback
            ).apply {
                // Clears any dismiss listener, so closing the dialog without the action triggers
                // no callback.
                userDismissListener = null
            }
        }
    }
}
