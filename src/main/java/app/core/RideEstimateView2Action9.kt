/*
 * Function object triggering retryEstimate: loading state, then onRetryClicked on the listener.
 */
package app.core

internal class RideEstimateView2Action9 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.retryEstimate()
    }
}
