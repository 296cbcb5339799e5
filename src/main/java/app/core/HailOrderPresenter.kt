package app.core

import android.app.Activity
import android.support.v4.content.LocalBroadcastManager

class HailOrderPresenter(
    internal val activity: Activity,
    var orderStatusPoller: OrderStatusPoller,
    val hailDriverCardDisplayer: RideHailPanel,
    val pushNotificationReceiver: OrderStatusReceiver,
    val localBroadcastManager: LocalBroadcastManager,
    internal val callback: Callback) {

    /**
     * Receives the terminal order states so the host screen can move on once polling has stopped.
     */
    interface Callback {
        fun onPickupDone()
        fun onOrderCompleted()
        fun onCancelled()
    }
}
