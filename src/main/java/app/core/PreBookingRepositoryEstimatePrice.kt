/*
 * Wraps a price estimate for one fixed EstimateRequest as a no-argument function. Each invoke
 * passes that same request to the pre-booking API and returns its Observable unchanged.
 */
package app.core

import com.obvaria.food.network.request.EstimateRequest
import com.obvaria.food.network.response.PriceEstimateResponse
import rx.Observable

class PreBookingRepositoryEstimatePrice(private val preBookingRepository: PreBookingRepository, private val estimateRequest: EstimateRequest) :
    () -> Observable<PriceEstimateResponse> {

    override fun invoke(): Observable<PriceEstimateResponse> {
        return preBookingRepository.preBookingApi.estimatePrice(estimateRequest)
    }
}
