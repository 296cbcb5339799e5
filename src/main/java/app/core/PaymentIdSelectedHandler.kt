/*
 * Same as PaymentIdSelectedCallback: forwards the id to selectPaymentId.
 */
package app.core

class PaymentIdSelectedHandler(private val presenter: PaymentMethodsPresenter3) : (String) -> Unit {
    override fun invoke(paymentId: String) {
        presenter.selectPaymentId(paymentId)
    }
}
