/*
 * Deferred action that shows one fixed journey through the presenter when invoked.
 */
package app.core

class JourneyIdAction(
  private val presenter: JourneyHomePresenter,
  private val journeyId: String
) : () -> Unit {
  override fun invoke() {
    presenter.showJourneyById(journeyId)
  }
}
