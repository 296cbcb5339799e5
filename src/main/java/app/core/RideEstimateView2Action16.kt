/*
 * Function object forwarding an order request to the listener, if set.
 */
package app.core

internal class RideEstimateView2Action16 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.listener?.onOrderNowClicked()
    }
}
