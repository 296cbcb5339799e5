/*
 * Function object that sets the view's retry button enabled again.
 */
package app.core

internal class RideEstimateView2Action13 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.retryButton.isEnabled = true
    }
}
