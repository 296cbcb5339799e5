/*
 * Handles a submitted card name by closing the dialog, updating the presenter's view, then sending
 * an edit-name request for the card's payment method. The view shows the new title before the
 * request finishes, so the result decides nothing about what is displayed at first. The request
 * runs on the io scheduler and delivers its result on the Android main thread.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.settings.card.details

import rx.functions.Action1
import com.obvaria.gopay.sdk.network.response.BaseResponse
import app.core.BaseResponseSuccessAction
import app.core.CardNameUpdateCallback
import app.core.GenericErrorAction
import app.core.NoOpActionFive
import app.core.NoteEditWidget
import app.core.PaymentWidgetUtils
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.gopay.sdk.widget.network.request.EditCardNameRequest
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class EditCardNameHandler(
    private val dialogCard: DialogCard,
    private val component: GoPayPaymentWidgetCardDetailViewComponent,
    private val noteEditWidget: NoteEditWidget
) : (String) -> Unit {

    override fun invoke(name: String) {
        dialogCard.dismiss()
        val presenter = component.presenter
        presenter.view.showTitle(name)
        presenter.view.clearInput()
        val compositeSubscription = presenter.disposables
        val cardService = presenter.paymentMethodsRepository.networkService
        val paymentMethodId = PaymentWidgetUtils.getPaymentMethodId(presenter.cardDetails)
        // Success and error both route to this one callback, which is built from the presenter and
        // the new name.
        val callback = CardNameUpdateCallback(presenter, name)
        val subscription = cardService.networkService.editCardName(paymentMethodId, EditCardNameRequest(name))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseResponseSuccessAction<Any>(callback) as Action1<BaseResponse>, GenericErrorAction<Any>(callback) as Action1<Throwable>, NoOpActionFive.INSTANCE)
        // The subscription is kept in the presenter's disposables alongside its other
        // subscriptions.
        compositeSubscription.add(subscription)
    }
}
