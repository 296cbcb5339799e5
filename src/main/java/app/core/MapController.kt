/*
 * Manages one pickup marker on the map plus a replaceable set of nearby-driver markers. The init
 * block subscribes to map events at construction and switches an existing marker to MOVING when
 * the user starts dragging. updateMarker creates the marker only when it gets a type and no marker
 * exists; after that it only changes state and type. Both fetch methods load drivers on the IO
 * scheduler, then swap the driver markers on the main thread, and the ETA variant also labels the
 * pickup marker. fadeOutMarker drives the marker's alpha through onAnimationUpdate, which removes
 * the marker and resets the field once the alpha reaches zero.
 */
package app.core

import afu.plume.RegexUtil

import android.animation.ValueAnimator
import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.obvaria.app.livetracking.LiveTracking
import com.obvaria.app.ride.api.NearByDriverLocationsResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.marker.AsphaltMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap
import com.obrivia.app.R

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.core.MapPinResources.Companion.getAppType

import java.util.Random

class MapController(private val activity: Activity,
                    private val rideAPI: RideAPI,
                    val googleMap: ConsumerGoogleMap,
                    private val analyticsTracker: AnalyticsTracker2,
                    private val defaultLocation: LatLng,
                    private val firebaseRemoteConfigService: RemoteConfigService,
                    val mapEventObservable: Observable<AsphaltMap.MapEvent>,
                    val defaultMarkerMinZoom: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Null until updateMarker receives a non-null type; reset to null when a fade-out finishes, so
     * the next typed call builds a new marker.
     */
    var marker: AsphaltMarker? = null
    /**
     * Holds only the markers added by addDriverMarkers; clearMarkers removes them from the map and
     * empties the list.
     */
    private val nearbyMarkers = mutableListOf<Marker>()

    private val appType = getAppType(activity)

    /**
     * A val, so it stays equal to defaultLocation.
     */
    val currentLocation: LatLng = defaultLocation

    init {
        // Each drag start passes a null type, so the marker keeps its type, except that a
        // PICKUP_MAN type is replaced by an unlabeled one.
        mapEventObservable.subscribe({ mapEvent ->
                if (mapEvent == AsphaltMap.MapEvent.UserDragStarted.INSTANCE && marker != null) {
                    updateMarker(AsphaltMarker.State.MOVING, null)
                }
            }) { error -> Log.e("LocationSelectionMapper", "Error subscribing to map events", error) }
    }


    /**
     * A null state leaves the state as it is, and a null type leaves the type as it is; with no
     * marker and a null type the call does nothing.
     */
    fun updateMarker(state: AsphaltMarker.State?, type: AsphaltMarker.Type?) {
        if (marker != null) {
            if (state != null) {
                marker!!.state = state
                if (state == AsphaltMarker.State.MOVING) {
                    // Entering MOVING swaps a PICKUP_MAN for a fresh PICKUP_MAN() with no
                    // arguments, which drops any ETA label; the type applied afterwards, if given,
                    // still wins.
                    if (marker!!.type is AsphaltMarker.Type.PICKUP_MAN && (type == null || type is AsphaltMarker.Type.PICKUP_MAN)) {
                        marker!!.type = AsphaltMarker.Type.PICKUP_MAN()
                    }
                }
            }
            if (type != null) {
                marker!!.type = type
            }
        } else if (type != null) {
            if (marker == null) {
                // The new marker's view is placed inside the ride activity's content container.
                val rideActivityContentContainer = activity.findViewById<View>(R.id.ride_activity_content_container) as ViewGroup
                marker = AsphaltMarker(rideActivityContentContainer, type)
            } else {
                marker!!.type = AsphaltMarker.Type.PICKUP_MAN()
            }
            // show gets the current projection and camera so the marker is placed for the current
            // view.
            marker!!.show(googleMap.projection, googleMap.cameraPosition)
            if (state != null) {
                marker!!.state = state
                if (state == AsphaltMarker.State.MOVING) {
                    if (marker!!.type is AsphaltMarker.Type.PICKUP_MAN && type is AsphaltMarker.Type.PICKUP_MAN) {
                        marker!!.type = AsphaltMarker.Type.PICKUP_MAN()
                    }
                }
            }
        }
    }

    /**
     * Runs from 1 to 0 over 200 ms; this controller is the update listener, so each frame goes to
     * onAnimationUpdate.
     */
    fun fadeOutMarker() {
        val va = ValueAnimator.ofFloat(1f, 0f)
        va.duration = 200
        va.addUpdateListener(this)
        va.start()
    }

    fun fetchNearbyDrivers(radius: Int, location: LatLng) {
        // The location is sent as a string from RegexUtil.formatLatLng; the empty error handler
        // leaves the existing markers as they were.
        rideAPI.getNearByDrivers(radius, RegexUtil.formatLatLng(location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ nearByDrivers1 ->
                    clearMarkers()
                    analyticsTracker.setNearbyDrivers(nearByDrivers1)
                    addDriverMarkers(nearByDrivers1)
                }) { }
    }


    fun fetchNearbyDriversWithEta(radius: Int, location: LatLng) {
        rideAPI.getNearByDrivers(radius, RegexUtil.formatLatLng(location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ nearByDrivers1 ->
                    clearMarkers()
                    analyticsTracker.setNearbyDrivers(nearByDrivers1)
                    addDriverMarkers(nearByDrivers1)
                    // The user's position and each driver's parsed position become points for
                    // PickupDistanceCalculator.
                    val input = PickupDistanceCalculator.LatLngPoint(location.latitude, location.longitude)
                    val nearByDriverLatLng = nearByDrivers1.map {
                        val latLng = RegexUtil.parseLatLng(it.location)
                        PickupDistanceCalculator.LatLngPoint(latLng.latitude, latLng.longitude)
                    }.toMutableList()
                    val distanceCalculator = PickupDistanceCalculator()
                    // No drivers nearby means no pickup estimate
                    val eta: Int? = if (nearByDriverLatLng.isEmpty()) {
                        null
                    } else {
                        val pickupDistance = distanceCalculator.calculateDistance(nearByDriverLatLng, input)
                        // Estimated pickup time, kept within 1..20
                        var estimate = (pickupDistance / 2.8 * (1 / 60f)).toInt() * 3
                        // Example: a distance of 1000 gives 1000 / 2.8 / 60 ≈ 5.95, truncated to
                        // 5, times 3 = 15; a distance of 100 gives 0, raised to 1; anything above
                        // 20 is capped at 20.
                        estimate = Math.max(1, estimate)
                        Math.min(20, estimate)
                    }
                    if (eta != null) {
                        // The unit text is a plural chosen by eta, so 1 and 15 can get different
                        // wording.
                        analyticsTracker.setNearbyDriverEta(eta)
                        // Only updates a pickup marker that already exists.
                        marker?.type = AsphaltMarker.Type.PICKUP_MAN(eta.toString(),
                                activity.resources.getQuantityString(
                                        com.obvaria.asphalt.R.plurals.asphalt_marker_eta_time_unit, eta))
                    } else {
                        // With no drivers the pickup marker loses its ETA label but keeps the
                        // PICKUP_MAN type.
                        marker?.type = AsphaltMarker.Type.PICKUP_MAN()
                    }
                }) { }
    }


    /** The vehicle type whose value ("bike", "car", ...) is given; anything else counts as a bike. */
    private fun vehicleTypeOf(value: String?): LiveTracking.VehicleType =
            LiveTracking.VehicleType.values().firstOrNull { it.value == value } ?: LiveTracking.VehicleType.BIKE

    /**
     * Must run before new driver markers are added, or the old ones stay on the map untracked.
     */
    fun clearMarkers() {
        for (m in nearbyMarkers) {
            m.remove()
        }
        nearbyMarkers.clear()
    }


    private fun addDriverMarkers(nearByDrivers: List<NearByDriverLocationsResponse>) {
        if (nearByDrivers.isNotEmpty()) {
            val displayMetrics = DisplayMetrics()
            val windowmanager = activity.windowManager
            windowmanager.defaultDisplay.getMetrics(displayMetrics)

            for (response in nearByDrivers) {
                val location = response.location
                val vehicleType = response.vehicleType
                // Each driver's location string is parsed back into a LatLng for the marker
                // position.
                val place = RegexUtil.parseLatLng(location)
                // The icon depends on the vehicle type (unknown values fall back to BIKE) and the
                // app type.
                val markerIcon = VehicleIconProvider.getDriverPinResId(
                        vehicleTypeOf(vehicleType),
                        getAppType(activity), firebaseRemoteConfigService)
                // Each marker is centred on its point and given a random rotation, so a refresh
                // shows new headings even for unmoved drivers.
                nearbyMarkers.add(googleMap.addMarker(MarkerOptions()
                        .position(place)
                        .anchor(0.5f, 0.5f)
                        .rotation(360 * Random().nextFloat())
                        .icon(BitmapDescriptorFactory.fromResource(markerIcon))))
            }
        }
    }

    fun zoomAndAnimateTo(latLng: LatLng) {
        // Always zooms to level 17, whatever the current zoom.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
    }


    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Each frame copies the animator's float value into the marker view's alpha.
        marker?.getViewReference()?.alpha = animation.animatedValue as Float
        // Only the last frame, where the value is exactly 0, removes the marker and clears the
        // field.
        if (marker?.getViewReference()?.alpha == 0f) {
            marker?.remove()
            marker = null
        }
    }
}
