/*
 * Keeps the list of ongoing bookings. The constructor loads it once from a preference key, and
 * persistBookings writes the whole list back after each change. Status responses come in through
 * onBookingResponse, which maps them to an order status, moves the matching booking to the end of
 * the list with that status and keeps the response as lastResponse.
 */
package app.core

import com.obvaria.food.model.OngoingBooking
import com.obvaria.food.network.api.PostBookingApi
import com.obvaria.food.network.repository.OngoingOrderStatus
import com.obvaria.food.network.response.BookingResponseV2
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class OngoingBookingStore @Inject constructor(val postBookingApi: PostBookingApi, private val persistStore: PersistStore, val cartService: CartService) {
    val bookings: ArrayList<OngoingBooking>
    var lastResponse: BookingResponseV2? = null

    init {
        // A stored "null" string counts as no saved bookings
        val json = persistStore.preference.getString("ongoingFoodBookingV3", null)?.takeIf { it != "null" }
        val type = BookingListTypeToken().type
        // The TypeToken carries the full generic type, so Gson builds OngoingBooking elements
        // rather than untyped maps.
        bookings = if (json != null) persistStore.gson.fromJson(json, type) else arrayListOf()
    }

    fun persistBookings() {
        persistStore.preference.setString("ongoingFoodBookingV3", persistStore.gson.toJson(bookings))
    }

    // Searches from the most recently added booking backwards
    fun findBooking(orderNumber: String): OngoingBooking? {
        val iterator = bookings.listIterator(bookings.size)
        while (iterator.hasPrevious()) {
            val booking = iterator.previous()
            // Entries with a different orderNumber are skipped; if order numbers repeat, the match
            // added last wins.
            booking.orderNumber.takeIf { it == orderNumber } ?: continue
            return booking
        }
        return null
    }

    fun onBookingResponse(bookingResponseV2: BookingResponseV2) {
        // A response without an order number updates no booking but still becomes lastResponse.
        bookingResponseV2.orderNo?.let {
            updateOrderStatus(it, OngoingOrderStatus.StatusMapper.fromBookingResponse(bookingResponseV2))
        }
        lastResponse = bookingResponseV2
    }

    /**
     * Re-adding puts the booking at the end of the list, which findBooking scans first. An unknown
     * order number changes nothing and writes nothing.
     */
    fun updateOrderStatus(orderNo: String, ongoingOrderStatus: OngoingOrderStatus) {
        findBooking(orderNo)?.let {
            bookings.remove(it)
            persistBookings()
            it.ongoingOrderStatus = ongoingOrderStatus
            bookings.add(it)
            persistBookings()
        }
    }
}

/** Element type of the stored "ongoingFoodBookingV3" list, for Gson. */
private class BookingListTypeToken : TypeToken<ArrayList<OngoingBooking>>()
