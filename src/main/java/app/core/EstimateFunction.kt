package app.core

import com.obvaria.app.ride.fare_flow.EstimateRetriever.FareResponseCentsToDollarsConverter
import com.obvaria.app.ride.fare_flow.EstimateRetriever.FareResponseToEstimateConverter
import rx.functions.Func1

/**
 * Maps a voucher to a fare estimate stream for the presenter's current pickup, destination and
 * ride type.
 */
class EstimateFunction(private val presenter: RideEstimatePresenter) : Func1<Any?, Any?> {

    override fun call(voucher: Any?): Any {
        // The input must be VoucherData; anything else throws ClassCastException.
        val voucherData = voucher as BookingDetails
        return presenter.let {
            // Fare is calculated first, then converted by CentsToDollarMapper, then adjusted for
            // the voucher, in that order.
            presenter.estimateRetriever.calculateFare(presenter.pickup, presenter.destination, presenter.rideType, voucherData)
                    .map(FareResponseCentsToDollarsConverter(presenter.estimateRetriever))
                    .map(FareResponseToEstimateConverter(presenter.estimateRetriever, voucherData))
        }
    }
}
