package app.core

import app.core.BookingTypes.PaymentType2
import com.obvaria.app.ride.fare_flow.EstimateRetriever.EstimateResult
import rx.functions.Action1

/**
 * Shows a loaded estimate: the GoCar (L) tooltip when due, the route, and the fare with the
 * payment method the rider has chosen (cash until one is chosen).
 */
class EstimateSuccessHandler(private val presenter: RideEstimatePresenter) : Action1<Pair<Estimate, EstimateResult>> {
    override fun call(result: Pair<Estimate, EstimateResult>) {
        val estimate = result.first
        presenter.showToolTipIfNeeded(estimate)
        presenter.estimateView.showEstimateRoute(estimate)
        presenter.estimateView.bindEstimate(estimate, presenter.selectedPaymentType ?: PaymentType2.IdleState, presenter.rideType)
    }
}
