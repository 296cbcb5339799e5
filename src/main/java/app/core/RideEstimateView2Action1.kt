/*
 * Function object that retries the estimate through the view's retryEstimate.
 */
package app.core

internal class RideEstimateView2Action1 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.retryEstimate()
    }
}
