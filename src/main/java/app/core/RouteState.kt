package app.core

import android.app.Activity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obvaria.app.livetracking.LiveTracking

/**
 * Camera-follow state of the live-tracking map. While [active], each route update moves the camera
 * to frame the driver and the point the driver is heading to (pickup before the pickup, the
 * destination after it). Dragging the map turns following off; recentering turns it back on.
 */
class RouteState(private val activity: Activity, private val mapManager: MapManager) {
    @JvmField var active: Boolean = false
    @JvmField var status: LiveTracking.Status? = null

    fun drawRoute(destinationLocation: LatLng?, pickupLocation: LatLng?, driverLocation: LatLng?) =
            update(destinationLocation, pickupLocation, driverLocation)

    fun redraw(pickupLocation: LatLng?, destinationLocation: LatLng?, driverLocation: LatLng?) =
            update(destinationLocation, pickupLocation, driverLocation)

    fun update(destinationLocation: LatLng?, pickupLocation: LatLng?, driverLocation: LatLng?) {
        if (!active) return
        val points = when (status) {
            LiveTracking.Status.OTW_TO_PICKUP -> listOf(pickupLocation, driverLocation)
            LiveTracking.Status.OTW_TO_DESTINATION -> listOf(destinationLocation, driverLocation)
            else -> listOf(pickupLocation, destinationLocation, driverLocation)
        }.filterNotNull()
        if (points.isEmpty()) return
        val bounds = LatLngBounds.builder()
        points.forEach { bounds.include(it) }
        val padding = (64 * activity.resources.displayMetrics.density).toInt()
        mapManager.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), padding))
    }
}
