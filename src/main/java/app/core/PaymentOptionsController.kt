package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import kotlin.jvm.internal.Ref

/**
 * appType selects which top-up intent action is used; amountLimit and the listeners come from the
 * caller.
 */
class PaymentOptionsController(val paymentWidgetPriceFormatter: CurrencyFormatter2,
                               val goPaySdk: ContactsStore,
                               val paylaterSdk: PayLaterHomeTilePresenter,
                               val amountLimit: Long,
                               private val appType: String,
                               val errorMessageListener: (String, String, PaymentModelType) -> Unit,
                               private val payLaterSelectListener: (GoPayPaymentModel) -> Unit,
                               private val topupSelectListener: () -> Unit) {

    companion object {
        fun openTopUp(paymentOptionsController: PaymentOptionsController, activity: Activity) {
            paymentOptionsController.topupSelectListener.invoke()

            // Only the exact value "Get" picks the first action; every other appType uses the
            // gojek action.
            val intent = Intent(if (paymentOptionsController.appType == "Get") {
                "get.getpay.intent.view_top_up"
            } else {
                "gojek.gopay.intent.view_top_up"
            })
            // Setting the package keeps the implicit intent inside this app.
            intent.`package` = activity.packageName
            activity.startActivity(intent)
        }

        fun dialSupport(activity: Activity) {
            val callIntent = Intent(Intent.ACTION_DIAL).apply {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                data = Uri.parse("tel:02100000000")
            }
            activity.startActivity(callIntent)
        }
    }

    private class DialSupportAction(private val activity: Activity) : () -> Unit {
        override fun invoke() = dialSupport(activity)
    }

    /**
     * Inner, because openTopUp needs the enclosing controller.
     */
    private inner class OpenTopUpAction(private val activity: Activity) : () -> Unit {
        override fun invoke() = openTopUp(this@PaymentOptionsController, activity)
    }

    /**
     * consentDialog is a shared reference, so the dialog set after this action is built can still
     * be dismissed.
     */
    private inner class PayLaterSelectAction(private val paymentOption: GoPayPaymentModel,
                                             private val consentDialog: Ref.ObjectRef<DialogCard?>)
        : () -> Unit {
        override fun invoke() {
            payLaterSelectListener.invoke(paymentOption)
            // The listener runs before dismissal; a null element skips the dismiss.
            consentDialog.element?.dismiss()
        }
    }

}
