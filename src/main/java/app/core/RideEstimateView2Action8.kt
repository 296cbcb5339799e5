/*
 * Function object that calls retryEstimate, resetting the card to loading first.
 */
package app.core

internal class RideEstimateView2Action8 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.retryEstimate()
    }
}
