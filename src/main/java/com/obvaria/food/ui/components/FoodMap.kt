/*
 * Wraps a Google map, obtained asynchronously from an inflated AsphaltMap, in a frame layout and
 * keeps markers for a user location, a destination and an animated driver on it. One of the
 * companion's load functions must run first: it waits for the GoogleMap, disables gestures and
 * stores it in googleMap. Until then the marker, camera and padding methods leave the map
 * untouched, because each checks googleMap or driverAnimator for null. load also builds the driver
 * animator, while loadMap instead forwards map and camera events to the listener set through
 * setMapEventListener. As a lifecycle observer it forwards start through destroy to the inner map
 * view, so it must be added to a lifecycle.
 */
package com.obvaria.food.ui.components

import app.core.asLatLng
import android.annotation.TargetApi
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

import com.obvaria.asphalt.R
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.map.disableMapInteractions
import com.obvaria.asphalt.map.getMapCenterLocation
import com.obvaria.app.kilatrewrite.extensions.toLocation
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import app.core.CameraEvent
import app.core.MapEvent
import app.core.MarkerAnimator2

class FoodMap @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Looked up lazily so the search runs after init has inflated the layout; load, loadMap and
     * every lifecycle callback cast it to AsphaltMap.
     */
    val mapView: View by lazy { findViewById<View>(com.obrivia.app.R.id.mapView) }
    /**
     * Created by the first updateLocationMarker that finds a loaded map, then only moved; clearMap
     * drops it.
     */
    private var locationMarker: Marker? = null
    var destinationMarker: Marker? = null
    /**
     * Set only by load, so after loadMap alone updateRoutePoints does nothing.
     */
    private var driverAnimator: MarkerAnimator2? = null
    var googleMap: GoogleMap? = null
    /**
     * Fed only by the callbacks that loadMap registers.
     */
    private var mapEventListener: ((MapEvent) -> Unit)? = null

    init {
        // FrameLayout's defaults are MATCH_PARENT in both directions.
        layoutParams = generateDefaultLayoutParams()
        View.inflate(context, com.obrivia.app.R.layout.food_composed_map, this)
    }

    @TargetApi(20)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val childCount: Int = this.childCount
        for (i in 0 until childCount) {
            this.getChildAt(i).dispatchApplyWindowInsets(insets)
        }
        return insets
    }

    /**
     * The whole converted path goes to the driver animator in one call.
     */
    fun updateRoutePoints(locations: List<Location>) {
        val latLngs = locations.map { LatLng(it.latitude, it.longitude) }
        driverAnimator?.animateMarker(latLngs)
    }

    fun updateLocationMarker(location: Location) {
        // While the map is not loaded, addIconMarker returns null, the field stays null and the
        // next call tries again.
        if (locationMarker == null) locationMarker = addIconMarker(LatLng(location.latitude, location.longitude), com.obrivia.app.R.drawable.ic_food_location_marker)
        else locationMarker?.position = LatLng(location.latitude, location.longitude)
    }

    /**
     * LatLngBounds.Builder.build throws when no point was included, so an empty list fails here
     * once the map is loaded.
     */
    fun fitBoundsToLocations(locations: List<Location>, animate: Boolean) {
        googleMap?.let {
            val builder = LatLngBounds.Builder()
            locations.forEach { location ->
                builder.include(LatLng(location.latitude, location.longitude))
            }
            val bounds = builder.build()
            // 84 dp converted with the system display metrics, e.g. 252 px at density 3, kept
            // clear on each edge.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, Resources.getSystem().displayMetrics).toInt()
            if (animate) it.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapView.width, mapView.height, padding))
            else it.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapView.width, mapView.height, padding))
        }
    }

    fun moveCameraToLocation(point: Location, animate: Boolean) {
        zoomCameraTo(LatLng(point.latitude, point.longitude), animate)
    }

    /**
     * GoogleMap.clear removes all markers, so the references are dropped and the animator's
     * position, running animation and marker are reset to match.
     */
    fun clearMap() {
        locationMarker = null
        destinationMarker = null
        googleMap?.clear()
        driverAnimator?.apply {
            currentPosition = null
            animatorSet.cancel()
            marker?.remove()
            marker = null
        }
    }

    // Zooms to street level around the given point.
    private fun zoomCameraTo(lng: LatLng, animate: Boolean) {
        // Both branches use zoom 17; only the animation differs.
        googleMap.let {
            if (it != null) {
                if (animate) {
                    val cu: CameraUpdate = CameraUpdateFactory.newLatLngZoom(lng, 17f)
                    googleMap?.animateCamera(cu)
                } else {
                    val cu: CameraUpdate = CameraUpdateFactory.newLatLngZoom(lng, 17f)
                    googleMap?.moveCamera(cu)
                }
            }
        }
    }

    fun setPaddingMap(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap?.setPadding(left, top, right, bottom)
    }

    /**
     * Returns null instead of adding anything when the map is not loaded yet.
     */
    fun addIconMarker(lng: LatLng, iconId: Int): Marker? {
        if (googleMap != null) {
            val markerOptions = MarkerOptions().position(lng).icon(BitmapDescriptorFactory.fromResource(iconId))
            return googleMap?.addMarker(markerOptions)
        }
        return null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        (mapView as AsphaltMap).onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        (mapView as AsphaltMap).onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        (mapView as AsphaltMap).onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        (mapView as AsphaltMap).onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (mapView as AsphaltMap).onDestroy()
    }

    companion object {

        @JvmStatic
        fun setGoogleMap(map: FoodMap, value: GoogleMap?) {
            map.googleMap = value
        }

        @JvmStatic
        fun setDriverAnimator(map: FoodMap, value: MarkerAnimator2) {
            map.driverAnimator = value
        }

        @JvmStatic
        fun zoomToLocation(map: FoodMap, lng: LatLng) {
            map.zoomCameraTo(lng, false)
        }

        @JvmStatic
        fun getGoogleMap(map: FoodMap): GoogleMap? {
            return map.googleMap
        }

        @JvmStatic
        fun getMapEventListener(map: FoodMap): ((MapEvent) -> Unit)? {
            return map.mapEventListener
        }

        @JvmStatic
        fun setMapEventListener(map: FoodMap, value: ((MapEvent) -> Unit)?) {
            map.mapEventListener = value
        }

        /**
         * onCreate(null) runs before loadGoogleMap with no saved state; inside the callback the
         * defaults are applied, then config, then the map is stored and the driver animator built
         * from it, and finally the camera jumps without animation to defaultLocation.
         */
        @JvmOverloads
        @JvmStatic
        fun load(map: FoodMap, mapCreatedCallback: () -> Unit = {}, config: ((GoogleMap) -> Unit)? = null, defaultLocation: LatLng = "-6.1753924,106.8271528".asLatLng(), driverIconRes: Int = R.drawable.asphalt_ic_driver_pin_ride) {
            (map.mapView as AsphaltMap).onCreate(null)
            (map.mapView as AsphaltMap).loadGoogleMap { googleMap ->
                googleMap.uiSettings.setAllGesturesEnabled(false)
                googleMap.disableMapInteractions()
                // Runs after the defaults, so config can switch gestures back on.
                config?.invoke(googleMap)
                // mapCreatedCallback fires only when the map reports it has finished loading, not
                // when the GoogleMap object arrives.
                googleMap.setOnMapLoadedCallback { mapCreatedCallback() }
                setGoogleMap(map, googleMap)
                getGoogleMap(map)?.let { setDriverAnimator(map, MarkerAnimator2(it, driverIconRes)) }
                zoomToLocation(map, defaultLocation)
            }
        }

        /**
         * Unlike load, this calls no onCreate and builds no driver animator; it reports map events
         * to the listener instead.
         */
        @JvmStatic
        fun loadMap(map: FoodMap, latLng: LatLng) {
            (map.mapView as AsphaltMap).loadGoogleMap { googleMap ->
                googleMap.setPadding(0, 0, 0, map.mapView.height / 3)
                googleMap.uiSettings.setAllGesturesEnabled(false)
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                googleMap.disableMapInteractions()
                googleMap.setOnMapLoadedCallback {
                    getMapEventListener(map)?.invoke(CameraEvent.MapLoaded)
                }
                googleMap.setOnCameraMoveStartedListener {
                    getMapEventListener(map)?.invoke(CameraEvent.CameraMoveStarted)
                }
                googleMap.setOnCameraIdleListener {
                    googleMap.getMapCenterLocation().let { location ->
                        // Only the unset position (0, 0) is treated as invalid.
                        if (location.latitude != 0.0 || location.longitude != 0.0) getMapEventListener(map)?.invoke(CameraEvent.CameraIdle(location = location.toLocation()))
                    }
                }
                // Stored before zoomToLocation, because zoomCameraTo reads googleMap and would do
                // nothing otherwise.
                setGoogleMap(map, googleMap)
                // An unset target (0, 0) is reported as NoLocation and the camera stays where it
                // is.
                if (latLng.latitude != 0.0 || latLng.longitude != 0.0) zoomToLocation(map, latLng)
                else getMapEventListener(map)?.invoke(CameraEvent.NoLocation)
            }
        }
    }
}
