/*
 * Relays ride screen controller events to the screen manager. An order number opens the
 * finding-driver screen, a payment token opens the order summary, and a retry rebuilds the
 * estimate flow; location and mode changes only update shared state.
 */
package app.core

class RideRequestListener(private val rideScreenManager: RideScreenManager) : RideScreenController.RideScreenCallbacks {

    override fun onOrderNumberReceived(orderNumber: String) {
        rideScreenManager.clearEstimateFlow()
        rideScreenManager.showFindingDriver(orderNumber, false)
    }

    override fun onPaymentTokenSelected(orderNumber: String) {
        rideScreenManager.clearSearchScreen()
        rideScreenManager.clearEstimateFlow()
        rideScreenManager.showOrderSummary(orderNumber)
    }

    override fun onDestinationChanged(destinationLocation: DestinationLocation) {
        rideScreenManager.setDestination(destinationLocation)
    }

    override fun onPickupChanged(pickupLocation: PickupLocation) {
        rideScreenManager.setPickup(pickupLocation)
    }

    override fun onModeSelected(mode: Int) {
        // Choosing a mode removes any voucher_id extra from the activity's intent before the mode
        // is stored as the service type.
        rideScreenManager.activity.intent.removeExtra("voucher_id")
        rideScreenManager.serviceType = mode
    }

    override fun onRetryRequested() {
        rideScreenManager.clearEstimateFlow()
        rideScreenManager.restartEstimateFlow()
    }
}
