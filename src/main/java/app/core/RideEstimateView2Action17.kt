/*
 * Function object that makes the view's retry button tappable again.
 */
package app.core

internal class RideEstimateView2Action17 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.retryButton.isEnabled = true
    }
}
