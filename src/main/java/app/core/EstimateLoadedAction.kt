/*
 * Applies a loaded estimate and its payment method. Both are stored on the presenter first,
 * because the analytics and card calls read presenter.paymentType back with !!. A tooltip is then
 * checked and the card shows the fare.
 */
package app.core

import com.obvaria.app.ride.fare_flow.EstimateRetriever
import rx.functions.Action1

internal class EstimateLoadedAction(
    private val presenter: RideEstimatePresenter
) : Action1<Pair<Estimate, EstimateRetriever.PaymentMethod>> {

  override fun call(pair: Pair<Estimate, EstimateRetriever.PaymentMethod>) {
    val (estimate, paymentMethod) = pair
    presenter.paymentType = paymentMethod.paymentType
    presenter.estimate = estimate
    val tracker = presenter.analyticsTracker
    tracker.trackEstimateLoaded(presenter.paymentType!!, estimate, presenter.rideConfig.serviceType)
    presenter.showToolTipIfNeeded(estimate)
    val view = presenter.estimateCardView
    view.showEstimate(estimate, presenter.paymentType!!, presenter.rideType)
  }
}
