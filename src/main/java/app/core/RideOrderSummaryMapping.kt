package app.core

import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.launchpad_contracts.DiscountType
import com.obvaria.launchpad.launcher.OrderStatus
import com.obvaria.app.ride.orderstatus.OrderStatus as RideOrderStatus

/**
 * The launchpad status of a ride status code: an assigned or arrived driver counts as a confirmed
 * bid; unknown codes count as done.
 */
fun launchpadOrderStatus(statusCode: Int): OrderStatus = when (statusCode) {
    RideOrderStatus.CANCELED.value -> OrderStatus.CANCELED
    RideOrderStatus.BID_SENT.value -> OrderStatus.BID
    RideOrderStatus.DRIVER_ASSIGNED.value, RideOrderStatus.DRIVER_ARRIVED.value -> OrderStatus.CONFIRM_BID
    RideOrderStatus.PICKUP_DONE.value -> OrderStatus.PICKUP_DONE
    RideOrderStatus.ORDER_COMPLETED.value -> OrderStatus.DONE
    RideOrderStatus.DRIVER_NOT_FOUND.value -> OrderStatus.NO_DRIVER
    RideOrderStatus.SEARCHING_DRIVER.value -> OrderStatus.SEARCHING_DRIVER
    else -> OrderStatus.DONE
}

/** Completed, cancelled and driver-not-found orders are finished; every other code is ongoing. */
fun isOngoingRideStatus(statusCode: Int): Boolean = statusCode != RideOrderStatus.ORDER_COMPLETED.value &&
        statusCode != RideOrderStatus.CANCELED.value && statusCode != RideOrderStatus.DRIVER_NOT_FOUND.value

/** The order's discounts of one kind added up; 0 when it has none. */
fun OrderStatusResponse.discountOf(type: DiscountType): Double =
    discounts?.filter { it.type == type.value }?.fold(0.0) { sum, discount -> sum + discount.discount } ?: 0.0

/** What the rider pays for the order: its total price after discounts. */
fun OrderStatusResponse.paidTotal(): Double = totalPrice

/** A card number as shown on the summary: its last four characters after a dotted mask. */
fun maskedCardLabel(maskedCard: String): String =
    if (maskedCard.length > 4) "•••• " + maskedCard.takeLast(4) else maskedCard

/** Vehicle type codes of ride orders. */
object VehicleTypes {
    /** Bluebird taxis carry their plate in bluebird_licence_plate instead of licence_plate. */
    @JvmStatic
    fun alternatePlateType(): String = "bluebird"
}
