/*
 * Drives the finding-driver screen. start installs three adapter classes as listeners on the
 * status poller, the polling response handler and the card presenter, registers the push receiver,
 * and begins polling. Poll results flow from the poller into FindingDriverController, and its
 * outcomes, along with the card's confirmations, are forwarded to the caller's
 * DriverSearchCallbacks.
 */
package app.core

import android.app.Activity
import android.content.IntentFilter
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.LocalBroadcastManager
import com.obvaria.app.ride.BackOrMenuButtonManager
import com.obvaria.app.ride.api.OrderStatusResponse
import afu.org.checkerframework.checker.regex.RegexUtil

class DriverSearchController(
    val activity: Activity,
    val fabMyLocation: FloatingActionButton,
    val findingDriverPollingResponseHandler: FindingDriverController,
    var orderStatusPoller: OrderStatusPoller2,
    val entryAnimator: FindingDriverAnimation,
    val cardAndDialogDisplayer: FindingDriverPresenter,
    val pushNotificationReceiver: OrderStatusReceiver,
    val localBroadcastManager: LocalBroadcastManager,
    private val backOrMenuButtonManager: BackOrMenuButtonManager,
    var callbacks: DriverSearchCallbacks?
) {

    /** Wires the handlers below to the poller, the card and the driver-found push, then starts polling. */
    fun start() {
        findingDriverPollingResponseHandler.listener = DriverSearchHandler(this)
        cardAndDialogDisplayer.callbacks = CardActionHandler(this)
        orderStatusPoller.listener = OrderStatusHandler(this)
        localBroadcastManager.registerReceiver(pushNotificationReceiver, IntentFilter("gojek_ride_driver_found_push_received"))
        // The listeners are assigned before polling begins so that the very first status response
        // already has a handler.
        orderStatusPoller.startPolling()
    }

    /** Polling runs only while the screen is visible; [resume] restarts it and [pause] stops it. */
    fun resume() = orderStatusPoller.startPolling()

    fun pause() {
        orderStatusPoller.subscription?.unsubscribe()
    }

    /**
     * An open cancel dialog takes the back press first; otherwise the search screen stops polling
     * and the activity closes.
     */
    fun onBackPressed() {
        // dismissActiveDialog returns true when it closed a dialog. Only when it returns false is
        // the screen torn down, which also unregisters the receiver added in start.
        if (!cardAndDialogDisplayer.cancelOrderFlow.dismissActiveDialog()) {
            orderStatusPoller.subscription?.unsubscribe()
            localBroadcastManager.unregisterReceiver(pushNotificationReceiver)
            entryAnimator.cancelAnimationSequence()
            activity.finish()
        }
    }

    interface DriverSearchCallbacks {
        fun onRetry()
        fun onDismissed()
        fun onOrderConfirmed(orderNumber: String)
        fun onCancelled()
    }

    /**
     * Each handler here reports one terminal outcome and then sets callbacks to null. As a result
     * only the first outcome reaches the caller, and later ones fall through the safe call.
     */
    class DriverSearchHandler(
        private var owner: DriverSearchController
    ) : FindingDriverController.FindingDriverListener {

        /**
         * The entry animation is cancelled before either outcome is reported.
         */
        override fun onDriverAssigned() {
            owner.entryAnimator.cancelAnimationSequence()
            owner.callbacks?.onDismissed()
            owner.callbacks = null
        }

        override fun onOrderCompleted(orderNumber: String) {
            owner.entryAnimator.cancelAnimationSequence()
            owner.callbacks?.onOrderConfirmed(orderNumber)
            owner.callbacks = null
        }
    }

    class CardActionHandler(
        private var owner: DriverSearchController
    ) : FindingDriverPresenter.Callbacks {
        /**
         * A confirmed driver cancellation maps to onRetry, while a confirmed driver-not-found maps
         * to onCancelled.
         */
        override fun onDriverCancelledConfirmed() {
            owner.callbacks?.onRetry()
            owner.callbacks = null
        }

        override fun onDriverNotFoundConfirmed() {
            owner.callbacks?.onCancelled()
            owner.callbacks = null
        }
    }

    /**
     * Invoked as a plain function: it shows the fixed card and switches the back/menu button to
     * its MENU type.
     */
    class MenuAction(private val owner: DriverSearchController) : () -> Unit {
        override fun invoke() {
            owner.cardAndDialogDisplayer.showFixedCard()
            owner.backOrMenuButtonManager.setButtonType(BackOrMenuButtonManager.Type.MENU)
        }
    }

    class OrderStatusHandler(private var owner: DriverSearchController) : OrderStatusPoller2.OrderStatusListener {
        override fun onOrderStatus(orderStatusResponse: OrderStatusResponse) = owner.findingDriverPollingResponseHandler.onOrderStatusChanged(
            orderStatusResponse.orderNumber, orderStatusResponse.orderStatus
        )

        /**
         * Only ApiError.Empty shows a toast; any other error returns without action.
         */
        override fun onError(error: ApiError) = owner.findingDriverPollingResponseHandler.let {
            if (error is ApiError.Empty) {
                RegexUtil.showSomethingWentWrongToast(owner.activity)
            }
        }
    }
}
