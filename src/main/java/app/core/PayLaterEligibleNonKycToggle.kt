package app.core

import javax.inject.Inject

/**
 * Defaults to off when the experiment gives no usable value.
 */
class PayLaterEligibleNonKycToggle @Inject constructor(litmus: Litmus) : AnalyticsTracker {

    private val experiment by litmus.getExperiment("exp_toggle_paylater_eligible_nonkyc")

    /**
     * Passing true reads the whitelisted label instead of the regular one.
     */
    override fun isEnabled(byPassWhiteList: Boolean): Boolean =
        when (byPassWhiteList) {
            true -> experiment.getWhiteListedLabel()
            else -> experiment.getLabel()
        }.cata("toggle_paylater_eligible_nonkyc", false)
}
