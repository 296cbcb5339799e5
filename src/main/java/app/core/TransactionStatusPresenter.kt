/*
 * Backs a transaction status screen. It checks the transaction's URI, drives the playback view
 * when redirecting, and reports section clicks to analytics using the transaction's fields. The
 * companion holds static extension helpers that mask a card number or show SingleActionDialogCard
 * dialogs; each dialog helper builds the card, sets userDismissListener where one applies, and
 * shows it.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast

import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.TransactionStatusDataItem
import com.obvaria.gopay.transactionstatus.events.GoPayTransactionStatusSectionClicked

class TransactionStatusPresenter constructor(
    val view: PlaybackController,
    val transactionDetails: TransactionStatusDataItem,
    val optionalValue: String?,
    val goPaySdk: ContactsStore,
    val remoteConfigService: PaymentState,
    val analyticsSubscriber: AnalyticsSubscriber
) {
    /**
     * Captured once, when the presenter is constructed.
     */
    val createdAt: Long = System.currentTimeMillis()
    val separator: String = " , "
    var message: String = ""

    /**
     * Returns true only when logoUri is non-null and its text is not empty after trimming.
     */
    fun hasMerchantCallbackUrl(): Boolean {
        transactionDetails.logoUri?.let {
            val merchantUrl = it.toString().trim()
            return merchantUrl.isNotEmpty()
        } ?: return false
    }

    fun redirectToMerchant() {
        // Does nothing when optionalValue is null. Otherwise a playing view is released and any
        // other view is paused.
        optionalValue ?: return
        if (view.isPlaying()) {
            view.release()
        } else {
            view.pause()
        }
    }

    fun reportSectionClicked(sectionClicked: String) {
        analyticsSubscriber.onTransactionStatusSectionClicked(
            GoPayTransactionStatusSectionClicked(
                transactionDetails.receiverName,
                transactionDetails.transactionId,
                transactionDetails.footerText,
                sectionClicked
            )
        )
    }

    companion object {
        @JvmStatic
        fun BcaCardDetails.getFormattedCardNumberToDisplay(): String? {
            val fullCardNumber = this.credentialNumber ?: return this.credentialNumber
            if (fullCardNumber.length < 4) {
                return fullCardNumber
            }
            return "XX ${fullCardNumber.substring(fullCardNumber.length - 4)}"
        }

        @JvmStatic
        fun Activity.showNoInternetConnectionDialog(retryAction: (() -> Unit)? = null, userDismissListener: () -> Unit) {
            val buttonText: String
            val clickAction: () -> Unit
            // With a retry action, the button says Retry and runs that action. Without one, the
            // button opens system settings, or shows a toast when no activity handles that intent.
            if (retryAction != null) {
                buttonText = "Retry"
                clickAction = retryAction
            } else {
                buttonText = getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_button_text)
                clickAction = {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        Toast.makeText(applicationContext, "Unable to open settings", Toast.LENGTH_LONG).show()
                    }
                }
            }

            val singleActionDialogCard = SingleActionDialogCard(
                this,
                getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_title),
                getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_description),
                com.obvaria.app.initgps.R.drawable.common_dialog_illustration_no_network,
                buttonText,
                clickAction
            )
            // Assigned before show, so the listener is in place when the dialog appears.
            singleActionDialogCard.userDismissListener = userDismissListener
            singleActionDialogCard.show()
        }

        @JvmStatic
        fun Activity.showUnableToProcessDialog() {
            // Both the button action and the dismiss listener finish this activity.
            val singleActionDialogCard = SingleActionDialogCard(
                this,
                "Oops, something's wrong",
                "Unable to Process",
                com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration,
                "GOT IT"
            ) {
                finish()
            }

            singleActionDialogCard.userDismissListener = { finish() }
            singleActionDialogCard.show()
        }

        @JvmStatic
        fun Activity.showErrorDialog(title: String?, message: String?, retryAction: (() -> Unit)? = null,) {
            // Any non-null retryAction gives a Retry button. A null title or message falls back to
            // the default text, and no dismiss listener is set.
            val buttonText = retryAction?.let { "Retry" } ?: "GOT IT"
            SingleActionDialogCard(
                    this,
                    title ?: "Oops, something's wrong",
                    message ?: "Unable to Process",
                    com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration,
                    buttonText,
                retryAction
            ).show()
        }

        @JvmStatic
        fun showSingleActionDialog(context: Context, title: String, message: String, icon: Int, buttonText: String, action: () -> Unit, dismissCallback: () -> Unit) {
            // Generic form: the caller supplies all the texts, the icon resource, the button
            // action and the dismiss callback.
            val sessionExpiredDialog = SingleActionDialogCard(context, title, message, icon, buttonText, action)
            sessionExpiredDialog.userDismissListener = dismissCallback
            sessionExpiredDialog.show()
        }
    }
}
