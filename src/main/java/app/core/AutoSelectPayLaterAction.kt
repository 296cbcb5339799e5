/*
 * A no-argument callback that runs the presenter's pay-later auto-selection.
 */
package app.core

class AutoSelectPayLaterAction(private val presenter: PaymentOptionsPresenter) :
  Function0<Unit> {
  override fun invoke() {
    presenter.autoSelectPayLater()
  }
}
