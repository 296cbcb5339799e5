/*
 * Keeps at most one pickup marker shown as selected when the user taps markers. Tapping an
 * unselected marker tells the optional adapter, redraws the previously selected marker in the
 * controller's list as unselected, redraws the tapped marker as selected and asks the controller
 * to draw a route to it. Each marker's tag holds its State name as a string, and every check here
 * compares against that tag.
 */
package app.core

import com.obvaria.asphalt.marker.State
import com.obvaria.asphalt.marker.getGoogleMapsPredefinedGateMarkerIcon
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.obrivia.app.R

class MarkerClickListener(
    private val controller: RideMapManager,
    private val selectedPointAdapter: PickUpPointsAdapter?
) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(selectedMarker: Marker): Boolean {
        val inactiveMarkerType = State.NOT_SELECTED.toString()
        // Tapping a marker that is already selected skips all of this, so it is neither redrawn
        // nor rerouted.
        if (selectedMarker.tag == inactiveMarkerType) {
            //Update the state of adapter data according to the marker selected
            selectedPointAdapter?.markerClick(selectedMarker.title)
            /**
             * Assuming that only one pickUp point can selected at a given time
             * therefore marker having DropoffTag is being searched and replaced
             **/
            for (marker in controller.markers) {
                if (marker.tag == State.SELECTED.toString()) {
                    marker.setIcon(
                        getGoogleMapsPredefinedGateMarkerIcon(
                            controller.activity.findViewById<View>(R.id.ride_activity_content_container) as ViewGroup,
                            marker.title,
                            State.NOT_SELECTED
                        )
                    )
                    // The tag is reset together with the icon, so a later tap on this marker
                    // counts as a new selection.
                    marker.tag = inactiveMarkerType
                    break
                }
            }
            selectedMarker.setIcon(
                getGoogleMapsPredefinedGateMarkerIcon(
                    controller.activity.findViewById<View>(R.id.ride_activity_content_container) as ViewGroup,
                    selectedMarker.title,
                    State.SELECTED
                )
            )
            selectedMarker.tag = State.SELECTED.toString()


            controller.drawRoute(selectedMarker.position)
            return true
        }
        // Returning true on both paths consumes the tap, so the map does not run its default
        // marker behaviour, such as showing an info window.
        return true
    }
}
