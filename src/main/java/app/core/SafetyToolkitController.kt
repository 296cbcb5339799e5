package app.core

/**
 * The safety toolkit entry of the on-the-way card for one order: its service type and pickup
 * point ("latitude,longitude") go with the order to the safety screen.
 */
class SafetyToolkitController(
    val activity: android.app.Activity,
    val orderNumber: String,
    val remoteConfigService: LocalizedStringProvider,
    val serviceType: Int,
    val analyticsTracker: AnalyticsTracker2,
    val pickupLatLng: String
)
