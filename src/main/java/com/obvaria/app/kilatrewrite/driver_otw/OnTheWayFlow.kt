/*
 * Coordinates the stage where a driver is on the way. start wires callbacks into the
 * collaborators, enables the map's blue dot and interactions, shows the card, and begins
 * order-status polling and driver-details retrieval. Successful results go to SendChatFlow and to
 * the card or the response handler, and errors from both sources go to OtwPollingResponseHandler.
 * Each terminal outcome stops background work, clears the map, forwards once to the outer
 * Callbacks and then nulls them. The collaborator callbacks are installed only in start, while
 * onStart, onStop and onBackPress follow the activity's lifecycle.
 */
package com.obvaria.app.kilatrewrite.driver_otw

import android.app.Activity
import com.obvaria.app.kilatrewrite.api.DriverStatusResponse
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.driver_otw.chat.SendChatFlow
import com.obvaria.app.kilatrewrite.finding_driver.OrderStatusPoller
import com.obvaria.app.kilatrewrite.map.OtwMapper
import com.obvaria.app.kilatrewrite.utils.hideFullScreenLoader
import com.obvaria.app.kilatrewrite.utils.isFullScreenLoaderVisible
import com.obvaria.asphalt.toast.hideToast
import app.core.ApiError

/**
 * callbacks is a nullable var so it can be cleared after the first terminal event.
 */
internal class OnTheWayFlow(
        private val activity: Activity,
        private val orderStatusPoller: OrderStatusPoller,
        private val sendLiveTracking: SendLiveTracking,
        private val otwPollingResponseHandler: OtwPollingResponseHandler,
        private val cardAndDialogDisplayer: CardAndDialogDisplayer,
        private val driverDetailsRetriever: DriverDetailsRetriever,
        private val otwMapper: OtwMapper,
        private val sendChatFlow: SendChatFlow,
        private var callbacks: Callbacks? = null
) {

    internal fun start() {
        setupCallbacks()
        otwMapper.enableBlueDot(activity)
        otwMapper.enableMapInteractions()
        cardAndDialogDisplayer.showOtwCard()
        startPolling()
    }

    /**
     * Every terminal handler tears down before notifying and then sets callbacks to null, so a
     * repeated or late event is not forwarded a second time.
     */
    private fun setupCallbacks() {
        cardAndDialogDisplayer.callbacks = object : CardAndDialogDisplayer.Callbacks {
            override fun onOrderCancelled() {
                stopBackgroundTasksAndClearMap()
                callbacks?.onOrderCancelled()
                callbacks = null
            }

            // Retry reuses onStart, which restarts polling and live tracking and dismisses the
            // network error dialog.
            override fun onNetworkRetryClicked() {
                onStart()
            }
        }
        otwPollingResponseHandler.callbacks = object : OtwPollingResponseHandler.Callbacks {
            override fun onReblast(orderNumber: String) {
                stopBackgroundTasksAndClearMap()
                callbacks?.onReblast(orderNumber)
                callbacks = null
            }

            override fun onOrderCompleted(orderNumber: String) {
                stopBackgroundTasksAndClearMap()
                callbacks?.onOrderCompleted(orderNumber)
                callbacks = null
            }

            override fun onOrderRejected(orderNumber: String) {
                stopBackgroundTasksAndClearMap()
                callbacks?.onOrderRejected(orderNumber)
                callbacks = null
            }

            override fun onNoDriverFound(orderNumber: String) {
                stopBackgroundTasksAndClearMap()
                callbacks?.onNoDriverFound(orderNumber)
                callbacks = null
            }

            // A network error only shows the dialog; polling is not stopped here, and recovery
            // goes through the retry button.
            override fun onNetworkError() {
                cardAndDialogDisplayer.showNetworkErrorDialog()
            }
        }
        driverDetailsRetriever.callbacks = object : DriverDetailsRetriever.Callbacks {
            // Driver details go to the chat flow before the card, so chat has them by the time the
            // card is shown.
            override fun onSuccessfulResponseReceived(driverStatusResponse: DriverStatusResponse) {
                sendChatFlow.setDriverDetails(driverStatusResponse)
                cardAndDialogDisplayer.showDriverDetails(driverStatusResponse)
            }

            // Driver-detail errors take the same path as poll errors, so the handler decides the
            // outcome for both.
            override fun onErrorReceived(error: ApiError) {
                otwPollingResponseHandler.handleError(error)
            }
        }
        orderStatusPoller.callbacks = object : OrderStatusPoller.Callbacks {
            override fun onSuccessfulResponseReceived(orderStatusResponse: OrderStatusResponse) {
                sendChatFlow.setOrderDetails(orderStatusResponse)
                otwPollingResponseHandler.handleSuccess(orderStatusResponse)
            }

            override fun onErrorReceived(error: ApiError) {
                otwPollingResponseHandler.handleError(error)
            }
        }
    }

    /**
     * Unlike onStart, this neither starts live tracking nor dismisses the network dialog.
     */
    private fun startPolling() {
        orderStatusPoller.start()
        driverDetailsRetriever.onStart()
    }

    internal fun onStart() {
        orderStatusPoller.start()
        driverDetailsRetriever.onStart()
        sendLiveTracking.onStart()
        cardAndDialogDisplayer.dismissNetworkErrorDialog()
    }

    /**
     * Pauses work without teardown: live tracking gets onStop rather than finish, and the map is
     * left as is.
     */
    internal fun onStop() {
        orderStatusPoller.stop()
        driverDetailsRetriever.stop()
        sendLiveTracking.onStop()
    }

    /**
     * The card or its dialogs get the back press first. Only when they do not consume it is
     * everything torn down and the activity finished, without notifying the outer callbacks.
     */
    internal fun onBackPress() {
        if (!cardAndDialogDisplayer.onBackPress()) {
            stopBackgroundTasksAndClearMap()
            sendLiveTracking.finish()
            activity.finish()
        }
    }

    /**
     * Shared teardown for every exit path. The full-screen loader is hidden only if it is showing,
     * and live tracking is finished rather than merely stopped.
     */
    private fun stopBackgroundTasksAndClearMap() {
        if (isFullScreenLoaderVisible(activity)) {
            hideFullScreenLoader(activity)
        }
        otwMapper.clearMap()
        orderStatusPoller.stop()
        driverDetailsRetriever.stop()
        sendLiveTracking.finish()
        cardAndDialogDisplayer.dismissCancelOrderDialog()
        hideToast(activity)
    }

    interface Callbacks {

        fun onOrderCompleted(orderId: String)

        fun onOrderRejected(orderId: String)

        fun onOrderCancelled()

        fun onNoDriverFound(orderId: String)

        fun onReblast(orderId: String)
    }
}
