/*
 * Relays payment flow events to RideEstimatePresenter: a reset clears its payment flow, and a
 * balance change launches a new payment widget.
 */
package app.core

class FareListener(private val presenter: RideEstimatePresenter) : PaymentFlow.PresenterListener {
    override fun onReset() {
        presenter.clearPaymentFlow()
    }

    override fun onBalanceChanged(amount: Double, currencyCode: String) {
        presenter.goPayPaymentLauncher =  OrderListView.GoPayPaymentLauncher(presenter.activity, presenter.priceFormatter)
        // toLong drops any fraction, so an amount of 12.75 is launched as 12.
        presenter.goPayPaymentLauncher!!.launchPaymentWidget(amount.toLong(), currencyCode)
    }
}
