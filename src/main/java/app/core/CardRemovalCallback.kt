/*
 * Handles the server reply to a card removal request. A successful reply returns the view to the
 * card list, navigates back and records an analytics event for the card. A failed reply or an
 * error goes to the presenter's shared error handling.
 */
package app.core

import afu.plume.RegexUtil
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BaseResponse
import com.obvaria.gopay.sdk.widget.analytics.CardRemoveEvent
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel

class CardRemovalCallback(private val presenter: PaymentMethodsPresenter2) : ResponseCallback<Any> {

    override fun onSuccess(o: Any?) {
        (o as BaseResponse).let {
            if (it.success) {
                presenter.view.showCardList()
                presenter.view.onBack()
                (presenter.cardDetails as? CardTypeModel)?.run {
                    // The event is sent only when the presenter's details are a CardTypeModel, as
                    // the as? cast above requires. It carries the masked credential number and the
                    // card name.
                    presenter.analyticsManager.trackCardRemoved(
                        CardRemoveEvent(
                            RegexUtil.maskCardNumber(this.paymentOption.metadata?.credential_number),
                            this.paymentOption.metadata?.card_name,
                            3
                        )
                    )
                }
            } else {
                // Passing a null error means no dialog is shown; handleError falls through to
                // view.refresh().
                PaymentMethodsPresenter2.handleError(presenter, null)
            }
        }
    }

    override fun onError(error: GoPayError): Boolean {
        PaymentMethodsPresenter2.handleError(presenter, error)
        return true
    }
}
