package app.core

import android.app.Activity
import android.content.Intent
import com.google.android.gms.maps.model.LatLng

/**
 * Reads the transport screen's launch intent for the app type. A launch override is a pickup or
 * destination position handed over in the intent (a location deeplink).
 */
class LaunchResolver(activity: Activity, val appType: AppType) {
    val intent: Intent = activity.intent

    private val pickupLatLng: LatLng? get() = intent.getParcelableExtra(TransportIntents.pickupLatLngKey)
    private val destinationLatLng: LatLng? get() = intent.getParcelableExtra(TransportIntents.destinationLatLngKey)

    fun hasLaunchOverride(): Boolean = pickupLatLng != null || destinationLatLng != null

    fun launchOverride(): LaunchTarget = LaunchTarget.Locations(
        pickupLatLng, intent.getStringExtra(TransportIntents.pickupNameKey),
        intent.getStringExtra(TransportIntents.pickupAddressKey),
        destinationLatLng, intent.getStringExtra(TransportIntents.destinationNameKey),
        intent.getStringExtra(TransportIntents.destinationAddressKey))

    /** The first screen the transport flow opens on. */
    sealed class LaunchTarget {
        object Home : LaunchTarget()
        object SingaporeHome : LaunchTarget()
        object Summary : LaunchTarget()
        class Order(val orderNumber: String) : LaunchTarget()
        class OrderDeeplink(val orderNumber: String) : LaunchTarget()
        class Locations(val pickupLatLng: LatLng?, val pickupName: String?, val pickupAddress: String?,
            val destinationLatLng: LatLng?, val destinationName: String?, val destinationAddress: String?) : LaunchTarget()
    }
}
