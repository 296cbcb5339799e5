package app.core

import android.view.View

// Closes the payment sheet and reports the cancellation once the dialog is gone.
class CancelClickListener(private val sheet: PaymentSheet) : View.OnClickListener {
    /**
     * onCancelled fires only after dismissal, and never when dialogCard is null.
     */
    override fun onClick(v: View) { sheet.dialogCard?.dismiss { sheet.callback.onCancelled() } }
}
