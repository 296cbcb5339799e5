package app.core

import com.obvaria.food.analytics.events.OrderStatusBarShownEvent
import com.obvaria.food.network.repository.OngoingOrderStatus
import com.obvaria.food.network.response.BookingResponseV2
import rx.Observable

/**
 * An ongoing booking whose status has reached an end (delivered, cancelled or without a driver)
 * is handled at once instead of being polled again.
 */
fun shouldRepollOngoingOrder(status: OngoingOrderStatus?): Boolean = when (status) {
    OngoingOrderStatus.FOOD_DELIVERED, OngoingOrderStatus.DRIVER_CANCELLED, OngoingOrderStatus.DRIVER_NOT_FOUND,
    OngoingOrderStatus.CUSTOMER_CANCELLED, OngoingOrderStatus.GENERIC_CANCELLED -> true
    else -> false
}

/**
 * Workflow of the ongoing order status bar: reads the stored bookings through the food repository,
 * polls the booking status and reports the status the bar shows.
 */
class OngoingOrderStatusWorkflow(
    val orderRepository: PoiMetadataAdapter.FoodRepository,
    private val tracker: ChatSession.SessionFactory
) {
    /** True for a status the bar acts on: the booking is deleted or its error is shown. */
    fun isTrackable(status: OngoingOrderStatus?): Boolean = shouldRepollOngoingOrder(status)

    /** Fetches the booking; the repository stores the new status of the ongoing booking. */
    fun fetchOrderStatus(orderNumber: String): Observable<BookingResponseV2> = orderRepository.getBookingDetails(orderNumber)

    /** Reports the status shown for the last ongoing booking; without a booking nothing is sent. */
    fun updateStatus(statusType: OrderStatusType, source: String) {
        val booking = orderRepository.lastOngoingBooking ?: return
        val status = when (statusType) {
            is OrderStatusType.OnTheWayMerchantStatus -> OngoingOrderStatus.ON_THE_WAY_TO_RESTAURANT
            is OrderStatusType.OnTheWayCustomerStatus -> OngoingOrderStatus.ON_THE_WAY_TO_CUSTOMER
            else -> OngoingOrderStatus.SEARCHING_DRIVER
        }
        tracker.eventBus.post(OrderStatusBarShownEvent(booking.orderNumber, status.name, booking.isPersisted, source))
    }
}
