/*
 * Runs the screen shown while a driver is being searched for. start wires the callbacks, hides the
 * my-location button, shows the finding-driver card once the entry animation finishes, and then
 * begins polling the order status. Each poll response goes to InstantFindingDriverResponseHandler.
 * The outcomes from that handler and from the card and dialog displayer are sent on to this
 * class's callbacks. The field is cleared after the first outcome, so only one outcome ever
 * reaches the outer listener.
 */
package com.obvaria.app.kilatrewrite.finding_driver.instant

import android.app.Activity
import android.support.design.widget.FloatingActionButton
import app.core.ApiError
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.finding_driver.OrderStatusPoller
import com.obvaria.asphalt.toast.hideToast
import com.google.android.gms.maps.model.LatLng

class InstantFindingDriverFlow(
    private val activity: Activity,
    private val fabMyLocation: FloatingActionButton,
    private val instantFindingDriverResponseHandler: InstantFindingDriverResponseHandler,
    private var orderStatusPoller: OrderStatusPoller,
    private val entryAnimator: EntryAnimator,
    private val instantCardAndDialogDisplayer: InstantCardAndDialogDisplayer,
    var callbacks: Callbacks? = null
) {

    /**
     * Callbacks are wired before the poller starts, so no response can arrive while the handler
     * still has no listener.
     */
    internal fun start() {
        setupCallbacks()
        fabMyLocation.hide()
        // The card shows only when the animation completes, so an outcome that cancels the
        // animation first may mean the card never appears.
        entryAnimator.play {
            instantCardAndDialogDisplayer.showFindingDriverCard()
        }
        startPolling()
    }

    private fun setupCallbacks() {
        instantCardAndDialogDisplayer.callbacks = object : InstantCardAndDialogDisplayer.Callbacks  {

            override fun onOrderCancelled() {
                callbacks?.onOrderCancelled()
                // Setting the field to null makes this the last outcome forwarded, and any later
                // event is dropped by the safe call.
                callbacks = null
            }

            override fun onDriverNotFound() {
                callbacks?.onDriverNotFound()
                callbacks = null
            }
        }

        instantFindingDriverResponseHandler.callbacks = object : InstantFindingDriverResponseHandler.Callbacks {


            override fun onOrderCompleted(orderNumber: String) {
                entryAnimator.cancel()
                callbacks?.onOrderCompleted(orderNumber)
                callbacks = null
            }


            override fun onDriverFound(pickupLatLng: LatLng, pickupAddress: String) {
                entryAnimator.cancel()
                callbacks?.onDriverFound(pickupLatLng, pickupAddress)
                callbacks = null
            }
        }
    }

    private fun startPolling() {
        // Poll results are only relayed here; all decisions about status values are made by the
        // response handler.
        orderStatusPoller.callbacks = object : OrderStatusPoller.Callbacks {

            override fun onSuccessfulResponseReceived(bookingStatusResponse: OrderStatusResponse) {
                instantFindingDriverResponseHandler.handleSuccess(bookingStatusResponse)
            }

            override fun onErrorReceived(error: ApiError) {
                instantFindingDriverResponseHandler.handleError(error)
            }
        }

        orderStatusPoller.start()
    }

    internal fun onBackPress() {
        // The displayer returns false when it did not consume the press, for example when no
        // dialog is open. Only then is the whole screen torn down, which also removes any error
        // toast left up by the response handler.
        if (!instantCardAndDialogDisplayer.onBackPress()) {
            orderStatusPoller.stop()
            hideToast(activity)
            entryAnimator.cancel()
            activity.finish()
        }
    }

    /**
     * Polling follows the Activity's started state, and the poller callbacks set in startPolling
     * stay in place across stop and restart.
     */
    internal fun onStart() = orderStatusPoller.start()

    internal fun onStop() = orderStatusPoller.stop()

    /**
     * This listener receives at most one of these calls, because the flow nulls its reference
     * after forwarding any of them.
     */
    interface Callbacks {

        fun onDriverNotFound()

        fun onOrderCancelled()

        fun onOrderCompleted(orderId: String)

        fun onDriverFound(driverLatLng: LatLng, driverAddress: String)
    }
}
