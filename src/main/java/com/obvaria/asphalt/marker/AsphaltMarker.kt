/*
 * Shows a map marker as an Android view floating over a Google map, or renders it to a bitmap for
 * use as a native Google Maps marker icon. The wrapped MarkerView is created once. `show` adds it
 * to the root ViewGroup if needed, measures it, and places it with its bottom centre on the camera
 * target's screen point. `remove` hides and detaches it. The `state`, `type` and `onClickListener`
 * setters pass each new value on to the view. `googleMapsMarker` renders `markerView.clone()` into
 * a BitmapDescriptor each time it is read.
 */
package com.obvaria.asphalt.marker

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition

/**
 * Abstract representation of map marker.
 *
 * can be defined as [MarkerView]
 *
 * can also be represented as Drawable for placing on GoogleMaps using [BitmapDescriptorFactory.fromBitmap]
 */
class AsphaltMarker(
    private val rootViewGroup: ViewGroup,
    markerType: Type = Type.PICKUP_MAN(),
    markerState: State = State.DROPPED,
    onClickListener: (() -> Unit)? = null
) {

    private val markerView = MarkerView(
        rootViewGroup,
        markerType,
        markerState,
        onClickListener
    )

    /**
     * The constructor already gives MarkerView the same starting values, so these setters only
     * matter for changes made after creation.
     */
    var state: State = markerState
        set(value) {
            field = value
            this.markerView.state = value
        }

    var type: Type = markerType
        set(value) {
            field = value
            this.markerView.type = value
        }

    var onClickListener: (() -> Unit)? = onClickListener
        set(value) {
            field = value
            this.markerView.onClickListener = value
        }

    /**
     * Puts the view's bottom edge on the point and centres it across. For example, point (500,
     * 800) with size 100x120 gives x = 450 and y = 680. The halving uses integer division, so a
     * width of 101 also gives 450.
     */
    private fun centerInGoogleMap(position: Point) {
        markerView.x = (position.x - markerView.measuredWidth / 2).toFloat()
        markerView.y = (position.y - markerView.measuredHeight).toFloat()
    }

    /**
     * The view is hidden before it is taken out of the root ViewGroup.
     */
    private fun remove(markerView: MarkerView) {
        markerView.makeGone()
        rootViewGroup.removeView(markerView)
    }

    fun remove() = remove(markerView)

    fun show(googleMap: GoogleMap) {
        val projection = googleMap.projection
        val cameraPosition = googleMap.cameraPosition
        showMarkerOnMap(projection, cameraPosition)
    }

    fun show(projection: Projection, cameraPosition: CameraPosition) {
        showMarkerOnMap(projection, cameraPosition)
    }

    /**
     * Attaching comes first so the view has a parent before it is placed. The view is measured
     * only while its measured width or height is still zero. Later calls reuse that size.
     */
    private fun showMarkerOnMap(projection: Projection, position: CameraPosition) {
        attachIfRequired()
        if (markerView.measuredWidth == 0 || markerView.measuredHeight == 0) {
            markerView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
        }
        // The marker follows the camera target, so it always marks the centre point of the map
        // rather than any given LatLng.
        val screenPosition = projection.toScreenLocation(position.target)
        centerInGoogleMap(screenPosition)
        markerView.makeVisible()
    }

    fun getViewReference(): View {
        return markerView
    }

    /**
     * A view that already has a parent cannot be added again, so the view is added only when
     * `parent` is null.
     */
    private fun attachIfRequired() {
        markerView.parent ?: run {
            rootViewGroup.addView(markerView)
        }
    }

    /**
     * The view must be measured and laid out at the origin to get bounds before its drawing cache
     * can hold a bitmap. A new descriptor is built on every read.
     */
    val googleMapsMarker: BitmapDescriptor get() {
        val markerView = markerView.clone()
        markerView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)
        markerView.isDrawingCacheEnabled = true
        markerView.invalidate()
        markerView.buildDrawingCache(false)
        val bitmap = markerView.drawingCache
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Both sizes are zero until the view has been measured, which first happens in `show`.
     */
    fun getMeasuredWidth() = markerView.measuredWidth
    fun getMeasuredHeight() = markerView.measuredHeight

    /**
     * Only EXPANDED carries data, an address. The other states are singletons.
     */
    sealed class State {
        class EXPANDED(val address: String) : State()
        object LOADING : State()
        object MOVING : State()
        object DROPPED : State()
    }

    /**
     * Every type carries an optional title and label. The default marker is PICKUP_MAN() with both
     * null.
     */
    sealed class Type {
        class PIN_FOOD(val title: String? = null, val label: String? = null) : Type()
        class PIN_SHOP(val title: String? = null, val label: String? = null) : Type()
        class PIN_SHOP_DESTINATION(val title: String? = null, val label: String? = null) : Type()
        class DESTINATION_PIN(val title: String? = null, val label: String? = null) : Type()
        class DESTINATION_ARROW(val title: String? = null, val label: String? = null) : Type()
        class PICKUP_ARROW(val title: String? = null, val label: String? = null) : Type()
        class PICKUP_MAN(val title: String? = null, val label: String? = null) : Type()
    }
}
