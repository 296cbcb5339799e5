/*
 * Function object that turns the view's retry button back on.
 */
package app.core

internal class RideEstimateView2Action15 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.retryButton.isEnabled = true
    }
}
