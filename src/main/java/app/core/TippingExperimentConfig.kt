/*
 * Gives tipping and post-booking settings backed by remote-config, segmentation and experiment
 * delegates. Every property except newSummaryFlowEnabled is read through its delegate;
 * newSummaryFlowEnabled is computed once, at construction.
 */
package app.core

class TippingExperimentConfig(
    private val remoteConfigDelegate: RemoteConfigDelegate,
    private val segmentationDelegate: SegmentationDelegate,
    private val litmus: LitmusClient
) {

    val tippingTitleExperiment: ExperimentResult by litmus.getExperiment("exp_tip_description")
    private val thankyouCardExpermient: ExperimentResult by litmus.getExperiment("exp_thankyou_card")

    val dfsPopUpThreshold: Long by
        remoteConfigDelegate.getLong("dfs_popup_frequency", 14400L)

    val dfsTipsJson: String by
        remoteConfigDelegate.getString("dfs_gopay_tips", "[]")

    val showTipsFirst: Boolean by
        remoteConfigDelegate.getBoolean("")

    val showTipsForCashBooking: Boolean by
        remoteConfigDelegate.getBoolean("cash_booking_tip_enabled")

    private val isFoodRedesignPostBookingFlowEnabled: Boolean by
        remoteConfigDelegate.getBoolean("food_post_booking_redesign_enabled")

    /**
     * Fixed when the object is built: true unless the user is in the old-summary-flow segment, and
     * later segment changes are not seen.
     */
    val newSummaryFlowEnabled = !segmentationDelegate.isSegmentEnabled("old-summary-flow")

    /**
     * Only a success outcome can return true, and only when enable_thankyou_card holds true; a
     * null or missing flag, a failure or any other outcome gives false.
     */
    fun isThankyouCardEnabled(): Boolean {
        return when (val outcome = thankyouCardExpermient.result) {
            is ExperimentResult.ExperimentOutcome.ExperimentSuccess -> {
                outcome.properties["enable_thankyou_card"] as Boolean? ?: false
            }
            is ExperimentResult.ExperimentOutcome.ExperimentFailure -> {
                false
            }
            else -> false
        }
    }

}
