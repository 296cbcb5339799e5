/*
 * Handles the map-based destination picker's results for the ride estimate presenter. A confirmed
 * destination replaces the current one and restarts searching. Cancelling restores the previous
 * route, or the searching state when no estimate exists.
 */
package app.core

import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow

class DestinationMapFlowListener internal constructor(
    private val presenter: RideEstimatePresenter
) : SelectViaMapFlow.Listener {

  override fun destinationConfirmed(destination: DestinationLocation) {
    presenter.clearDestinationMapFlow()
    presenter.destination = destination
    presenter.callbacks.onDestinationChanged(destination)
    val view = presenter.estimateView
    view.destination = destination
    presenter.estimateView.showSearching()
  }

  override fun pickupConfirmed(pickup: PickupLocation) {
    // This listener only picks destinations, so a pickup confirmation always throws.
    throw IllegalAccessException("Cannot confirm pickUp for in destination flow")
  }

  override fun cancelled() {
    presenter.clearDestinationMapFlow()
    val estimate = presenter.estimate
    if (estimate != null) {
      presenter.estimateView.showEstimateRoute(estimate)
    } else {
      presenter.estimateView.showSearching()
    }
  }
}
