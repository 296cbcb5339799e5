/*
 * Used as a location callback: each new location redraws the controller's route between the fixed
 * pickup and destination points given at construction.
 */
package app.core

import com.google.android.gms.maps.model.LatLng

internal class RouteLocationHandler(
    private val routeController: RouteController,
    private val pickupLocation: LatLng,
    private val destinationLocation: LatLng
) : (LatLng) -> Unit {

    override fun invoke(location: LatLng) {
        with(routeController) {
            routeState.redraw(pickupLocation, destinationLocation, location)
        }
    }
}
