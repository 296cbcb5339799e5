/*
 * Draws the way from the user's current location to an order's managed-queue pickup point on the
 * map. It draws either an animated PickupRingView added over the map view, or a dotted black
 * polyline with a marker. showManagedQueueLocation first fits the camera to both points through
 * animateCameraToBounds, and only in that animation's completion does it clear and redraw.
 * observeMapEvents repeats the redraw after each finished user drag while routeVisible is true.
 * routeAnimator and polyline hold what is drawn, and clearRouteView and reset release it.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.res.Resources
import android.graphics.Color
import android.support.v7.app.AppCompatActivity
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.maps.CabrioMapFragment
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.asphalt.location.isLocationPermissionAvailable
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.marker.AsphaltMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap
import com.obrivia.app.R
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class RideRouteMapController(
    val activity: AppCompatActivity,
    val googleMap: ConsumerGoogleMap,
    private val remoteConfig: LocalizedStringProvider) {

    private var defaultPpoiFlag = false
    private val ppoiFlagKey = "enable_ppoi_animation"
    var routeAnimator: PickupRingView? = null
    val eventBus = EventBus()
    var polyline: Polyline? = null
    /**
     * Resolved on first use, so the map view must already be inflated by then.
     */
    val rootView: ViewGroup by lazy {
        activity.findViewById<View>(R.id.map) as ViewGroup
    }
    /**
     * Read once at construction, with false as the fallback, so later changes in remote config
     * take effect only if this field is reassigned.
     */
    var ppoiAnimationEnabled = remoteConfig.provider.getBoolean(ppoiFlagKey, defaultPpoiFlag)
    /**
     * Only observeMapEvents sets this in this class; while it is false the drag filter drops every
     * event.
     */
    var routeVisible = false

    /**
     * The map view is looked up afresh. The animator is removed and the field nulled only if it is
     * still a child, so a detached animator stays referenced.
     */
    fun clearRouteView() {
        val rootView = activity.findViewById<View>(R.id.map) as ViewGroup
        val routeAnimator = routeAnimator
        if (routeAnimator != null && rootView.indexOfChild(routeAnimator) != -1) {
            rootView.removeView(routeAnimator)
            this.routeAnimator = null
        }
    }

    /** Shows the user's blue dot on the map when the location permission is held. */
    fun showMyLocation(context: android.content.Context) {
        if (isLocationPermissionAvailable(context)) {
            // The permission check comes first because Google Maps throws a SecurityException if
            // the location layer is enabled without it.
            googleMap.isMyLocationEnabled = true
        }
    }

    /** Removes everything drawn for the order: shapes, the queue line and the route animator. */
    fun reset() {
        googleMap.clear()
        // The map clear already takes the line off the map; nulling drops the stale reference.
        polyline = null
        clearRouteView()
    }

    /**
     * Does nothing when the response has no managed queue details. Drawing happens only after both
     * camera animations finish, so a cancelled animation leaves the map as it was.
     */
    fun showManagedQueueLocation(orderStatusResponse: OrderStatusResponse) {

        val managedQueueDetails = orderStatusResponse.managedQueueDetails
        managedQueueDetails?.let {
            val queueDetails = managedQueueDetails.latLong
            val queueLatLng = afu.plume.RegexUtil.parseLatLng(queueDetails)
            animateCameraToBounds(
                queueLatLng, MapPinResources.getCurrentLatLng(activity)
            ) {
                // Wiping first stops repeated calls, one per drag, from stacking routes and
                // markers.
                googleMap.clear()
                clearRouteView()
                // The location is read again here. If it is null, the bounds held only the queue
                // point and no route is drawn, though the fallback branch still adds the queue
                // marker.
                val userLocation = MapPinResources.getCurrentLatLng(activity)

                val driverMarkerType = AsphaltMarker.Type.PICKUP_MAN()
                val driverMarker = AsphaltMarker(rootView, driverMarkerType, AsphaltMarker.State.DROPPED)

                // With the PPOI animation on, an animated route view takes the place of the dotted line
                if (ppoiAnimationEnabled) {
                    userLocation?.let {
                        // The cast throws if the fragment under R.id.map is not a
                        // CabrioMapFragment.
                        val cabrioMapFragment = activity.supportFragmentManager.findFragmentById(R.id.map) as CabrioMapFragment
                        val mapEvents = cabrioMapFragment.mapEventSubject.asObservable()
                        // share lets every subscriber inside PickupRingView use one upstream
                        // subscription to the map events.
                        val observable = mapEvents.share()
                        clearRouteView()

                        val builder = PickupRingView.Builder(activity, googleMap)
                        builder.endLatLng = userLocation
                        builder.startLatLng = queueLatLng
                        builder.marker = driverMarker
                        builder.events = observable
                        builder.dpLimit = 5
                        builder.radius = 10f
                        builder.delayMillis = 300
                        routeAnimator = builder.build()
                        // It is added to the same R.id.map view that clearRouteView searches, so a
                        // later clear can remove it.
                        rootView.addView(routeAnimator)
                    }
                } else {
                    userLocation?.let {
                        // Converts dp to pixels by densityDpi / 160, using system metrics. At 480
                        // dpi the dot radius is 4 × 3 = 12 px, the gap is 12 px and the line width
                        // is 18 px.
                        var dotRadius = (4f * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
                        val gap = Math.round(dotRadius.toFloat())
                        var lineWidth = (6f * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
                        var polyOptions =  PolylineOptions()
                            .add(userLocation)
                            .add(queueLatLng)
                            .pattern(listOf<PatternItem>(Dot(), Gap(gap.toFloat())))
                            .color(Color.BLACK)
                        polyOptions.width(Math.round(lineWidth.toFloat()).toFloat())
                        polyline = googleMap.addPolyline(polyOptions)
                    }
                    // This marker is added even when the user location is null, unlike the
                    // polyline.
                    val markerOptions = MarkerOptions()
                            .position(queueLatLng)
                            .icon(driverMarker.googleMapsMarker)
                    googleMap.addMarker(markerOptions)
                }
            }
        }
    }

    /**
     * Held so each observeMapEvents call can drop the subscription made before it.
     */
    private var mapEvents: Subscription? = null

    /**
     * While [routeVisible] stays true, each drag of the map by the user ends with the camera back
     * on the pickup queue of [orderStatusResponse].
     */
    fun observeMapEvents(orderStatusResponse: OrderStatusResponse) {
        routeVisible = true
        val cabrioMapFragment = activity.supportFragmentManager.findFragmentById(R.id.map) as CabrioMapFragment
        // Only the newest subscription survives, so each drag redraws once, for the latest order.
        // The empty error handler ends the stream silently.
        mapEvents?.unsubscribe()
        mapEvents = cabrioMapFragment.mapEventSubject.asObservable()
            .filter { it is AsphaltMap.MapEvent.UserDragFinished && routeVisible }
            .subscribe({ showManagedQueueLocation(orderStatusResponse) }, { })
    }

    // Fits both points, then zooms in and caps the zoom before calling back
    private fun animateCameraToBounds(latLng1: LatLng, latLng2: LatLng?, onComplete: () -> Unit) {
        // With no second point, the bounds contain only latLng1.
        val builder = LatLngBounds.Builder()
        latLng2?.let {
            builder.include(latLng2)
        }
        builder.include(latLng1)

        val screenWidth = activity.findViewById<View>(android.R.id.content).width
        val screenHeight = activity.findViewById<View>(android.R.id.content).height

        // Despite their names, these two values go in as the width and height arguments of
        // newLatLngBounds, and the 8 dp value is the padding. At 1080×1920 and 420 dpi, 72 dp is
        // 189 px, so the values are 891 and 1731 with 21 px padding.
        val verticalPadding = screenWidth - Math.round((72f * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt().toFloat())
        val horizontalPadding = screenHeight - Math.round((72f * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt().toFloat())
        val cameraUpdate = CameraUpdateFactory
            .newLatLngBounds(builder.build(), verticalPadding, horizontalPadding,
                    Math.round((8f * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt().toFloat()))
        googleMap.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
            override fun onCancel() {}
            override fun onFinish() {
                // The fitted bounds are kept unless their zoom is above level 20, and zooming in
                // further is then capped at 20. Cancelling either animation skips onComplete.
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(Math.min(googleMap.cameraPosition.zoom, 20f)), object : GoogleMap.CancelableCallback {
                    override fun onCancel() {}
                    override fun onFinish() {
                        googleMap.setMaxZoomPreference(20f)
                        onComplete()
                    }
                })
            }
        })
    }

}
