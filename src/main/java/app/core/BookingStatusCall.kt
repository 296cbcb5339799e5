/*
 * Deferred call that, when invoked, asks the store's postBookingApi for this order number's
 * booking status and returns that observable as is.
 */
package app.core


import rx.Observable
import com.obvaria.food.network.response.BookingResponseV2

class BookingStatusCall(private val store: OngoingBookingStore,private val orderNo: String) : kotlin.jvm.functions.Function0<rx.Observable<BookingResponseV2>> {
    override fun invoke(): rx.Observable<BookingResponseV2> {
        return store.postBookingApi.getBookingStatusByOrderNoV2(orderNo)
    }
}
