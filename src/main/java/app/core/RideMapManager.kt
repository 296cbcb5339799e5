/*
 * Manages the map overlays for a ride's pickup flow: lettered pickup markers, a hidden zone
 * polygon and a route from the device's current location to a chosen marker. Markers come from
 * addCoordinateMarker and are exposed so MarkerClickListener can change their selection state and
 * call drawRoute. drawRoute draws either an animated ring view or a dotted polyline, and only
 * while the current location is inside the zone, so drawZonePolygon has to run first. A remote
 * flag read at construction decides which of the two is drawn, and clear removes the overlays this
 * class added.
 */
package app.core

import com.obvaria.asphalt.marker.State
import com.obvaria.asphalt.marker.getGoogleMapsPredefinedGateMarkerIcon
import android.content.res.Resources
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.maps.CabrioMapFragment
import com.obvaria.app.ride.api.LatLngResponse
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap
import com.google.maps.android.PolyUtil
import com.obrivia.app.R
import java.util.Arrays

/**
 * Controler to handle mapView elements for example polygon, marker etc ...
 */
class RideMapManager(val activity: AppCompatActivity, val googleMap: ConsumerGoogleMap, private val remoteConfig: LocalizedStringProvider) {

    private var collapsingView: PickupRingView? = null

    private var zonePolygon: Polygon? = null
    private var routePolyline: Polyline? = null

    /**
     * Only this class can replace the list, but callers can read it and act on its markers. Its
     * order follows the order of addCoordinateMarker calls.
     */
    var markers: MutableList<Marker> = mutableListOf()
        private set

    private val animationDefault = false
    private val animationConfigKey = "enable_ppoi_animation"

    private var isAnimationEnabled: Boolean = animationDefault

    init {
        // The flag is read only once, so a later change to the remote value affects only a newly
        // built manager.
        isAnimationEnabled = remoteConfig.provider.getBoolean(animationConfigKey, animationDefault)
    }

    fun addCoordinateMarker(coordinates: LatLngResponse, char: Char) {
        // Only the marker labelled 'A' starts out selected. For example, adding 'A', 'B' and 'C'
        // gives one selected icon and two unselected ones, which matches the single-selection rule
        // MarkerClickListener keeps.
        val type = if (char == 'A') State.SELECTED else State.NOT_SELECTED

        val icon = getGoogleMapsPredefinedGateMarkerIcon(
            activity.findViewById<View>(R.id.ride_activity_content_container) as ViewGroup,
            "$char",
            type
        )
        // An anchor of 0.5, 0.5 centres the icon on the coordinate.
        val marker = googleMap.addMarker(
            MarkerOptions()
                .position(LatLng(coordinates.latitude, coordinates.longitude))
                .icon(icon)
                .anchor(0.5f, 0.5f))
        // The title stores the letter, so MarkerClickListener can rebuild the icon with the same
        // label and pass that label to the adapter.
        marker.title = "$char"
        when (type) {
            State.SELECTED -> marker.tag = State.SELECTED.toString()
            State.NOT_SELECTED -> marker.tag = State.NOT_SELECTED.toString()
            else -> {
            }
        }
        markers.add(marker)
    }


    fun drawZonePolygon(vertices: List<LatLngResponse>) {
        // The polygon stays invisible. It exists only so drawRoute can check whether the current
        // location is inside the zone.
        val options = PolygonOptions()
            .visible(false)

        vertices.forEach { point ->
            options.add(LatLng(point.latitude, point.longitude))
        }

        zonePolygon = googleMap.addPolygon(options)
    }

    fun drawRoute(destination: LatLng) {
        // The previous route and ring view are removed first, so after switching markers only the
        // newest route is on the map.
        routePolyline?.remove()
        removeCollapsingView()

        // If the current location is unknown, nothing new is drawn, but the old route has already
        // been removed.
        val latlngFrom = MapPinResources.getCurrentLatLng(activity) ?: return

        if (isAnimationEnabled) {
            // The check uses straight, non-geodesic edges. Outside the zone, neither the ring nor
            // the polyline is shown.
            if (PolyUtil.containsLocation(latlngFrom, zonePolygon?.points, false)) {
                val mapContentLayout = activity.findViewById<View>(R.id.map) as ViewGroup
                val mapsFragment = activity.supportFragmentManager.findFragmentById(R.id.map) as CabrioMapFragment
                // share() lets the ring view's subscribers use a single subscription to the
                // fragment's map events.
                val mapEvents = mapsFragment.mapEventSubject.asObservable().share()

                val builder = PickupRingView.Builder(activity, googleMap)
                builder.startLatLng = latlngFrom
                builder.endLatLng = destination
                builder.events = mapEvents
                builder.delayMillis = 300L
                // The view is kept in a field so removeCollapsingView can later take it off the
                // map layout.
                collapsingView = builder.build()

                mapContentLayout.addView(collapsingView)
            }
        } else {
            if (PolyUtil.containsLocation(latlngFrom, zonePolygon?.points, false)) {
                // dp values are converted to pixels with the system display density
                val pattern = Arrays.asList<PatternItem>(
                    Dot(),
                    Gap(Math.round((Resources.getSystem().displayMetrics.densityDpi / 160f * 4f).toInt().toFloat()).toFloat())
                )

                // On a 320 dpi screen, 320 / 160 = 2, so the gap is 8 px and the line is 12 px
                // wide.
                val options = PolylineOptions()
                    .add(latlngFrom)
                    .add(destination)
                    .pattern(pattern)
                    .width(Math.round((Resources.getSystem().displayMetrics.densityDpi / 160f * 6f).toInt().toFloat()).toFloat())
                routePolyline = googleMap.addPolyline(options)
            }
        }
    }

    private fun removeCollapsingView() {
        val mapContentLayout = activity.findViewById<View>(R.id.map) as ViewGroup
        collapsingView?.let {
            // A view is removed only if it is still a child of the map layout.
            if (mapContentLayout.indexOfChild(it) != -1) {
                mapContentLayout.removeView(it)
            }
        }
    }

    fun clear() {
        zonePolygon?.remove()
        // Every marker is taken off the map before the list is emptied, so the next
        // addCoordinateMarker calls start a fresh set.
        markers.forEach { it.remove() }
        markers.clear()
        routePolyline?.remove()
        removeCollapsingView()
    }

}
