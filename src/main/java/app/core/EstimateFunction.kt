/*
 * A Func1 that turns an optional voucher into a fare estimate by calling the presenter's estimate
 * retriever and passing the response through two converters.
 */
package app.core

import com.obvaria.app.ride.fare_flow.EstimateRetriever.FareResponseCentsToDollarsConverter
import com.obvaria.app.ride.fare_flow.EstimateRetriever.FareResponseToEstimateConverter
import rx.Single
import rx.functions.Func1

class EstimateFunction(private val presenter: RideEstimatePresenter) : Func1<BookingDetails?, Single<Estimate>> {

    override fun call(voucher: BookingDetails?): Single<Estimate> {
        // A null voucher (none found or applied) requests the fare without one.
        val voucherData = voucher
        return presenter.let {
            // Pickup, destination and ride type are read from the presenter when call runs.
            // FareResponseCentsToDollarsConverter is applied before
            // FareResponseToEstimateConverter, which also receives the voucher.
            presenter.estimateRetriever.calculateFare(presenter.pickup, presenter.destination, presenter.rideType, voucherData)
                    .map(FareResponseCentsToDollarsConverter(presenter.estimateRetriever))
                    .map(FareResponseToEstimateConverter(presenter.estimateRetriever, voucherData))
        }
    }
}
