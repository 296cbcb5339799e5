/*
 * Answers the hometile toggle from a LitmusClient experiment. It reads the fallback when
 * byPassWhiteList is true and the result otherwise, and passes false to cata.
 */
package app.core

import javax.inject.Inject

class PayLaterHometileToggle @Inject constructor(litmus: LitmusClient) : CardModule.AnalyticsTracker2 {

    private val experiment by litmus.getExperiment("exp_feature_paylater_hometile")

    override fun isEnabled(byPassWhiteList: Boolean): Boolean =
        when (byPassWhiteList) {
            true -> experiment.getFallback()
            else -> experiment.getResult()
        }.cata("toggle_paylater_hometile_enabled", false)
}
