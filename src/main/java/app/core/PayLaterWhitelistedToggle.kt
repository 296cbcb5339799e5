/*
 * Answers the whitelisted toggle from a LitmusClient experiment. It reads the fallback when
 * byPassWhiteList is true and the result otherwise, and passes false to cata.
 */
package app.core

import javax.inject.Inject

class PayLaterWhitelistedToggle @Inject constructor(litmus: LitmusClient) : CardModule.AnalyticsTracker2 {

    private val experiment by litmus.getExperiment("exp_toggle_paylater_whitelisted")

    override fun isEnabled(byPassWhiteList: Boolean): Boolean =
        when (byPassWhiteList) {
            true -> experiment.getFallback()
            else -> experiment.getResult()
        }.cata("toggle_paylater_whitelisted", false)
}
