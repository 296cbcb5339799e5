package app.core

/**
 * Run once journeys have loaded for a deep link naming one journey: opens that journey, or
 * dismisses when it is not in the response.
 */
class JourneyHomePresenterCallback(
    private val presenter: JourneyHomePresenter,
    private val journeyId: String
) : () -> Unit {
  override fun invoke() {
    presenter.showJourneyById(journeyId)
  }
}
