/*
 * When the card is dismissed, stops polling for whichever of the finding-driver and on-the-way
 * flows exist, then clears the cancel dialog.
 */
package app.core

import android.content.IntentFilter

class DriverSearchCallback(private val rideScreenManager: RideScreenManager) : RideMenuCard.DismissListener {

    override fun onDismiss() {
        rideScreenManager.findingDriverFlow?.let {
            val driverPresenter: DriverSearchController? = it
            driverPresenter!!.orderStatusPoller.subscription?.unsubscribe()
            // With polling stopped, driver-found updates come in through the push receiver
            // registered for this action.
            driverPresenter.localBroadcastManager.registerReceiver(
                    driverPresenter.pushNotificationReceiver,
                    IntentFilter("gojek_ride_driver_found_push_received"))
        }
        rideScreenManager.otwFlow?.let {
            val otwFlowPresenter: OtwOrderStatusPresenter? = it
            otwFlowPresenter!!.orderStatusPoller.subscription?.unsubscribe()
            // Throws if the live tracking listener is null.
            otwFlowPresenter.tripTrackerDelegator.liveTrackingListener!!.stop()
        }
        rideScreenManager.clearCancelDialog()
    }
}
