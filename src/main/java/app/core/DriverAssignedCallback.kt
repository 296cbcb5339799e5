/*
 * Reacts to order presenter events for one order number. Every path clears the driver search flow
 * first, then reopens the driver view, shows the order summary or finishes the activity.
 */
package app.core

import org.json.JSONObject

class DriverAssignedCallback(private val rideScreenManager: RideScreenManager, private val orderNumber: String) : HailOrderPresenter.Callback {

    override fun onPickupDone() {
        rideScreenManager.clearDriverSearchFlow()
        rideScreenManager.clearSearchScreen()
        rideScreenManager.clearEstimateFlow()
        val analyticsTracker = rideScreenManager.analyticsTracker
        // Pickup is logged as DRIVER_FOUND with the tracker's allocation strategy attached.
        val allocationStrategyjson = JSONObject()
        allocationStrategyjson.put("AllocationStrategy",
                analyticsTracker.allocationStrategy)
        analyticsTracker.eventTracker.logEvent("DRIVER_FOUND", allocationStrategyjson)
        rideScreenManager.showDriverSearch(orderNumber)
    }

    override fun onOrderCompleted() {
        rideScreenManager.clearDriverSearchFlow()
        rideScreenManager.clearSearchScreen()
        rideScreenManager.clearEstimateFlow()
        rideScreenManager.showOrderSummary(orderNumber)
    }

    override fun onCancelled() {
        rideScreenManager.clearDriverSearchFlow()
        // Cancelling leaves the search and estimate flows uncleared and closes the screen.
        rideScreenManager.activity.finish()
    }
}
