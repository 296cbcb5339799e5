package app.core

class PointsExpiryPresenter(
    internal val rewardsApi: PointsBalanceRepository,
    internal val preference: PointsPreferences,
    internal val tracker: PointsEventTracker,
    internal val source: String?,
    internal val contract: WalletBalanceCallback
) {

    private val disposables: SubscriptionBag = SubscriptionBag()

    /**
     * Loads the balances; an error with no server message is shown as a network error, one with a
     * title or message as a server error.
     */
    internal fun fetchBalance() {
        rewardsApi.fetchBalance(BalanceSnapshotHandler(this)) { title, message ->
            if (title.isNullOrEmpty() && message.isNullOrEmpty()) contract.networkError() else contract.serverError()
        }
    }

    /**
     * onRetry is always called; onDismiss follows only while the "points_expiry_info_tool_tip"
     * tooltip is reported as not yet shown.
     */
    internal fun showExpiryTooltip() {
        contract.onRetry()
        if (!preference.isToolTipShown("points_expiry_info_tool_tip")) {
            contract.showMoreInfoToolTip()
        }
    }

    internal fun trackExpirySelected() {
        // No balance is known here, so -1 and an empty expiry date are sent
        tracker.trackPointsEvent (
            "GPTS: Expiry Selected",
            CoreAuthService.Session2(source,
                rewardsApi.prefs.getLong(rewardsApi.prefs.balance),
                rewardsApi.prefs.getLong(rewardsApi.prefs.token),
                -1L,
                ""
            )
        )
        // The event above is sent either way; onError runs only while "points_expiry_tool_tip" is
        // not yet shown.
        if (!preference.isToolTipShown("points_expiry_tool_tip")) {
            contract.showOnBoardingToolTip()
        }
    }

}
