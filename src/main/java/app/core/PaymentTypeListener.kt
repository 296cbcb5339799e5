package app.core

import app.core.BookingTypes.PaymentType2

/**
 * Results of the payment sheet opened from the estimate screen: a chosen method becomes the
 * presenter's payment type and is reported to the host; every outcome closes the sheet.
 */
class PaymentTypeListener(private val presenter: RideEstimatePresenter) : PaymentSheet.PaymentSelectionListener {
    override fun onPaymentMethodChosen(paymentType: PaymentType2) {
        presenter.selectedPaymentType = paymentType
        presenter.callbacks.onPaymentOptionChanged(paymentType)
        presenter.clearPaymentSheet()
    }

    override fun onTopUpRequested() {
        presenter.clearPaymentSheet()
    }

    override fun onCancelled() {
        presenter.clearPaymentSheet()
    }
}
