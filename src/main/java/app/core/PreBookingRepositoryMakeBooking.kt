/*
 * Wraps a booking for one fixed OrderRequest as a no-argument function; each invoke sends that
 * same request to makeBooking again.
 */
package app.core

import com.obvaria.food.network.request.OrderRequest
import com.obvaria.food.network.response.OrderResponse
import rx.Observable

class PreBookingRepositoryMakeBooking(private val preBookingRepository: PreBookingRepository, private val request: OrderRequest) :
    () -> Observable<OrderResponse> {

    override fun invoke(): Observable<OrderResponse> {
        return preBookingRepository.preBookingApi.makeBooking(request)
    }
}
