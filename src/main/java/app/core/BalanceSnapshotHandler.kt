/*
 * Handles a balance snapshot. A known point count goes to the presenter's contract first. A
 * response with a positive balance is then reported as loaded and sends two tracking events. A
 * missing response, or a balance that is null or not positive, shows the expiry tooltip instead.
 */
package app.core

class BalanceSnapshotHandler (
    private val presenter: PointsExpiryPresenter
) : (BalanceSnapshot) -> Unit {
    override fun invoke(snapshot: BalanceSnapshot) {
        // A value of -1 marks the point count as unknown, so setBalance is skipped.
        if (snapshot.points != -1L) {
            presenter.contract.setBalance(snapshot.points)
        }
        snapshot.response?.let {
            if (it.balance != null && it.balance!! > 0) {
                presenter.contract.onLoaded(it)
                presenter.tracker.trackPointsEvent (
                    "GPTS: Expiry Selected",
                    CoreAuthService.Session2(
                        presenter.source,
                        presenter.rewardsApi.prefs.getLong(presenter.rewardsApi.prefs.balance),
                        presenter.rewardsApi.prefs.getLong(presenter.rewardsApi.prefs.token),
                        it.balance!!,
                        it.expiryDate ?: ""
                    )
                )
                presenter.trackExpirySelected()
            } else {
                presenter.showExpiryTooltip()
            }
        } ?: presenter.showExpiryTooltip()
    }

}
