/*
 * Handles the pickup map flow. A confirmed pickup is stored, reported and shown as searching, and
 * a cancel restores the last route or the searching state.
 */
package app.core

import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow

class SelectViaMapListener(private val presenter: RideEstimatePresenter) : SelectViaMapFlow.Listener {
    override fun pickupConfirmed(pickup: PickupLocation) {
        presenter.clearPickupMapFlow()
        presenter.pickup = pickup
        presenter.callbacks.onPickupChanged(pickup)
        presenter.estimateView.pickup = pickup
        presenter.estimateView.showSearching()
    }

    override fun destinationConfirmed(destination: DestinationLocation) {
        // Only pickups are confirmed through this listener, so a destination confirmation throws.
        throw IllegalAccessException("Cannot confirm destination for in pickUp flow")
    }

    override fun cancelled() {
        presenter.clearPickupMapFlow()
        // The estimate is copied to a local so the null check covers the call below; with no
        // estimate yet, there is no route to redraw.
        val estimates = presenter.estimate
        if (estimates != null) {
            presenter.estimateView.showEstimateRoute(estimates)
        } else {
            presenter.estimateView.showSearching()
        }
    }
}
