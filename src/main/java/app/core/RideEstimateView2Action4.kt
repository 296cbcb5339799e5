/*
 * Function object forwarding a destination tap to the view's listener, if set.
 */
package app.core

internal class RideEstimateView2Action4 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.listener?.onDestinationClicked()
    }
}
