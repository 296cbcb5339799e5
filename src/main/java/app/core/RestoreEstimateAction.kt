package app.core

/**
 * Whenever invoked, redraws the card from the estimate captured at construction and ignores the
 * event, using the presenter's current payment and ride types.
 */
class RestoreEstimateAction(
    private val presenter: RideEstimatePresenter,
    private val estimate: Estimate
) : (EstimateEvent.Updated) -> Unit {

  override fun invoke(event: EstimateEvent.Updated) {
    val view = presenter.estimateCardView
    view.showEstimate(estimate, presenter.paymentType!!, presenter.rideType)
  }
}
