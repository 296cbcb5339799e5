/*
 * Stops the active hail flow's order status polling, then dismisses its driver snap card; it does
 * nothing when there is no hail flow.
 */
package app.core

class CancelPendingAction(private val rideScreenManager: RideScreenManager) : Function0<Unit> {

    override fun invoke() {
        rideScreenManager.hailFlow?.let {
            it.orderStatusPoller.subscription?.unsubscribe()

            it.hailDriverCardDisplayer.also {
                // Cleanup runs in the dismiss callback, after dismissal finishes; both !! throw if
                // the card helper or its hail card displayer is null.
                it.snapCard.dismiss {
                    val snapCard1 = it.snapCard
                    val hailCardDisplayer1 = snapCard1.cardViewHelper!!.hailCardDisplayer
                    hailCardDisplayer1!!.interaction = null
                    hailCardDisplayer1.isCardDismissed = true
                    snapCard1.destroy()
                }
            }
        }
    }
}
