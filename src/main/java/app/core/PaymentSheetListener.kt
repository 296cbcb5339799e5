/*
 * Applies the payment sheet's results to the presenter, its estimate and the card, closing the
 * sheet after each. Removing a voucher clears the voucher fields on the current estimate in place,
 * redraws the card and resets the tracker's voucher data. Choosing a payment type updates the
 * listener, presenter and estimate retriever before the card is redrawn.
 */
package app.core

import com.obvaria.app.ride.analytics.VoucherType

class PaymentSheetListener internal constructor(
    private val presenter: RideEstimatePresenter
) : PaymentSheet.Listener {

  override fun dismissed() {
    presenter.closePaymentSheet()
  }

  override fun voucherRemoved() {
    // A loaded estimate is required here, or !! throws.
    val estimate = presenter.estimate!!
    estimate.request.voucherInfo = null
    estimate.voucherApplied = false
    estimate.voucherCode = null
    presenter.onVoucherCleared()
    val view = presenter.estimateCardView
    view.showEstimate(presenter.estimate!!, presenter.paymentType!!, presenter.rideType)
    val tracker = presenter.analyticsTracker
    tracker.voucherCode = null
    tracker.voucherAmount = null
    tracker.voucherType = VoucherType.NONE
    presenter.closePaymentSheet()
  }

  override fun paymentTypeSelected(newPaymentType: BookingTypes.PaymentType2) {
    presenter.listener.updatePaymentType(newPaymentType)
    presenter.paymentType = newPaymentType
    val retriever = presenter.estimateRetriever
    retriever.paymentType = presenter.paymentType!!
    val view = presenter.estimateCardView
    val paymentType = presenter.paymentType!!
    val estimate = presenter.estimate!!
    view.showEstimate(estimate, paymentType, presenter.rideType)
    presenter.closePaymentSheet()
  }
}
