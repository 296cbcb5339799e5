/*
 * Handles the driver-not-found dialog. Dismiss and confirm act alike: each closes the
 * finding-driver card, then reports not-found and hides the dim loader.
 */
package app.core

internal class DriverNotFoundDialogListener(private val presenter: FindingDriverPresenter) : DialogDisplayer.Callbacks {
  override fun onDismiss() {
    presenter.dismissFindingDriverCard {
      presenter.callbacks.onDriverNotFoundConfirmed()
      presenter.dimViewLoaderDisplayer.show(false)
    }
  }

  override fun onConfirm() {
    presenter.dismissFindingDriverCard{
      presenter.callbacks.onDriverNotFoundConfirmed()
      presenter.dimViewLoaderDisplayer.show(false)
    }
  }

}
