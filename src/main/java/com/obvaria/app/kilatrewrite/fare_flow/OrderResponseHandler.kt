/*
 * Turns the result of a booking attempt into UI. On success it gives the order number to the fare
 * card contract. On network, server or client errors it shows a dialog card and re-enables the
 * order button. On an auth error it launches login. For client errors the dialog's retry button
 * sends the original booking inputs back through callbacks, so the owner must set callbacks for
 * retry to act.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import app.core.DialogCardFactory2
import android.app.Activity
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.api.launchLogin
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.Illustration
import app.core.createNoNetworkDialog

class OrderResponseHandler(val activity: Activity,
                                    val fareCardDisplayerContract: FareCardDisplayerContract) {

    /**
     * While this is null, tapping retry in the client-error dialog does nothing.
     */
    var callbacks: Callbacks? = null

    fun handleNetworkError() {
        DialogCardFactory2.createNoNetworkDialog(activity, null).show()
        // Re-enabling the button lets the user order again after dismissing the dialog.
        fareCardDisplayerContract.enableOrderButton()
    }

    fun handleServerError() {
        val title = activity.getString(R.string.common_dialog_server_error_title)
        val message = activity.getString(R.string.common_dialog_server_error_description)
        val illustration = Illustration.COMMON_SPOT_HERO_SERVER_ERROR
        val buttonTitle = activity.getString(R.string.send_rewrite_alright)
        SingleActionDialogCard(activity, title, message, illustration, buttonTitle).show()
        fareCardDisplayerContract.enableOrderButton()
    }

    fun handleAuthError() {
        // Unlike the other error handlers, this one does not re-enable the order button.
        activity.launchLogin()
    }

    fun handleClient4xxError(errorMessage: String?,
                             sender: Sender,
                             receiver: Receiver,
                             selectedDeliveryType: DeliveryType,
                             selectedPaymentType: PaymentType,
                             appliedVoucher: String?,
                             paymentToken: String?) {
        val title = activity.getString(R.string.common_dialog_server_error_title)
        // Only a null message falls back to the generic description; an empty string, which
        // OrderCreator sends when there is no error body, is shown as given.
        val description = errorMessage
            ?: activity.getString(R.string.common_dialog_server_error_description)
        val illustration = Illustration.COMMON_SPOT_HERO_SERVER_ERROR
        val buttonTitle = activity.getString(R.string.send_rewrite_retry)
        // The retry action captures the six booking inputs, so the callback receives exactly what
        // the failed attempt used.
        SingleActionDialogCard(activity, title, description, illustration, buttonTitle, {
            callbacks?.onRetryClicked(
                sender,
                receiver,
                selectedDeliveryType,
                selectedPaymentType,
                appliedVoucher,
                paymentToken
            )
        }).show()
        fareCardDisplayerContract.enableOrderButton()
    }

    fun onSuccess(orderNumber: String) {
        // The success path shows no dialog and leaves all further handling to the fare card
        // contract.
        fareCardDisplayerContract.onOrderCreated(orderNumber)
    }

    /**
     * The receiver gets the same values that were passed to OrderCreator.create, so it can call
     * create again with them.
     */
    interface Callbacks {
        fun onRetryClicked(sender: Sender,
                           receiver: Receiver,
                           selectedDeliveryType: DeliveryType,
                           selectedPaymentType: PaymentType,
                           appliedVoucher: String?,
                           paymentToken: String?)
    }
}
