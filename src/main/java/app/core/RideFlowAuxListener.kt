/*
 * Forwards estimate screen events into the ride screen manager's shared state. Ride type, pickup,
 * destination and payment changes only update fields. Voucher, error and cleared events first
 * clear the search screen and then open another screen. The class is open, so subclasses may
 * override these callbacks.
 */
package app.core

open class RideFlowAuxListener(private val rideScreenManager: RideScreenManager) : RideEstimatePresenter.EstimateCallbacks {
    override fun onRideTypeChanged(ridetype: Int) {
        rideScreenManager.serviceType = ridetype
    }

    override fun onPickupChanged(pickupLocation: PickupLocation) {
        rideScreenManager.setPickup(pickupLocation)
    }

    override fun onDestinationChanged(destinationLocation: DestinationLocation) {
        rideScreenManager.setDestination(destinationLocation)
    }

    override fun onPaymentOptionChanged(paymentType: BookingTypes.PaymentType2) {
        rideScreenManager.setRideState(paymentType)
    }

    override fun onVoucherApplied(orderNumber: String) {
        rideScreenManager.clearSearchScreen()
        rideScreenManager.showFindingDriver(orderNumber, false)
    }

    override fun onErrorMessage(orderNumber: String) {
        rideScreenManager.clearSearchScreen()
        rideScreenManager.showOrderSummary(orderNumber)
    }

    override fun onEstimateCleared() {
        rideScreenManager.clearSearchScreen()
        rideScreenManager.restartEstimateFlow()
    }
}
