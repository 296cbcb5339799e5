/*
 * Handles the server reply to a card rename request: a successful reply returns the view to the
 * card list, shows the new name and stores it on the card. A failed reply or an error restores the
 * stored name in the title and hands off to the presenter's shared error handling.
 */
package app.core

import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BaseResponse
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel

class CardNameUpdateCallback(
    private val presenter: PaymentMethodsPresenter2,
    private val cardName: String
) : ResponseCallback<Any> {

    override fun onSuccess(o: Any?) {
        (o as BaseResponse).let {
            if (it.success) {
                presenter.view.showCardList()
                // The name is written to the metadata only on this branch, and only when the
                // metadata is non-null, so the failure paths below read back the previous name.
                presenter.view.showCardNumber(cardName)
                (presenter.cardDetails as CardTypeModel).paymentOption.metadata?.card_name = cardName
            } else {
                presenter.view.showTitle((presenter.cardDetails as CardTypeModel).paymentOption.metadata?.card_name)
                PaymentMethodsPresenter2.handleError(presenter, null)
            }
        }
    }

    override fun onError(error: GoPayError): Boolean {
        presenter.view.showTitle((presenter.cardDetails as CardTypeModel).paymentOption.metadata?.card_name)
        PaymentMethodsPresenter2.handleError(presenter, error)
        return true
    }
}
