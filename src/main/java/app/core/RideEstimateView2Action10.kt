/*
 * Function object that applies the view's loading state, then reports onEstimateLoadStarted to any
 * listener.
 */
package app.core

internal class RideEstimateView2Action10 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.showLoading()
        view.listener?.onEstimateLoadStarted()
    }
}
