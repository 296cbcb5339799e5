/*
 * Handles the edit destination fare card for one trip. Each outcome clears the destination flow,
 * then shows the driver view, the on-the-way flow or the order summary.
 */
package app.core

class RideQuoteListener(private val rideScreenManager: RideScreenManager, private val addressResult: EditDestinationData) : EditDestinationFareCard.EditDestinationCallbacks {

    override fun onDismissed() {
        rideScreenManager.clearDestinationFlow()
        rideScreenManager.showDriverSearch(addressResult.tripId)
    }

    override fun onConfirmed() {
        rideScreenManager.clearDestinationFlow()
        rideScreenManager.showOtwFlowFor(addressResult.tripId, true)
    }

    override fun onError(orderNumber: String) {
        rideScreenManager.clearDestinationFlow()
        rideScreenManager.showOrderSummary(orderNumber)
    }
}
