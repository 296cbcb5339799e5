/*
 * Function object that forwards a possibly null payment error to handlePaymentError on the
 * presenter.
 */
package app.core

import com.obvaria.gopay.sdk.network.GoPayError

class PaymentErrorCallback(private val presenter: PaymentMethodsPresenter3) : (GoPayError?) -> Unit {
    override fun invoke(goPayError: GoPayError?) {
        presenter.handlePaymentError(goPayError)
    }
}
