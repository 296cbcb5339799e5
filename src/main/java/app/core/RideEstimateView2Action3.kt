/*
 * Function object forwarding a pickup tap to the listener, if one exists.
 */
package app.core

internal class RideEstimateView2Action3 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.listener?.onPickupClicked()
    }
}
