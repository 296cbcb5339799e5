package app.core

import com.obvaria.app.ride.orderstatus.OrderStatus

/**
 * When invoked, it reports DRIVER_ASSIGNED for its order number, which may be null and is then
 * passed as empty, to the handler.
 */
class OrderStatusNotifier(private val orderStatusResponseHandler: FindingDriverController, private val orderNumber: String?) : Function0<Unit> {

    override fun invoke() {
        orderStatusResponseHandler.onOrderStatusChanged(orderNumber.orEmpty(), OrderStatus.DRIVER_ASSIGNED.value)
    }
}
