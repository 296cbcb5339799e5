package app.core

import com.obvaria.app.ridesendcommon.cancelationreason.CancelReason

/**
 * The cards and dialogs of the on-the-way screen: the trip card, the cancel flow, the loading
 * dialog, the edit-destination search and the trip and safety actions. What the user decides in
 * them reaches [listener].
 */
class OtwCardsController(
    val cardView: OtwCardDisplayer2,
    val cancelController: CancelOrderFlow,
    private val analyticsTracker: AnalyticsTracker2,
    val loadingDialog: LoadingDialog,
    val destinationSearchController: EditDestinationSearchDisplayer,
    val editHandler: OrderListView.DestinationEditHandler,
    val tripActionsController: TripActionsController,
    val safetyController: SafetyToolkitLauncher
) : CancelOrderFlow.Listener, EditDestinationSearchDisplayer.Callbacks2 {

    var listener: OtwCardListener? = null

    init {
        cancelController.listener = this
        destinationSearchController.callbacks = this
    }

    override fun onOrderCancelled(orderNumber: String, cancelReason: CancelReason) {
        listener?.onOrderCancelled()
    }

    override fun onDialogDismissed() {
    }

    // A destination picked in the search confirms the edit; switching to map picking changes it.
    override fun onAddressResolved(editDestinationData: EditDestinationData) {
        listener?.onDestinationSearched(editDestinationData)
    }

    override fun onSearchTypeChanged(editDestinationData: EditDestinationData) {
        listener?.onDestinationChanged(editDestinationData)
    }

    interface OtwCardListener {
        fun onDestinationChanged(editDestinationData: EditDestinationData)
        fun onDestinationSearched(editDestinationData: EditDestinationData)
        fun onOrderCancelled()
        fun onRetry()
        fun onRideDismissed()
        fun onOrderNumberChosen(orderNumber: String)
    }
}
