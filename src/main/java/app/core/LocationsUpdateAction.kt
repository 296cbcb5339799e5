/*
 * Delivers each non-empty locations response to the presenter: the locations redraw the route on
 * liveTracking, then the response's eta goes to updateEta.
 */
package app.core

import com.obvaria.app.ride.api.DriverLocations
import rx.functions.Action1

internal class LocationsUpdateAction(private val presenter: LiveTrackingPresenter) : Action1<DriverLocations> {
    override fun call(response: DriverLocations) {
        val routeLocations = response.locations
        presenter.liveTracking.updateRouteLocations(routeLocations)
        presenter.updateEta(response.eta)
    }
}
