/*
 * Function object that notifies the listener of an order, without button changes.
 */
package app.core

internal class RideEstimateView2Action18 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.listener?.onOrderNowClicked()
    }
}
