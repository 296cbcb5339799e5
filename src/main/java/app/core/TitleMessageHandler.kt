/*
 * Hides the contract's progress when both the title and the message are non-empty, and shows it in
 * every other case.
 */
package app.core

class TitleMessageHandler (
    private val presenter: PointsExpiryPresenter
) : (String, String) -> Unit {
    override fun invoke(title: String, message: String) {
        if (message.isNotEmpty() && title.isNotEmpty()) {
            presenter.contract.hideProgress()
        } else {
            presenter.contract.showProgress()
        }
    }
}
