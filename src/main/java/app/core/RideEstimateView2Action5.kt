/*
 * Function object that reports a pickup tap through the view's listener.
 */
package app.core

internal class RideEstimateView2Action5 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.listener?.onPickupClicked()
    }
}
