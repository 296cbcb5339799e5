/*
 * Function object that reports a destination tap through the view's listener.
 */
package app.core

internal class RideEstimateView2Action6 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.listener?.onDestinationClicked()
    }
}
