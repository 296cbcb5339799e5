package app.core

/**
 * Chooses how the on-the-way screen tracks the driver: with the Google ridesharing (Cabrio) tracker
 * when PET is enabled for the order and its SDK client is connected, otherwise with the polling
 * live tracker.
 */
class TrackingModeController(
    val liveTrackingController: LiveTrackingPresenter,
    val cabrioController: CabrioTripTracker,
    private val cabrioSDKManager: RideConsumerClient,
    private val enablePET: Boolean
) {
    var liveTrackingListener: LiveTrackingListener? =
            if (enablePET && cabrioSDKManager.consumerApi != null) cabrioController else liveTrackingController
}
