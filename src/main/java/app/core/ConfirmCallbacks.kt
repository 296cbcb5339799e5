package app.core

/**
 * Results of the vehicle-type picker opened from the estimate screen: a new type replaces the
 * presenter's ride type and reloads the estimate; every outcome closes the picker flow.
 */
class ConfirmCallbacks(private val presenter: RideEstimatePresenter) : ConfirmFlow.Callbacks {
    override fun onDismissed() {
        presenter.clearConfirmFlow()
    }

    override fun onNoServiceTypesAvailable() {
        presenter.clearConfirmFlow()
    }

    override fun onServiceTypeSelected(serviceType: Int) {
        presenter.rideType = serviceType
        presenter.callbacks.onRideTypeChanged(serviceType)
        presenter.subscribeToEstimate()
        presenter.clearConfirmFlow()
    }
}
