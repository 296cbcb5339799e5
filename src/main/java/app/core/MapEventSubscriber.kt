/*
 * Turns map events into redraws or gesture changes on one RideRouteMapController for the order
 * status response it was given. Finished user drags redraw the managed queue route, and started
 * drags wipe the map and the route view. The two developer-move events each pass a pair of blocks
 * to RegexUtil.runIfElse. Any other event is ignored.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.asphalt.map.AsphaltMap.MapEvent
import rx.functions.Action1

class MapEventSubscriber internal constructor(
    private val controller: RideRouteMapController,
    private val response: OrderStatusResponse
) : Action1<MapEvent> {

    override fun call(next: MapEvent) {
        if (next is MapEvent.UserDragFinished) {
            controller.showManagedQueueLocation(response)
        } else if (next is MapEvent.UserDragStarted) {
            // Clearing at drag start is safe to undo, because the redraw on drag finish clears the
            // map and route view again before drawing.
            controller.googleMap.clear()
            controller.clearRouteView()
        } else if (next is MapEvent.DevMoveStarted) {
            // Both blocks turn scroll gestures off and differ only in whether zoom gestures are
            // on, so scrolling ends up off whichever block runs.
            RegexUtil.runIfElse(false, {
                 controller.googleMap.uiSettings.setZoomGesturesEnabled(true)
                 controller.googleMap.uiSettings.setScrollGesturesEnabled(false)
            }, {
                 controller.googleMap.uiSettings.setZoomGesturesEnabled(false)
                 controller.googleMap.uiSettings.setScrollGesturesEnabled(false)
            })
        } else if (next is MapEvent.DevMoveFinished) {
            RegexUtil.runIfElse(true, {
                 controller.googleMap.uiSettings.setZoomGesturesEnabled(true)
                 controller.googleMap.uiSettings.setScrollGesturesEnabled(false)
            }, {
                 controller.googleMap.uiSettings.setZoomGesturesEnabled(false)
                 controller.googleMap.uiSettings.setScrollGesturesEnabled(false)
            })

        }
    }
}
