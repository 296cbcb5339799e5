/*
 * Answers one feature toggle from a LitmusClient experiment. It uses the fallback when
 * byPassWhiteList is true and the result otherwise, with false as cata's default.
 */
package app.core

import javax.inject.Inject

class PayLaterEligibleNonKycToggle @Inject constructor(litmus: LitmusClient) : CardModule.AnalyticsTracker2 {

    private val experiment by litmus.getExperiment("exp_toggle_paylater_eligible_nonkyc")

    override fun isEnabled(byPassWhiteList: Boolean): Boolean =
        when (byPassWhiteList) {
            true -> experiment.getFallback()
            else -> experiment.getResult()
        }.cata("toggle_paylater_eligible_nonkyc", false)
}
