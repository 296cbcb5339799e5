/*
 * Function object sending onOrderNowClicked without disabling the order button first.
 */
package app.core

internal class RideEstimateView2Action12 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.listener?.onOrderNowClicked()
    }
}
