/*
 * Wraps one booking cancellation as a zero-argument function that returns the API's Observable
 * when invoked.
 */
package app.core


import com.obvaria.food.network.response.BookingCancelRequest
import com.obvaria.food.network.response.BookingCancelResponse
import rx.Observable

class CancelBookingCall(private val dataSource: BookingCancelDataSource,
                               private val bookingCancelRequest: BookingCancelRequest): Function0<Observable<BookingCancelResponse>> {
    /**
     * The order number is taken from the request and passed alongside the full request body.
     */
    override fun invoke(): Observable<BookingCancelResponse> = this.dataSource.postBookingApi.doCancelBooking(bookingCancelRequest.orderNo, bookingCancelRequest)
                                                            
}
