/*
 * Tracks the pickup and destination points for a map and the two kinds of marker drawn for each.
 * One is an AsphaltMarker rendered against the activity's content view, and the other is a map
 * Marker added through mapManager. createMarker adds a map marker whose icon comes from an
 * AsphaltMarker. updateEta rebuilds the pickup AsphaltMarker with a new ETA label and pushes its
 * icon onto the existing pickup map marker. All state lives in public vars, and callers must set
 * them before updateEta can do anything.
 */
package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.R
import com.obvaria.asphalt.marker.AsphaltMarker
import com.obvaria.asphalt.utils.DebounceClickListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class PickupMarkers(private val hostActivity: Activity, val mapManager: MapManager) {
    val contentView: ViewGroup = hostActivity.findViewById<View>(android.R.id.content) as ViewGroup

    var destinationLocation: LatLng? = null
    var pickupLocation: LatLng? = null

    var destinationType: AsphaltMarker.Type? = null
    var pickupType: AsphaltMarker.Type? = null

    var pickupAsphaltMarker: AsphaltMarker? = null
    var destinationAsphaltMarker: AsphaltMarker? = null

    var pickupMarker: Marker? = null
    var destinationMarker: Marker? = null

    /**
     * Returns the new map marker without storing it; callers assign pickupMarker or
     * destinationMarker themselves.
     */
    fun createMarker(marker: AsphaltMarker, lng: LatLng): Marker = mapManager.addMarker(
        MarkerOptions()
            .position(lng)
            .icon(marker.googleMapsMarker)
    )

    /**
     * Returns silently unless pickupMarker, pickupLocation, pickupAsphaltMarker and pickupType are
     * all set.
     */
    fun updateEta(eta: Int?) {
        (pickupMarker ?: return).run {
            (pickupLocation ?: return).let {
                if (pickupAsphaltMarker == null) return
                val type = pickupType ?: return
                val marker = when (type) {
                    is AsphaltMarker.Type.PICKUP_MAN -> {
                        if (eta != null) {
                            // For eta 5, the type becomes PICKUP_MAN("5", the plural unit chosen
                            // for quantity 5), and the marker is rebuilt in the DROPPED state.
                            pickupType = AsphaltMarker.Type.PICKUP_MAN(
                                eta.toString(),
                                hostActivity.resources.getQuantityString(
                                    R.plurals.asphalt_marker_eta_time_unit,
                                    eta
                                )
                            )
                            AsphaltMarker(contentView, pickupType!!, AsphaltMarker.State.DROPPED)
                        } else {
                            // A null eta rebuilds the same kind of type through its no-argument
                            // constructor.
                            pickupType = AsphaltMarker.Type.PICKUP_MAN()
                            AsphaltMarker(contentView, pickupType!!, AsphaltMarker.State.DROPPED)
                        }
                    }
                    is AsphaltMarker.Type.PICKUP_ARROW -> {
                        if (eta != null) {
                            pickupType = AsphaltMarker.Type.PICKUP_ARROW(
                                eta.toString(),
                                hostActivity.resources.getQuantityString(
                                    R.plurals.asphalt_marker_eta_time_unit,
                                    eta
                                )
                            )
                            AsphaltMarker(contentView, pickupType!!, AsphaltMarker.State.DROPPED)
                        } else {
                            pickupType = AsphaltMarker.Type.PICKUP_ARROW()
                            AsphaltMarker(contentView, pickupType!!, AsphaltMarker.State.DROPPED)
                        }
                    }
                    is AsphaltMarker.Type.PIN_SHOP -> {
                        if (eta != null) {
                            pickupType = AsphaltMarker.Type.PIN_SHOP(
                                eta.toString(),
                                hostActivity.resources.getQuantityString(
                                    R.plurals.asphalt_marker_eta_time_unit,
                                    eta
                                )
                            )
                            AsphaltMarker(contentView, pickupType!!, AsphaltMarker.State.DROPPED)
                        } else {
                            pickupType = AsphaltMarker.Type.PIN_SHOP()
                            AsphaltMarker(contentView, pickupType!!, AsphaltMarker.State.DROPPED)
                        }
                    }
                    else -> {
                        // Any pickup type other than these three throws, and this happens only
                        // after the null checks above have passed.
                        throw IllegalStateException("Cannot create marker of type $pickupType for pickup")
                    }
                }

                pickupAsphaltMarker = marker

                // The new type and AsphaltMarker are kept even when the map marker is hidden. Only
                // a visible marker gets the new icon and is moved to pickupLocation.
                if (isVisible) {
                    setIcon(marker.googleMapsMarker)
                    position = it
                }
            }
        }

    }

    internal class DestinationMarkerClickListener(private var onClick: (() -> Unit)?) : DebounceClickListener() {
        /**
         * Runs the callback only for markers tagged DESTINATION_MARKER_TAG, yet returns true for
         * every marker.
         */
        override fun onMarkerClick(marker: Marker): Boolean {
            if (marker.tag == "DESTINATION_MARKER_TAG") {
                onClick?.invoke()
            }
            return true
        }
    }
}
