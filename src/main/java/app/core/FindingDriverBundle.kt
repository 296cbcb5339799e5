/*
 * Fills the bundle for the finding-driver page: it marks the bundle as not coming from the order
 * list, attaches a booking for this order number in searching-driver status, and tags booking
 * confirmation as the source.
 */
package app.core

import android.os.Bundle
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.common.OrderStatus
import com.obvaria.food.network.response.BookingResponseV2

class FindingDriverBundle(
    private val orderNumber: String) : kotlin.jvm.functions.Function1<android.os.Bundle, kotlin.Unit> {
  override fun invoke(receiver: Bundle) {
    receiver.putBoolean("is_from_order_list", false)
    receiver.putParcelable("BOOKING_DATA", BookingResponseV2(orderNumber,
        status = OrderStatus.SEARCHING_DRIVER.value))
    receiver.putString("source", SourceOfDiscovery.BOOKING_CONFIRMATION.value)
  }
}
