package app.core

import android.app.Activity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap
import com.google.maps.android.PolyUtil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Draws the fare and finding-driver steps on the ride map: the pickup and destination markers, the
 * route line between them and the camera framing. mapHeight is the map view's height when the
 * mapper was built.
 */
class FareMapper(val googleMap: ConsumerGoogleMap, val activity: Activity, val mapHeight: Int) {

    /** The same map, under the name the edit-destination card reads. */
    val map: ConsumerGoogleMap get() = googleMap

    /** The pickup marker; the finding-driver animation removes it. */
    var marker: Marker? = null
    private var destinationMarker: Marker? = null
    private var route: Polyline? = null

    fun setPickupDestination(pickup: PickupLocation, destination: DestinationLocation) {
        clearRoute()
        marker = googleMap.addMarker(MarkerOptions().position(pickup.latLng).title(pickup.name))
        destinationMarker = googleMap.addMarker(MarkerOptions().position(destination.latLng).title(destination.name))
    }

    /**
     * Shows an estimate: both markers, the route decoded from routePolyline (when there is one) and
     * the camera fitted above a card of cardHeight pixels.
     */
    fun applyFare(cardHeight: Int, routePolyline: String?, pickup: PickupLocation, destination: DestinationLocation) {
        setPickupDestination(pickup, destination)
        drawRoute(cardHeight, routePolyline, pickup, destination)
    }

    fun drawRoute(cardHeight: Int, routePolyline: String?, pickup: PickupLocation, destination: DestinationLocation) {
        hideRoutes()
        if (!routePolyline.isNullOrEmpty()) {
            route = googleMap.addPolyline(PolylineOptions().addAll(PolyUtil.decode(routePolyline)))
        }
        googleMap.setPadding(0, 0, 0, cardHeight)
        zoomToRoute(pickup, destination)
    }

    /** Frames pickup and destination again, e.g. from the my-location button. */
    fun drawRoute(pickup: PickupLocation, destination: DestinationLocation) = zoomToRoute(pickup, destination)

    fun zoomToRoute(pickup: PickupLocation, destination: DestinationLocation) {
        val bounds = LatLngBounds.Builder().include(pickup.latLng).include(destination.latLng).build()
        val padding = (48 * activity.resources.displayMetrics.density).toInt()
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    fun hideRoutes() {
        route?.remove()
        route = null
    }

    /** Removes the route and both markers. */
    fun clearRoute() {
        hideRoutes()
        marker?.remove()
        marker = null
        destinationMarker?.remove()
        destinationMarker = null
    }

    /** Removes the destination marker and the route, keeping the pickup marker. */
    fun clearDestinationFare() {
        destinationMarker?.remove()
        destinationMarker = null
        hideRoutes()
    }

    /** Removes the pickup marker and the route, keeping the destination marker. */
    fun clearPickupFare() {
        marker?.remove()
        marker = null
        hideRoutes()
    }

    /** Moves the camera to latLng over 900 ms. */
    fun focusOn(latLng: com.google.android.gms.maps.model.LatLng) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f), 900, null)
    }

    /** Clears everything drawn on the map. */
    fun clearMap() {
        clearRoute()
        googleMap.clear()
    }

    /**
     * Leaves the fare view for the pickup: the destination and route go, the camera moves to the
     * pickup over 900 ms, and this mapper is emitted on the main thread once it is there.
     */
    fun pickupFare(pickup: PickupLocation): Observable<FareMapper> =
        Observable.just(this)
            .doOnNext {
                destinationMarker?.remove()
                destinationMarker = null
                hideRoutes()
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pickup.latLng, 16f), 900, null)
            }
            .delay(900, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
}
