/*
 * Attaches a fresh listener to the cancel-order flow, then shows the flow.
 */
package app.core

internal class CancelOrderFlowStarter(private val presenter: FindingDriverPresenter) : () -> Unit {
  override fun invoke() {
    presenter.cancelOrderFlow.listener = CancelOrderFlowListener(presenter)
    presenter.cancelOrderFlow.show()
  }
}
