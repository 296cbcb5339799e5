/*
 * Manages the location-picking map: one selection pin laid over the content container, driver
 * markers fetched from the ride API, and helpers for map padding, camera and blue dot. The
 * constructor subscribes to map events so that a drag start switches an existing pin to its moving
 * state. updateMarker and initMarker create or retype the pin. fadeOutAndRemoveAsphaltMarker
 * discards it, so the next creating call builds a fresh one. Driver lookups run on an IO thread
 * and return to the main thread, where old driver markers are cleared before new ones are plotted,
 * optionally followed by an ETA label on the pin.
 */
package com.obvaria.app.kilatrewrite.map

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.api.NearByDriverLocationsResponse
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.extensions.convertDpToPixel
import com.obvaria.app.kilatrewrite.extensions.convertStringToLatLng
import com.obvaria.app.kilatrewrite.extensions.toGojekString
import com.obvaria.app.kilatrewrite.getAppType
import com.obvaria.app.kilatrewrite.utils.EtaCalculator
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.map.enableBlueDot
import com.obvaria.asphalt.map.enableMapInteractions
import com.obvaria.asphalt.map.getMapCenterLocation
import com.obvaria.asphalt.map.zoomAndAnimateTo
import com.obvaria.asphalt.marker.AsphaltMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Random
import app.core.AppType
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The activity's layout is expected to contain R.id.asphalt_map, read at construction, and
 * R.id.send_activity_content_container, read when the pin is first created.
 */
class LocationSelectionMapper(val activity: Activity, val rideAPI: RideAPI, val googleMap: GoogleMap) {

    val mapEventObservable: Observable<AsphaltMap.MapEvent>
        get() = asphaltMap.mapEventObservable

    val mapLocation: LatLng
        get() = googleMap.getMapCenterLocation()

    private val appType: AppType = activity.applicationContext.getAppType()

    /**
     * Holds only the markers added by addDriverMarker, so clearNearbyDrivers removes exactly those
     * and no other map markers.
     */
    private var driverMarkers: MutableList<Marker> = arrayListOf()
    /**
     * Stays null until initMarker runs, and becomes null again once the fade-out finishes.
     */
    private var locationSelectionMarker: AsphaltMarker? = null

    private val asphaltMap: AsphaltMap = activity.findViewById(R.id.asphalt_map)

    /**
     * Public coordinate for callers; nothing in this class reads it.
     */
    val fallbackLocationWhenNoLocationFound = LatLng(-6.1753924, 106.8271528)

    init {
        // Switch the marker to its moving state as soon as the user starts dragging the map
        asphaltMap.mapEventObservable
                .subscribe({
                    if (it is AsphaltMap.MapEvent.UserDragStarted && locationSelectionMarker != null) {
                        // Only a state is passed, so updateMarker keeps the pin's type, except
                        // that a PICKUP_MAN pin becomes a PICKUP_ARROW.
                        updateMarker(markerState = AsphaltMarker.State.MOVING)
                    }
                }, {
                    Log.e("LocationSelectionMapper", "Error subscribing to map events", it)
                })
    }

    /**
     * With a pin present, the state is applied first and markerType last, so an explicit
     * markerType overrides the arrow swap. With no pin, a call only has an effect when markerType
     * is given; that creates and shows the pin through initMarker.
     */
    internal fun updateMarker(markerState: AsphaltMarker.State? = null, markerType: AsphaltMarker.Type? = null) {
        if (locationSelectionMarker != null) {
            markerState?.run {
                locationSelectionMarker!!.state = markerState
                // A moving pickup pin is shown as an arrow unless another type is requested
                if (markerState == AsphaltMarker.State.MOVING) {
                    if (locationSelectionMarker!!.type is AsphaltMarker.Type.PICKUP_MAN && (markerType == null || markerType is AsphaltMarker.Type.PICKUP_MAN)) {
                        locationSelectionMarker!!.type = AsphaltMarker.Type.PICKUP_ARROW()
                    }
                }
            }
            markerType?.run {
                locationSelectionMarker!!.type = markerType
            }
        } else {
            // A state-only call has no type to build a pin from, so it is dropped.
            markerType?.run {
                initMarker(markerType)
                markerState?.run {
                    locationSelectionMarker!!.state = markerState
                    if (markerState == AsphaltMarker.State.MOVING) {
                        if (locationSelectionMarker!!.type is AsphaltMarker.Type.PICKUP_MAN && markerType is AsphaltMarker.Type.PICKUP_MAN) {
                            locationSelectionMarker!!.type = AsphaltMarker.Type.PICKUP_ARROW()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the pin on every call, even when it already exists. If both sender and receiver are
     * given, the receiver's name wins because it is applied second.
     */
    internal fun initMarker(type: AsphaltMarker.Type, sender: Sender? = null, receiver: Receiver? = null) {
        if (locationSelectionMarker == null) {
            locationSelectionMarker = AsphaltMarker(activity.findViewById<View>(R.id.send_activity_content_container) as ViewGroup, type)
        } else {
            // An existing marker is not rebuilt. It is retyped to the requested type.
            locationSelectionMarker!!.type = type
        }
        sender?.run {
            locationSelectionMarker!!.state = AsphaltMarker.State.EXPANDED(sender.name)
        }
        receiver?.run {
            locationSelectionMarker!!.state = AsphaltMarker.State.EXPANDED(receiver.name)
        }
        locationSelectionMarker!!.show(googleMap)
    }

    /**
     * Fades alpha from 1 to 0 over 200 ms. ValueAnimator.ofFloat(1f, 0f) ends on exactly 0f, so
     * the final frame removes the pin and nulls the field, and the next initMarker creates a new
     * one.
     */
    internal fun fadeOutAndRemoveAsphaltMarker() {
        val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
        valueAnimator.duration = 200
        valueAnimator.addUpdateListener {
            locationSelectionMarker?.getViewReference()?.alpha = it.animatedValue as Float
            // Remove the marker once it is fully transparent
            if (locationSelectionMarker?.getViewReference()?.alpha == 0f) {
                locationSelectionMarker?.remove()
                locationSelectionMarker = null
            }
        }
        valueAnimator.start()
    }

    /**
     * Binds only to the current pin. If no pin exists the call does nothing, and a pin created
     * later does not get this listener.
     */
    internal fun setMarkerClickListener(listener: (() -> Unit)?) {
        locationSelectionMarker?.onClickListener = listener
    }

    /**
     * The count picks the plural form, so 1 and 5 can get different unit words. The pin is always
     * retyped to PICKUP_ARROW, whatever its previous type.
     */
    private fun showEta(etaTimeMins: Int) {
        locationSelectionMarker?.type = AsphaltMarker.Type.PICKUP_ARROW(etaTimeMins.toString(),
                activity.resources.getQuantityString(R.plurals.asphalt_marker_eta_time_unit, etaTimeMins))
    }

    private fun hideEta() {
        locationSelectionMarker?.type = AsphaltMarker.Type.PICKUP_ARROW()
    }

    /**
     * Driver strings are parsed to LatLng and then to EtaCalculator locations. A null result from
     * calculateEta clears the label through hideEta; otherwise the value is truncated with toInt,
     * so 4.8 shows as 4.
     */
    private fun calculateAndShowEta(mapLocation: LatLng, nearbyDriversList: List<NearByDriverLocationsResponse>) {
        val etaCalculator = EtaCalculator()
        val pickup = EtaCalculator.Location(mapLocation.latitude, mapLocation.longitude)
        val listDriverLocations = nearbyDriversList
                .map {
                    convertStringToLatLng(it.location)
                }
                .map {
                    EtaCalculator.Location(it.latitude, it.longitude)
                }
        val etaMinutes = etaCalculator.calculateEta(pickup, listDriverLocations)
        etaMinutes?.toInt()?.run {
            showEta(this)
        } ?: run {
            hideEta()
        }
    }

    /**
     * Old markers are cleared only when a response arrives, so the previous drivers stay visible
     * until then. Errors go to an empty handler and leave the map unchanged.
     */
    internal fun showNearbyDrivers(geofenceId: Int, location: LatLng) {
        rideAPI.getNearByDrivers(geofenceId, location.toGojekString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    clearNearbyDrivers()
                    plotNearbyDriversOnMap(it)
                }, {})
    }

    internal fun showNearbyDriversAndETA(geofenceId: Int, location: LatLng) {
        rideAPI.getNearByDrivers(geofenceId, location.toGojekString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    clearNearbyDrivers()
                    plotNearbyDriversOnMap(it)
                    // The ETA is measured from the location that was requested, not from the map
                    // centre at the time the response arrives.
                    calculateAndShowEta(location, it)
                }, {})
    }

    /**
     * Each response is destructured into its location string and details. For an app type name
     * other than the three listed, no marker is drawn.
     */
    private fun plotNearbyDriversOnMap(driverLocations: List<NearByDriverLocationsResponse>) {
        if (driverLocations.isNotEmpty()) {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            for ((driverLocation, driverDetails) in driverLocations) {
                // The driver pin icon depends on the app flavour
                when (appType.name) {
                    "Gojek" -> addDriverMarker(convertStringToLatLng(driverLocation), R.drawable.asphalt_ic_driver_pin_ride)
                    "Get" -> addDriverMarker(convertStringToLatLng(driverLocation), R.drawable.asphalt_ic_driver_pin_go_get)
                    "Obrivia" -> addDriverMarker(convertStringToLatLng(driverLocation), R.drawable.ic_send_viet_driver_pin)
                }
            }
        }
    }

    private fun addDriverMarker(latLng: LatLng, iconRes: Int) {
        val driverMarker = googleMap.addMarker(MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .rotation(360f * Random().nextFloat())
                .icon(BitmapDescriptorFactory.fromResource(iconRes)))
        driverMarkers.add(driverMarker)
    }

    internal fun clearNearbyDrivers() {
        for (driverMarker in driverMarkers) {
            driverMarker.remove()
        }
        driverMarkers.clear()
    }

    fun enableMapInteractions() {
        googleMap.enableMapInteractions()
    }

    internal fun setDefaultPadding() {
        // Reserves the bottom third of the map view; for example, a 900 px tall map gets 300 px of
        // bottom padding.
        googleMap.setPadding(0, 0, 0, asphaltMap.height / 3)
    }

    internal fun setMapPaddingForReverseGeocode() {
        // Adds 32 dp at the top and half the map height at the bottom, for example 450 px on a 900
        // px map, which moves the visible centre upward.
        googleMap.setPadding(0, convertDpToPixel(32), 0, asphaltMap.height / 2)
    }

    fun zoomAndAnimateTo(zoomLevel: Float, latLng: LatLng) {
        googleMap.zoomAndAnimateTo(zoomLevel, latLng)
    }

    fun enableBlueDot(context: Context) {
        googleMap.enableBlueDot(context)
    }
}
