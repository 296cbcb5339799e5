/*
 * A Func1 that wraps an Estimate in a Single of that Estimate paired with an EstimateResult, which
 * PaymentTypeSubscriber produces from the presenter's estimate retriever.
 */
package app.core

import com.obvaria.app.ride.fare_flow.EstimateRetriever.EstimateResult
import com.obvaria.app.ride.fare_flow.EstimateRetriever.PaymentTypeSubscriber
import rx.Single
import rx.functions.Func1

class SingleEstimateFunction(private val presenter: RideEstimatePresenter) : Func1<Estimate, Single<Pair<Estimate, EstimateResult>>> {
    /**
     * The work runs when the returned Single is subscribed.
     */
    override fun call(estimate: Estimate): Single<Pair<Estimate, EstimateResult>> {
        val e = estimate
        return Single.create(PaymentTypeSubscriber(presenter.estimateRetriever, e))
    }
}
