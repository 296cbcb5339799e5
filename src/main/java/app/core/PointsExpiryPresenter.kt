package app.core

class PointsExpiryPresenter(
    internal val rewardsApi: PointsBalanceRepository,
    private val preference: PointsPreferences,
    internal val tracker: PointsEventTracker,
    internal val source: String?,
    internal val contract: WalletBalanceCallback
) {

    private val disposables: SubscriptionBag = SubscriptionBag()

    /**
     * onRetry is always called; onDismiss follows only while the "points_expiry_info_tool_tip"
     * tooltip is reported as not yet shown.
     */
    internal fun showExpiryTooltip() {
        contract.onRetry()
        if (!preference.isToolTipShown("points_expiry_info_tool_tip")) {
            contract.onDismiss()
        }
    }

    internal fun trackExpirySelected() {
        // No balance is known here, so -1 and an empty expiry date are sent
        tracker.trackPointsEvent (
            "GPTS: Expiry Selected",
            PointsProperty(source,
                rewardsApi.prefs.getLong(rewardsApi.prefs.balance),
                rewardsApi.prefs.getLong(rewardsApi.prefs.token),
                -1L,
                ""
            )
        )
        // The event above is sent either way; onError runs only while "points_expiry_tool_tip" is
        // not yet shown.
        if (!preference.isToolTipShown("points_expiry_tool_tip")) {
            contract.onError()
        }
    }

}
