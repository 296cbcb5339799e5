/*
 * A no-argument callback that calls the view's onPromoClicked2, then unlinks the first loaded
 * PAY_LATER option through the repository. On success that option is selected; on error the
 * current selection is applied again.
 */
package app.core

class PayLaterSubscriptionAction(
  private val presenter: PaymentOptionsPresenter
) : Function0<Unit> {
  override fun invoke() {
    presenter.view.onPromoClicked2()
    // Nothing beyond the view call happens if options are not loaded or none has type PAY_LATER.
    presenter.paymentOptions?.firstOrNull { paymentOption ->
      paymentOption.type == "PAY_LATER"
    }?.run {
      presenter.subscriptions.add(
        presenter.paymentMethodsRepository.unlinkPaymentMethod(this.type, this.id)
          .subscribe(
            SelectOptionAction(this, presenter),
            SelectOptionErrorAction(presenter)
          )
      )
    }
  }
}
