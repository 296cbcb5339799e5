/*
 * Handles the driver-cancelled dialog. Dismiss and confirm act the same way: each closes the
 * finding-driver card, then reports the cancellation and hides the dim loader.
 */
package app.core

internal class DriverCancelledDialogListener(private val presenter: FindingDriverPresenter) : DriverCancelledOrderDialogDisplayer.Callbacks {
  override fun onDismiss() {
    presenter.dismissFindingDriverCard{
      presenter.callbacks.onDriverCancelledConfirmed()
      presenter.dimViewLoaderDisplayer.show(false)
    }
  }

  override fun onConfirm() {
    presenter.dismissFindingDriverCard{
      presenter.callbacks.onDriverCancelledConfirmed()
      presenter.dimViewLoaderDisplayer.show(false)
    }
  }

}
