/*
 * Passes the confirm flow's outcomes to the ride estimate presenter. A chosen ride type is stored,
 * reported to the listener, analytics and card, and the fare is reloaded before the flow closes.
 */
package app.core

class ConfirmFlowListener internal constructor(
    private val presenter: RideEstimatePresenter
) : ConfirmFlow.Listener {

  override fun cancelled() {
    presenter.closeConfirmFlow()
  }

  override fun rideTypeSelected(rideType: Int) {
    // Later steps read presenter.rideType back after applyRideType, so they all see the value the
    // presenter now holds.
    presenter.rideType = rideType
    presenter.applyRideType()
    presenter.listener.onRideTypeChanged(presenter.rideType)
    presenter.analyticsTracker.trackRideTypeChanged(presenter.rideType)
    val view = presenter.estimateCardView
    view.rideType = presenter.rideType
    view.refreshRideType()
    presenter.estimateCardView.showFareLoading()
    presenter.subscribeToEstimate()
    presenter.closeConfirmFlow()
  }

  override fun pickupChangeRequested() {
    presenter.closeConfirmFlow()
    presenter.openPickupSearch()
  }
}
