package app.core

/** A ride screen that reports its order, location, mode and retry events back to RideScreenManager. */
interface RideScreenController {

    interface RideScreenCallbacks {
        fun onOrderNumberReceived(orderNumber: String)
        fun onPaymentTokenSelected(orderNumber: String)
        fun onDestinationChanged(destinationLocation: DestinationLocation)
        fun onPickupChanged(pickupLocation: PickupLocation)
        fun onModeSelected(mode: Int)
        fun onRetryRequested()
    }
}
