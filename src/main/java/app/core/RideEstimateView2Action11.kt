/*
 * Function object that only re-enables the view's retry button, nothing more.
 */
package app.core

internal class RideEstimateView2Action11 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.retryButton.isEnabled = true
    }
}
