/*
 * When invoked, drops the driver search flow and restarts the estimate flow.
 */
package app.core

class ResetStateAction(private val rideScreenManager: RideScreenManager) : Function0<Unit> {

    override fun invoke() {
        rideScreenManager.clearDriverSearchFlow()
        rideScreenManager.restartEstimateFlow()
    }
}
