/*
 * Draws pickup and destination markers, a route polyline and camera moves on a Google map for a
 * fare screen and for instant and same-day finding-driver states. The nullable fields hold the
 * markers and route that later calls fade out, remove or measure, so the show methods should run
 * before the camera, padding and edit calls that read them. The edit and instant finding-driver
 * observables run in the same order: map work on the subscribing thread, a 900 ms camera
 * animation, a 900 ms delay on the computation scheduler, then more map work on the Android main
 * thread. Nothing in those chains runs until a caller subscribes, and each emits this mapper once.
 */
package com.obvaria.app.kilatrewrite.map

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.extensions.convertDpToPixel
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.map.disableBlueDot
import com.obvaria.asphalt.map.disableMapInteractions
import com.obvaria.asphalt.map.enableBlueDot
import com.obvaria.asphalt.map.enableMapInteractions
import com.obvaria.asphalt.map.moveToAndZoom
import com.obvaria.asphalt.marker.AsphaltMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.PolyUtil
import app.core.ColorResolver
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FareAndFindingDriverMapper(private val googleMap: GoogleMap, val asphaltMap: AsphaltMap, val activity: Activity) {

    /**
     * Fare-screen markers and route; the edit and finding-driver flows also read them to decide
     * what to fade or remove.
     */
    private var farePickUpMarker: Marker? = null
    private var fareDestinationMarker: Marker? = null
    private var polyline: Polyline? = null
    /**
     * AsphaltMarker objects supply each fare marker's icon, and the pickup one's measured size
     * drives camera bounds and top padding.
     */
    private var farePickupAsphaltMarker: AsphaltMarker? = null
    private var fareDestinationAsphaltMarker: AsphaltMarker? = null
    private var sameDayFindingDriverReceiverAsphaltMarker: AsphaltMarker? = null
    private var sameDayFindingDriverDestinationMarker: Marker? = null
    private var sameDayFindingDriverSenderAsphaltMarker: AsphaltMarker? = null
    private var sameDayFindingDriverPickUpMarker: Marker? = null
    private var instantFindingDriverAsphaltMarker: AsphaltMarker? = null

    fun showMarkerOnFareScreen(sender: Sender, receiver: Receiver) {
        hideAllMarkersFromFareScreen()
        // The cast throws if the activity has no send_activity_content_container view, so this
        // must run while that layout is set.
        farePickupAsphaltMarker = AsphaltMarker(activity.findViewById<View>(R.id.send_activity_content_container) as ViewGroup, AsphaltMarker.Type.PICKUP_ARROW())
        // Type and state are set before googleMapsMarker is read two lines down, so that read
        // happens after the marker is in the DROPPED state.
        farePickupAsphaltMarker?.type = AsphaltMarker.Type.PICKUP_ARROW()
        farePickupAsphaltMarker?.state = AsphaltMarker.State.DROPPED
        farePickUpMarker = addMarkerOnFareScreen("PICKUP", sender.latLng, farePickupAsphaltMarker?.googleMapsMarker)
        fareDestinationAsphaltMarker = AsphaltMarker(activity.findViewById<View>(R.id.send_activity_content_container) as ViewGroup, AsphaltMarker.Type.DESTINATION_ARROW())
        fareDestinationAsphaltMarker?.type = AsphaltMarker.Type.DESTINATION_ARROW()
        fareDestinationAsphaltMarker?.state = AsphaltMarker.State.DROPPED
        fareDestinationMarker = addMarkerOnFareScreen("DESTINATION", receiver.latLng, fareDestinationAsphaltMarker?.googleMapsMarker)
    }

    fun animateCameraWithBounds(sender: Sender, receiver: Receiver) {
        val latLngBoundsBuilder = LatLngBounds.Builder()
        latLngBoundsBuilder.include(sender.latLng)
        latLngBoundsBuilder.include(receiver.latLng)
        val bounds = latLngBoundsBuilder.build()
        // Space left for the bounds box. For example, a 1080 px wide screen with a 120 px wide
        // pickup marker gives 960 px. When there is no pickup marker, 16 dp is subtracted instead.
        val width = activity.resources.displayMetrics.widthPixels - (farePickupAsphaltMarker?.getMeasuredWidth() ?: convertDpToPixel(16))
        // Only half the marker height is taken off. For example, 2280 px minus half of 200 px
        // gives 2180 px.
        val height = activity.resources.displayMetrics.heightPixels - (farePickupAsphaltMarker?.getMeasuredHeight()?.div(2) ?: convertDpToPixel(16))
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, convertDpToPixel(8)))
    }

    fun animateCameraWithBoundsForSameDayFindingDriver(pickup: LatLng, destination: LatLng) {
        val latLngBoundsBuilder = LatLngBounds.Builder()
        latLngBoundsBuilder.include(pickup)
        latLngBoundsBuilder.include(destination)
        val bounds = latLngBoundsBuilder.build()
        // A fixed 72 dp inset on both axes, since no marker is measured here. If
        // convertDpToPixel(72) returns 216, a 1080 px wide screen gives 864 px.
        val width = activity.resources.displayMetrics.widthPixels - convertDpToPixel(72)
        val height = activity.resources.displayMetrics.heightPixels - convertDpToPixel(72)
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, convertDpToPixel(16)))
    }

    // Adds a tagged marker and fades it in.
    private fun addMarkerOnFareScreen(s: String, lng: LatLng, descriptor: BitmapDescriptor?): Marker {
        // The marker is tagged with s, for example "PICKUP" or "DESTINATION", and its alpha is
        // raised from 0 to 1 over 250 ms after it is added.
        val marker = googleMap.addMarker(MarkerOptions().position(lng).icon(descriptor))
        marker.tag = s
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 250
        valueAnimator.addUpdateListener {
            marker?.alpha = it.animatedValue as Float
        }
        valueAnimator.start()
        return marker
    }

    // Fades the marker out and removes it once it is fully transparent.
    private fun removeMarkerFromFareScreen(marker: Marker?) {
        // Removal relies on the final update delivering exactly 0f, which the last frame of
        // ofFloat(1f, 0f) does. A marker whose animator stops early stays on the map.
        val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
        valueAnimator.duration = 250
        valueAnimator.addUpdateListener {
            marker?.alpha = it.animatedValue as Float
            if (marker?.alpha == 0f) {
                marker.remove()
            }
        }
        valueAnimator.start()
    }

    /**
     * Fades start on both fare markers, but clear() then removes every marker and polyline at
     * once. The fields keep their references after this.
     */
    fun hideAllMarkersFromFareScreen() {
        removeMarkerFromFareScreen(farePickUpMarker)
        removeMarkerFromFareScreen(fareDestinationMarker)
        polyline?.remove()
        googleMap.clear()
    }

    /**
     * Prepares pickup editing. It fades the destination out, drops the route and locks the map,
     * then zooms to the sender at 16 over 900 ms. After an equal 900 ms delay it returns to the
     * main thread, removes the pickup marker and clears the map.
     */
    internal fun getEditPickupAnimationObservable(sender: Sender): Observable<FareAndFindingDriverMapper> {
        return Observable.just(this)
            .doOnNext { fareAndFindingDriverMapper ->
                if (fareDestinationMarker != null) {
                    removeMarkerFromFareScreen(fareDestinationMarker)
                }
                if (polyline != null) {
                    polyline?.remove()
                }
                googleMap.disableMapInteractions()
            }
            .doOnNext { googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sender.latLng, 16f), 900, null) }
            .delay(900, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (if (farePickUpMarker != null) farePickUpMarker?.remove() else null)
                // Runs after the delay, so the camera move has had its 900 ms before the map is
                // emptied.
                googleMap.clear()}
    }

    /**
     * Mirrors the pickup edit with the roles swapped: the pickup marker fades and the camera zooms
     * to the receiver before the destination marker is removed and the map cleared.
     */
    internal fun getEditDestinationAnimationObservable(receiver: Receiver): Observable<FareAndFindingDriverMapper> {
        return Observable.just(this)
            .doOnNext { fareAndFindingDriverMapper ->
                if (farePickUpMarker != null) {
                    removeMarkerFromFareScreen(farePickUpMarker)
                }
                if (polyline != null) {
                    polyline?.remove()
                }
                googleMap.disableMapInteractions()
            }
            .doOnNext { googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(receiver.latLng, 16f), 900, null) }
            .delay(900, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (if (fareDestinationMarker != null) fareDestinationMarker?.remove() else null)
                googleMap.clear()}
    }

    fun enableMapInteractions() {
        googleMap.enableMapInteractions()
    }

    fun disableMapInteractions() {
        googleMap.disableMapInteractions()
    }

    fun enableBlueDot(context: Context) {
        googleMap.enableBlueDot(context)
    }

    fun setMapPaddingForFareScreen(i: Int) {
        // Top padding is 32 dp plus the pickup marker's measured height, or just 32 dp if there is
        // none. For example, 96 px plus a 150 px marker gives 246 px. i is used as raw pixels for
        // the bottom.
        googleMap.setPadding(0, convertDpToPixel(32) + (farePickupAsphaltMarker?.getMeasuredHeight() ?: 0), 0, i)
    }

    internal fun getFindingDriverAnimationObservable(sender: Sender): Observable<FareAndFindingDriverMapper> {
        // With no fare pickup marker there is nothing to animate away. The map is reset at once,
        // before anything subscribes, and the returned observable emits with no delay.
        return if (farePickUpMarker == null)
            run {
                googleMap.clear()
                googleMap.setPadding(0, 0, 0, 0)
                googleMap.disableMapInteractions()
                googleMap.disableBlueDot(activity)
                googleMap.moveToAndZoom(sender.latLng, 16f)
                Observable.just(this)
            }
        else
            Observable.just(this).doOnNext { fareAndFindingDriverMapper -> fareAndFindingDriverMapper.setupForFindingDriver(sender.latLng) }
                .delay(900, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { fareAndFindingDriverMapper -> fareAndFindingDriverMapper.overlayAsphaltMarkerOverPickupMarker() }
    }

    private fun setupForFindingDriver(lng: LatLng) {
        // Padding is zeroed first so the 16 zoom centres the pickup on the whole map view.
        googleMap.setPadding(0, 0, 0, 0)
        if (fareDestinationMarker != null) {
            removeMarkerFromFareScreen(fareDestinationMarker)
        }
        if (polyline != null) {
            polyline?.remove()
        }
        // The empty callback only fills the duration overload; finishing or cancelling triggers
        // nothing here.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 16f), 900, object : GoogleMap.CancelableCallback {
            override fun onFinish() {}
            override fun onCancel() {}
        })
        googleMap.disableMapInteractions()
        googleMap.disableBlueDot(activity)
    }

    private fun overlayAsphaltMarkerOverPickupMarker() {
        // This marker is built inside android.R.id.content rather than the fare container. It is
        // shown before the Google pickup marker is removed and the map cleared.
        instantFindingDriverAsphaltMarker = AsphaltMarker(activity.findViewById<View>(android.R.id.content) as ViewGroup, AsphaltMarker.Type.PICKUP_ARROW(), AsphaltMarker.State.DROPPED)
        instantFindingDriverAsphaltMarker!!.show(googleMap)
        farePickUpMarker?.remove()
        googleMap.clear()
    }

    fun removeFindingDriverAsphaltPickupMarker() {
        // Only the instant marker is removed, and the field keeps its reference.
        instantFindingDriverAsphaltMarker?.remove()
    }

    fun showPolyline(s: String) {
        // s must be an encoded polyline string. The decoded points are drawn 16 px wide in the
        // route colour with round caps.
        val decode = PolyUtil.decode(s)
        val color = ColorResolver.getColor(activity, R.color.send_rewrite_route_color)
        val polylineOptions = PolylineOptions().width(16f)
            .color(color)
            .geodesic(true)
            .startCap(RoundCap())
            .endCap(RoundCap())
        polylineOptions.addAll(decode)
        // The field is overwritten without removing an earlier route, which stays drawn until a
        // clear().
        polyline = googleMap.addPolyline(polylineOptions)
    }

    fun disableBlueDot(activity: Activity) {
        googleMap.disableBlueDot(activity)
    }

    fun setPaddingForSameDay(i: Int) {
        // Unlike the fare screen, the top padding is a flat 32 dp with no marker height added. i
        // is raw pixels.
        googleMap.setPadding(0, convertDpToPixel(32), 0, i)
    }

    fun showSameDayFindingDriverMarkers(sender: Sender, receiver: Receiver) {
        // Clearing the fare state first also clears the whole map, but the same-day fields set
        // earlier are not reset.
        hideAllMarkersFromFareScreen()
        sameDayFindingDriverSenderAsphaltMarker = AsphaltMarker(activity.findViewById<View>(R.id.send_activity_content_container) as ViewGroup, AsphaltMarker.Type.PICKUP_ARROW())
        sameDayFindingDriverSenderAsphaltMarker?.type = AsphaltMarker.Type.PICKUP_ARROW()
        sameDayFindingDriverSenderAsphaltMarker?.state = AsphaltMarker.State.DROPPED
        sameDayFindingDriverPickUpMarker = addMarkerOnFareScreen("PICKUP", sender.latLng, sameDayFindingDriverSenderAsphaltMarker?.googleMapsMarker)
        sameDayFindingDriverReceiverAsphaltMarker = AsphaltMarker(activity.findViewById<View>(R.id.send_activity_content_container) as ViewGroup, AsphaltMarker.Type.DESTINATION_ARROW())
        sameDayFindingDriverReceiverAsphaltMarker?.type = AsphaltMarker.Type.DESTINATION_ARROW()
        sameDayFindingDriverReceiverAsphaltMarker?.state = AsphaltMarker.State.DROPPED
        sameDayFindingDriverDestinationMarker = addMarkerOnFareScreen("DESTINATION", receiver.latLng, sameDayFindingDriverReceiverAsphaltMarker?.googleMapsMarker)
    }

    fun hideSameDayFindingDriverMarkers() {
        // Removes both the AsphaltMarker views and the Google map markers drawn from them.
        sameDayFindingDriverSenderAsphaltMarker?.remove()
        sameDayFindingDriverReceiverAsphaltMarker?.remove()
        sameDayFindingDriverPickUpMarker?.remove()
        sameDayFindingDriverDestinationMarker?.remove()
    }

    fun getMapEventObservable(): Observable<AsphaltMap.MapEvent> {
        // Returns the AsphaltMap stream as is.
        return asphaltMap.mapEventObservable
    }

    fun clearMap() {
        // Clears everything on the map, but no field is reset, so later remove calls act on
        // markers that are already gone.
        googleMap.clear()
    }
}
