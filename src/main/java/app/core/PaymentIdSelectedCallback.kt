/*
 * Function object that passes a payment id to the presenter's selectPaymentId.
 */
package app.core

class PaymentIdSelectedCallback(private val presenter: PaymentMethodsPresenter3) : (String) -> Unit {
    override fun invoke(paymentId: String) {
        presenter.selectPaymentId(paymentId)
    }
}
