/*
 * Starts order-status polling and registers a local broadcast receiver for a driver-found push.
 * When a poll response carries pickup done, completed or cancelled, it calls the matching Callback
 * method and then tears down: the poll subscription is cancelled and the receiver is unregistered.
 * onBackPressed runs the same teardown and then finishes the activity.
 */
package app.core

import android.app.Activity
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.orderstatus.OrderStatus

class HailOrderPresenter(
    internal val activity: Activity,
    var orderStatusPoller: OrderStatusPoller2,
    val hailDriverCardDisplayer: RideHailPanel,
    val pushNotificationReceiver: OrderStatusReceiver,
    val localBroadcastManager: LocalBroadcastManager,
    internal val callback: Callback) {

    /** Polls the order and hands each terminal state to [callback] once. */
    fun start() {
        // The listener is assigned before startPolling below, so no response arrives while the
        // poller has no listener.
        orderStatusPoller.listener = object : OrderStatusPoller2.OrderStatusListener {
            override fun onOrderStatus(orderStatusResponse: OrderStatusResponse) {
                // Any other status returns at once, so polling keeps running and the receiver
                // stays registered until a terminal status arrives.
                when (orderStatusResponse.orderStatus) {
                    OrderStatus.PICKUP_DONE.value -> callback.onPickupDone()
                    OrderStatus.ORDER_COMPLETED.value -> callback.onOrderCompleted()
                    OrderStatus.CANCELED.value -> callback.onCancelled()
                    else -> return
                }
                // The subscription may be null, in which case only the receiver is unregistered.
                orderStatusPoller.subscription?.unsubscribe()
                localBroadcastManager.unregisterReceiver(pushNotificationReceiver)
            }

            // Poll errors are ignored here, with no teardown and no callback.
            override fun onError(apiError: ApiError) {}
        }
        localBroadcastManager.registerReceiver(pushNotificationReceiver, IntentFilter("gojek_ride_driver_found_push_received"))
        orderStatusPoller.startPolling()
    }

    /** The hail card has no earlier screen: back stops polling and leaves the ride screen. */
    fun onBackPressed() {
        orderStatusPoller.subscription?.unsubscribe()
        localBroadcastManager.unregisterReceiver(pushNotificationReceiver)
        activity.finish()
    }

    /**
     * Has one method for each terminal status matched in start, and start calls it before
     * teardown.
     */
    interface Callback {
        fun onPickupDone()
        fun onOrderCompleted()
        fun onCancelled()
    }
}
