package app.core

import com.obvaria.app.ride.fare_flow.EstimateRetriever.PaymentTypeSubscriber
import rx.Single
import rx.functions.Func1

class SingleEstimateFunction(private val presenter: RideEstimatePresenter) : Func1<Any?, Any?> {
    /**
     * The input must be an Estimate or the cast throws; the work runs when the returned Single is
     * subscribed.
     */
    override fun call(estimate: Any?): Single<*> {
        val e = estimate as Estimate
        return Single.create(PaymentTypeSubscriber(presenter.estimateRetriever, e))
    }
}
