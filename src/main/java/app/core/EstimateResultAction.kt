package app.core

import com.obvaria.app.ride.fare_flow.EstimateRetriever.EstimateResult
import rx.functions.Action1

/**
 * Stores a loaded estimate on the presenter before it is shown, and drops a GoPay choice the wallet
 * balance can no longer cover.
 */
class EstimateResultAction(private val presenter: RideEstimatePresenter) : Action1<Pair<Estimate, EstimateResult>> {
    override fun call(result: Pair<Estimate, EstimateResult>) {
        presenter.estimate = result.first
        presenter.resetPaymentMethodIfInsufficient()
    }
}
