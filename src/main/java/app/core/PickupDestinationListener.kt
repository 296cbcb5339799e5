/*
 * Handles the route picker. A chosen route clears the booking flow, stores pickup and destination,
 * marks the reopened flag and restarts location setup; cancelling closes the activity.
 */
package app.core

class PickupDestinationListener(private val rideScreenManager: RideScreenManager) : RideLocationPresenter.RideLocationCallbacks {

    override fun onRouteSelected(pickupLocation: PickupLocation, destinationLocation: DestinationLocation) {
        rideScreenManager.clearBookingFlow()
        rideScreenManager.setPickup(pickupLocation)
        rideScreenManager.setDestination(destinationLocation)
        rideScreenManager.markReopenedFlag()
        rideScreenManager.initLocation()
    }

    override fun onSelectionCancelled() {
        rideScreenManager.clearBookingFlow()
        rideScreenManager.activity.finish()
    }
}
