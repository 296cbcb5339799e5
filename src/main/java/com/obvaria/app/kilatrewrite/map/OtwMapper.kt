/*
 * Wraps a Google map and its AsphaltMap for live tracking: it places pickup, destination and
 * driver markers, draws a route decoded from an encoded polyline string, frames the camera on a
 * bounds box and sets map padding. The pickup and destination markers take their icons from
 * AsphaltMarker views attached to the activity's content view. Every marker-adding method also
 * replaces the map's marker click listener with one that consumes clicks. The added polyline and
 * the pickup and destination markers are kept in fields, and clearMap removes everything from the
 * map.
 */
package com.obvaria.app.kilatrewrite.map

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.core.ColorResolver
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.extensions.convertDpToPixel
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.map.enableBlueDot
import com.obvaria.asphalt.map.enableMapInteractions
import com.obvaria.asphalt.marker.AsphaltMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.PolyUtil
import rx.Observable

class OtwMapper(
    val activity: Activity,
    val asphaltMap: AsphaltMap,
    val googleMap: GoogleMap
) {

    /**
     * Pixel value of 80 dp, used as the top padding in setPadding.
     */
    private val topMapPaddingInDp = convertDpToPixel(80)
    private var polyline: Polyline? = null
    private var liveTrackingPickupMarker: Marker? = null
    private var liveTrackingDestinationMarker: Marker? = null

    val mapEventObservable: Observable<AsphaltMap.MapEvent>
        get() = asphaltMap.mapEventObservable

    fun setPickupMarkerForLiveTracking(pickupLocation: LatLng): AsphaltMarker {
        // The marker view is attached to the activity's root content view, and its
        // googleMapsMarker supplies the icon placed on the map.
        val pickupMarker = AsphaltMarker(activity.findViewById<View>(android.R.id.content) as ViewGroup,
            AsphaltMarker.Type.PICKUP_ARROW(), AsphaltMarker.State.DROPPED)

        liveTrackingPickupMarker = googleMap.addMarker(MarkerOptions()
            .position(pickupLocation).icon(pickupMarker.googleMapsMarker))

        // Returning true consumes the click, so the map skips its default info window and camera
        // centring; each call replaces any earlier listener.
        googleMap.setOnMarkerClickListener {
            true
        }

        return pickupMarker
    }

    fun setDestinationMarkerForLiveTracking(destinationLocation: LatLng): AsphaltMarker {
        val destinationMarker = AsphaltMarker(activity.findViewById<View>(android.R.id.content) as ViewGroup,
            AsphaltMarker.Type.DESTINATION_ARROW(), AsphaltMarker.State.DROPPED)

        liveTrackingDestinationMarker = googleMap.addMarker(MarkerOptions()
            .position(destinationLocation).icon(destinationMarker.googleMapsMarker))

        googleMap.setOnMarkerClickListener {
            true
        }

        return destinationMarker
    }

    fun addDriverMarkerForLiveTracking(markerOptions: MarkerOptions): Marker {
        googleMap.setOnMarkerClickListener {
            true
        }
        // The returned marker goes back to the caller, which can move it as the driver's position
        // changes.
        return googleMap.addMarker(markerOptions)
    }

    fun addPolyline(routeDiff:String?) {
        // Turns the encoded polyline string into the list of LatLng points the route is drawn
        // through.
        val points = PolyUtil.decode(routeDiff)
        val options = PolylineOptions()
            .width(16f)
            .color(ColorResolver.resolveColor(activity, R.color.send_rewrite_route_color))
            .geodesic(true)
            .startCap(RoundCap())
            .endCap(RoundCap())
        options.addAll(points)
        // Each call adds another polyline and overwrites this reference, so an earlier route stays
        // drawn until clearMap.
        polyline = googleMap.addPolyline(options)
    }

    fun animateWithBoundsForLiveTracking(bounds: LatLngBounds,
                                         viewWidth: Int,
                                         viewHeight: Int) {

        // The width and height overload fits the bounds into the given view size, leaving an 8 dp
        // margin inside it.
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds, viewWidth, viewHeight, convertDpToPixel(8)
            ))
    }

    fun setInitialPadding() {
        // The bottom third of the map is reserved, for example 300 px when the map is 900 px tall.
        googleMap.setPadding(0, 0, 0, asphaltMap.height / 3)
    }

    fun enableBlueDot(context: Context) {
        googleMap.enableBlueDot(context)
    }

    fun enableMapInteractions() {
        googleMap.enableMapInteractions()
    }

    fun clearMap() {
        googleMap.clear()
    }

    fun setPadding(bottomPadding: Int) {
        // Top padding stays fixed at 80 dp, and the bottom is the caller's pixel value plus 8 dp.
        googleMap.setPadding(0, topMapPaddingInDp, 0,
            convertDpToPixel(8) + bottomPadding
        )
    }
}
