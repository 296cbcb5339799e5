/*
 * Function object passing onPickupClicked to the listener when one is assigned.
 */
package app.core

internal class RideEstimateView2Action7 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.listener?.onPickupClicked()
    }
}
