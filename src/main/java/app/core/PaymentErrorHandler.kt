/*
 * Same forwarding as PaymentErrorCallback: the error, null included, goes to handlePaymentError.
 */
package app.core

import com.obvaria.gopay.sdk.network.GoPayError

class PaymentErrorHandler(private val presenter: PaymentMethodsPresenter3) : (GoPayError?) -> Unit {
    override fun invoke(goPayError: GoPayError?) {
        presenter.handlePaymentError(goPayError)
    }
}
