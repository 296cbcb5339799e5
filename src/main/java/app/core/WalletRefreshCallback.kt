/*
 * Response callback that ignores errors. On success it re-prices the presenter's options, but only
 * when the shared model list holds a GoPayWalletModel.
 */
package app.core

import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWalletModel

class WalletRefreshCallback(private val presenter: PaymentMethodsPresenter3) : ResponseCallback<Any> {
    override fun onError(error: GoPayError): Boolean {
        return false
    }

    override fun onSuccess(response: Any) {
        val models = presenter.paymentModels
        val index = models.indexOfFirst { it is GoPayWalletModel }
        if (index >= 0) {
            presenter.refreshPaymentOptions()
        }
    }
}
