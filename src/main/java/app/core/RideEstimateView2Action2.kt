/*
 * Function object that shows loading and asks the listener to retry.
 */
package app.core

internal class RideEstimateView2Action2 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.retryEstimate()
    }
}
