/*
 * Function object reporting an accepted hail to the view's listener, if set.
 */
package app.core

internal class RideEstimateView2Action19 internal constructor(private val view: app.core.RideEstimateView2) : (() -> kotlin.Unit) {

    override fun invoke() {
        view.listener?.onHailAccepted()
    }
}
