/*
 * Handles clicks on gate markers so that at most one is selected, and keeps a second, parallel
 * list of ETA markers in step with that selection. Each marker's tag holds its State as a string.
 * The index of the clicked marker in availableMarkers picks its ETA marker in availableEtaItems. A
 * change of selection updates icons, refreshes the pickup marker in locationSelectionMapper and
 * calls selectionCallback. Callers must fill both lists in matching order before clicks arrive,
 * and clearSelection empties them together with the map.
 */
package app.core

import com.obvaria.asphalt.marker.State
import com.obvaria.asphalt.marker.getGoogleMapsPredefinedGateMarkerIcon
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.asphalt.marker.AsphaltMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap
import com.obrivia.app.R

class PickupMarkerClickListener(
    private val activity: Activity,
    private val rideApi: RideAPI,
    val googleMap: ConsumerGoogleMap,
    private val analyticsTracker: AnalyticsTracker2,
    val locationSelectionMapper: MapController,
    private val firebaseRemoteConfigService: LocalizedStringProvider
) : GoogleMap.OnMarkerClickListener {

    /**
     * The activity content view is used to render every marker icon built here.
     */
    val container: ViewGroup
    /**
     * Kept index-aligned with availableMarkers; the tag of each ETA marker is the text its icon is
     * later rebuilt from.
     */
    val availableEtaItems: MutableList<Marker> = ArrayList()
    var selectionCallback: SelectionCallback? = null
    /**
     * Holds the marker selected last; it is reset to NOT_SELECTED when a different marker is
     * chosen.
     */
    var selectedMarker: Marker? = null
    var selectedEtaMarker: Marker? = null
    val normalIcon: BitmapDescriptor
    val selectedIcon: BitmapDescriptor
    val availableMarkers: MutableList<Marker> = ArrayList()

    interface SelectionCallback {
        fun onItemSelected(position: Int)
    }

    /**
     * Both icons are built once, here, so the activity must already contain the content container;
     * the cast throws if that view is missing.
     */
    init {
        container = activity.findViewById<View>(R.id.ride_activity_content_container) as ViewGroup
        normalIcon = getGoogleMapsPredefinedGateMarkerIcon(container, null, State.NOT_SELECTED)
        selectedIcon = getGoogleMapsPredefinedGateMarkerIcon(container, null, State.SELECTED)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Only a marker that is not selected yet changes the selection; the camera always moves to the clicked marker
        if (marker.tag == State.NOT_SELECTED.toString()) {
            marker.tag = State.SELECTED.toString()
            if (marker.isVisible) {
                marker.setIcon(selectedIcon)
            }
            // This can never be the clicked marker, because a marker that is already selected does
            // not get past the tag check.
            this.selectedMarker?.let {
                this.selectedMarker?.tag = State.NOT_SELECTED.toString()
                if (this.selectedMarker?.isVisible == true) {
                    this.selectedMarker?.setIcon(normalIcon)
                }
            }

            // A NOT_SELECTED marker must be in availableMarkers, with an ETA marker at the same
            // index. Otherwise indexOf gives -1 and the list read below throws.
            val index = availableMarkers.indexOf(marker)
            if (availableEtaItems[index].isVisible) {
                this.availableEtaItems[index].setIcon(
                    getGoogleMapsPredefinedGateMarkerIcon(
                        container,
                        ""
                    )
                )
            }
            // The previously selected ETA marker gets its icon rebuilt from its own tag text,
            // which puts its label back.
            this.selectedEtaMarker?.let {
                if (this.selectedEtaMarker?.isVisible == true) {
                    this.selectedEtaMarker?.setIcon(
                        getGoogleMapsPredefinedGateMarkerIcon(
                            container,
                            this.selectedEtaMarker?.tag.toString()
                        )
                    )
                }
            }

            // The pickup marker shows the ETA text of the selected gate only when that gate's ETA
            // marker is visible.
            if (availableEtaItems[index].isVisible) {
                locationSelectionMapper.updateMarker(
                    AsphaltMarker.State.DROPPED,
                    AsphaltMarker.Type.PICKUP_MAN(
                        availableEtaItems[index].tag.toString()
                    )
                )
            } else {
                locationSelectionMapper.updateMarker(
                    AsphaltMarker.State.DROPPED,
                    AsphaltMarker.Type.PICKUP_MAN()
                )
            }

            // This indexOf repeats the lookup above, so the callback receives the same index.
            this.selectionCallback?.onItemSelected(availableMarkers.indexOf(marker))
            this.selectedMarker = marker
            this.selectedEtaMarker = availableEtaItems[index]
        }
        // Every click moves the camera, including a click on the marker that is already selected:
        // zoom level 17 over TRANSITION_TIME milliseconds.
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(marker.position, 17f),
            TRANSITION_TIME,
            null
        )
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true
    }

    /**
     * The map clear removes every marker and shape on the map, not only the ones listed here. The
     * callback and the icons are kept for the next set of markers.
     */
    fun clearSelection() {
        this.selectedEtaMarker = null
        this.selectedMarker = null
        googleMap.clear()
        availableEtaItems.clear()
        availableMarkers.clear()
    }

    companion object {
        private val TRANSITION_TIME = 200
    }
}
