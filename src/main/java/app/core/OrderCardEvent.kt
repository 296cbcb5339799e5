package app.core

/** An event raised by the food order status card. */
interface OrderCardEvent

object OrderCardEvents {
    /** The call-driver button was tapped; carries the driver's phone number. */
    data class DriverClickEvent(val driverPhone: String) : OrderCardEvent
}
