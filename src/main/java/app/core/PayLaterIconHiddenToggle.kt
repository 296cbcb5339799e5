/*
 * Answers whether the pay-later icon is hidden, choosing the experiment's fallback or result by
 * byPassWhiteList.
 */
package app.core

import javax.inject.Inject

class PayLaterIconHiddenToggle @Inject constructor(litmus: LitmusClient) : CardModule.AnalyticsTracker2 {

    private val experiment by litmus.getExperiment("exp_toggle_paylater_icon_hidden")

    override fun isEnabled(byPassWhiteList: Boolean): Boolean =
        !when (byPassWhiteList) {
            true -> experiment.getFallback()
            else -> experiment.getResult()
        }.cata("toggle_paylater_icon_hidden", true)
}
