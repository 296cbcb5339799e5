package app.core

import com.obvaria.configs.litmusv2.ExperimentV2

class TippingExperimentConfig(
    private val remoteConfigDelegate: RemoteConfigDelegate,
    private val segmentationDelegate: SegmentationDelegate,
    private val litmus: LitmusClient
) {

    val tippingTitleExperiment: ExperimentV2 by litmus.getExperiment("exp_tip_description")
    private val thankyouCardExpermient: ExperimentV2 by litmus.getExperiment("exp_thankyou_card")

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

    val newSummaryFlowEnabled = !segmentationDelegate.isSegmentEnabled("old-summary-flow")

    fun isThankyouCardEnabled(): Boolean {
        return when (val outcome = thankyouCardExpermient.getOutcome()) {
            is ExperimentResult.ExperimentOutcome.ExperimentSuccess -> {
                outcome.params["enable_thankyou_card"] as Boolean? ?: false
            }
            is ExperimentResult.ExperimentOutcome.ExperimentFailure -> {
                false
            }
        }
    }

}
