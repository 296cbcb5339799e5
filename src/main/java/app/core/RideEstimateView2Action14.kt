/*
 * Function object re-enabling the retry button; no other view state changes.
 */
package app.core

internal class RideEstimateView2Action14 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.retryButton.isEnabled = true
    }
}
