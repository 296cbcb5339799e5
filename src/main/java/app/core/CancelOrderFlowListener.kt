/*
 * Handles the outcomes of the cancel-order flow for the finding-driver presenter, driving its
 * card, loader and callbacks.
 */
package app.core

import com.obvaria.app.ridesendcommon.cancelationreason.CancelReason

internal class CancelOrderFlowListener(private val presenter: FindingDriverPresenter) : CancelOrderFlow.Listener {
  override fun onOrderCancelled(orderNumber: String, cancelReason: CancelReason) {
    presenter.dimViewLoaderDisplayer.show(false)
    // The host callback is passed to the card's dismiss call as its block.
    presenter.dismissFindingDriverCard {
      presenter.callbacks.onDriverCancelledConfirmed()
    }
  }

  /**
   * Re-enables the card's cancel button when the dialog is dismissed.
   */
  override fun onDialogDismissed() {
    presenter.findingDriverCardDisplayer.cancelOrderButton.isEnabled = true
  }
}
