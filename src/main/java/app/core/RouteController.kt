/*
 * Groups the route state, moving-marker animator, pickup markers and ETA state, all sharing one
 * MapManager. drawRoute activates the route and draws it from the pickup markers' points and the
 * animated marker's position, which is null when there is no such marker.
 */
package app.core

import android.app.Activity
import com.google.android.gms.maps.model.Polyline

class RouteController(private val activity: Activity, val mapManager: MapManager) {
    val routeState = RouteState(activity, mapManager)

    val markerHolder = MarkerAnimator(mapManager)

    var routePolyline: Polyline? = null

    val pickupMarkers = PickupMarkers(activity, mapManager)

    val markerEventHandler = EtaState(pickupMarkers)

    fun drawRoute() {
        routeState.active = true
        routeState.drawRoute(
            destinationLocation = pickupMarkers.destinationLocation,
            pickupLocation = pickupMarkers.pickupLocation,
            driverLocation = markerHolder.marker?.position
        )
    }
}
