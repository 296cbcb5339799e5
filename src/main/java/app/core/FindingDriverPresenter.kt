/*
 * Holds the search card, loader and dialogs that the listener classes drive, plus host callbacks
 * for the driver-not-found and driver-cancelled outcomes.
 */
package app.core

class FindingDriverPresenter(
    internal val findingDriverCardDisplayer: SearchingDriverCard,
    internal val dimViewLoaderDisplayer: OrderListView.ActivityHolder,
    internal val driverNotFoundDialogDisplayer: DialogDisplayer,
    internal val cancelOrderFlow: CancelOrderFlow,
    internal val driverCancelledOrderDialogDisplayer: DriverCancelledOrderDialogDisplayer
) {

  /**
   * Must be assigned before any listener runs, because reading an unset lateinit property throws.
   */
  lateinit var callbacks: Callbacks

  interface Callbacks {
      fun onDriverNotFoundConfirmed()
      fun onDriverCancelledConfirmed()
  }

  internal fun dismissFindingDriverCard(f: () -> Unit) {
    findingDriverCardDisplayer.dismiss(f)
  }

  internal fun showFixedCard() = findingDriverCardDisplayer.show()
}
