/*
 * Turns a chosen payment option into the next user action. A pay-later option goes to its select
 * listener, a locked wallet gets a dialog that dials support, and a low balance gets a dialog that
 * opens top-up. The dialogs receive small function objects, and those objects call the companion
 * functions that launch the Activity intents. errorMessageListener is told the error before each
 * dialog is built.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import kotlin.jvm.internal.Ref

class PaymentOptionsController(val paymentWidgetPriceFormatter: CurrencyFormatter2,
                               val goPaySdk: ContactsStore,
                               val paylaterSdk: PayLaterHomeTilePresenter,
                               val amountLimit: Long,
                               private val appType: String,
                               val errorMessageListener: (String, String, PaymentModelType) -> Unit,
                               private val payLaterSelectListener: (GoPayPaymentModel) -> Unit,
                               private val topupSelectListener: () -> Unit) {

    companion object {
        /**
         * Calls topupSelectListener before launching, so the listener fires even if startActivity
         * fails. appType "Get" picks the first action string, and any other value picks the
         * second.
         */
        fun openTopUp(paymentOptionsController: PaymentOptionsController, activity: Activity) {
            paymentOptionsController.topupSelectListener.invoke()

            val intent = Intent(if (paymentOptionsController.appType == "Get") {
                "get.getpay.intent.view_top_up"
            } else {
                "gojek.gopay.intent.view_top_up"
            })
            // Limiting the intent to the calling app's package means only a component inside this
            // app can receive the top-up action.
            intent.`package` = activity.packageName
            activity.startActivity(intent)
        }

        fun dialSupport(activity: Activity) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            val callIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:02100000000")
            }
            activity.startActivity(callIntent)
        }
    }

    /**
     * Shows why an option cannot be used as it is (see PaymentOptionMapper's codes): a locked
     * wallet (7) offers a call to support, a low balance (8) offers a top-up; a pay-later option
     * is passed on to its select listener. The caller is told the error before any dialog.
     */
    fun render(activity: Activity, requestCode: Int, paymentOption: GoPayPaymentModel) {
        val walletTitle = PaymentWidgetUtils.getGoPayWalletName(activity, appType)
        // Branches are checked in order, so a PAY_LATER option never reaches the code checks. Any
        // other option with a code other than 7 or 8 does nothing.
        when {
            // A fresh ObjectRef holds null, so the dismiss in PayLaterSelectAction has no dialog
            // to close on this path.
            paymentOption.cardType == "PAY_LATER" -> PayLaterSelectAction(paymentOption, Ref.ObjectRef()).invoke()
            paymentOption.paymentMethodErrorCode == 7 -> {
                errorMessageListener("Wallet locked!", "Your GO-PAY account is currently unavailable due to some suspicious activities. Please call our Customer Service for further information.", paymentOption.paymentModelType)
                PaymentWidgetUtils.createWalletLockedDialog(activity, walletTitle, DialSupportAction(activity)).show()
            }
            paymentOption.paymentMethodErrorCode == 8 -> {
                errorMessageListener("Not enough balance", "Your Go-Pay wallet is low on balance. Please add %s to place the order.", paymentOption.paymentModelType)
                // A null balance counts as 0. With amountLimit 50000 and balance 20000, the dialog
                // shows 50000, 20000 and a shortfall of 30000, each passed through the formatter.
                val balance = goPaySdk.getBalance()?.toLong() ?: 0L
                PaymentWidgetUtils.createInsufficientBalanceDialog(activity, walletTitle,
                        paymentWidgetPriceFormatter.format(amountLimit), paymentWidgetPriceFormatter.format(balance),
                        paymentWidgetPriceFormatter.format(amountLimit - balance), OpenTopUpAction(activity)).show()
            }
        }
    }

    /**
     * Uses no controller state, so it is a plain nested class. OpenTopUpAction is inner because
     * openTopUp needs the controller.
     */
    private class DialSupportAction(private val activity: Activity) : () -> Unit {
        override fun invoke() = dialSupport(activity)
    }

    private inner class OpenTopUpAction(private val activity: Activity) : () -> Unit {
        override fun invoke() = openTopUp(this@PaymentOptionsController, activity)
    }

    /**
     * The listener runs before the consent dialog held in the ref is dismissed.
     */
    private inner class PayLaterSelectAction(private val paymentOption: GoPayPaymentModel,
                                             private val consentDialog: Ref.ObjectRef<DialogCard?>)
        : () -> Unit {
        override fun invoke() {
            payLaterSelectListener.invoke(paymentOption)
            consentDialog.element?.dismiss()
        }
    }

}
