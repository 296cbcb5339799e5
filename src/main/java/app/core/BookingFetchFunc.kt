/*
 * Turns a booking status response into an observable for one order. The store first records the
 * response. A non-reblast response with a nonzero cancel reason then removes this order's booking,
 * saves the list and emits the booking's cart.
 */
package app.core

import com.obvaria.food.network.response.BookingResponseV2
import rx.Observable
import rx.functions.Func1

class BookingFetchFunc(private val orderNo: String, private val store: OngoingBookingStore) : Func1<BookingResponseV2, rx.Observable<*>> {
    override fun call(t: BookingResponseV2): rx.Observable<*> {
        store.onBookingResponse(t)
        // Emits the stored cart and drops the booking; otherwise completes empty
        if (!t.reblast && t.cancelReasonId != 0) {
            val booking = store.findBooking(orderNo)
            if (booking != null) {
                store.bookings.remove(booking)
                store.persistBookings()
                return Observable.just(booking.cart)
            }
        }
        return Observable.empty<Nothing>()
    }
}
