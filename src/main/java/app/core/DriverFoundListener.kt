/*
 * Callbacks for the driver search controller. Every path clears the driver-found flow and
 * unregisters the order status receiver it was given, so that receiver stops getting updates once
 * this flow ends; only the next screen differs.
 */
package app.core

class DriverFoundListener(private val rideScreenManager: RideScreenManager,
                          private val orderStatusReceiver: OrderStatusReceiver, private val orderNumber: String) : DriverSearchController.DriverSearchCallbacks {

    override fun onOrderConfirmed(orderNumber: String) {
        rideScreenManager.clearDriverFoundFlow()
        rideScreenManager.localBroadcastManager.unregisterReceiver(orderStatusReceiver)
        // Uses the order number passed to this callback, not the one held in the field.
        rideScreenManager.showOrderSummary(orderNumber)
    }

    override fun onRetry() {
        rideScreenManager.clearDriverFoundFlow()
        rideScreenManager.localBroadcastManager.unregisterReceiver(orderStatusReceiver)
        rideScreenManager.initLocation()
    }

    override fun onDismissed() {
        rideScreenManager.clearDriverFoundFlow()
        rideScreenManager.localBroadcastManager.unregisterReceiver(orderStatusReceiver)
        rideScreenManager.showDriverSearch(orderNumber)
    }

    override fun onCancelled() {
        rideScreenManager.clearDriverFoundFlow()
        rideScreenManager.localBroadcastManager.unregisterReceiver(orderStatusReceiver)
        rideScreenManager.initLocation()
    }
}
