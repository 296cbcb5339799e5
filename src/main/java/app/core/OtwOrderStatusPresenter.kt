/*
 * Drives the on-the-way ride screen from order-status polling. start makes this presenter the
 * listener of the poller, the flow handler and the cards controller, then begins polling. Each
 * polled response feeds the flow handler's status subject, the driver contact state, analytics, a
 * status-specific handler and live tracking. Every user outcome first tears down screen state
 * through clearState, then tells the OtwListener once and drops it.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.view.View
import com.obvaria.app.ride.BackOrMenuButtonManager
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.orderstatus.OrderStatus
import com.obvaria.app.ride.orderstatus.OrderStatus.*
import com.obrivia.app.R

class OtwOrderStatusPresenter(
    val activity: Activity,
    val orderStatusPoller: OrderStatusPoller2,
    val tripTrackerDelegator: TrackingModeController,
    val otwPollingResponseHandler: OtwFlowHandler,
    val cardAndDialogDisplayer: OtwCardsController,
    val otwMapper: OtwMapper2,
    val backOrMenuButtonManager: BackOrMenuButtonManager,
    private var listener: OtwListener?) : OtwCardsController.OtwCardListener, OtwFlowHandler.Listener, OrderStatusPoller2.OrderStatusListener {

    /** Starts polling with this presenter listening to the poller and the flow handler. */
    fun start() {
        // Listeners are assigned before polling starts, so responses from the first poll are
        // delivered here.
        orderStatusPoller.listener = this
        otwPollingResponseHandler.listener = this
        cardAndDialogDisplayer.listener = this
        orderStatusPoller.startPolling()
    }

    /** Polling runs only while the screen is visible; [resume] restarts it and [pause] stops it. */
    fun resume() = orderStatusPoller.startPolling()

    fun pause() {
        // The subscription is nullable, so calling pause before any polling has started does
        // nothing; listeners stay assigned, so resume only needs to restart polling.
        orderStatusPoller.subscription?.unsubscribe()
    }

    /** Back on the on-the-way screen leaves the ride screen; the order goes on without it. */
    fun onBackPressed() = activity.finish()

    /**
     * Removes the full-screen loader only if its root view is on screen, wipes everything drawn on
     * the map, then stops polling and live tracking and detaches the card. liveTrackingListener
     * must already be set, or the !! throws a NullPointerException.
     */
    fun clearState() {
        if (activity.findViewById<View>(R.id.full_screen_loader_root) != null) {
            afu.plume.RegexUtil.removeFullScreenLoader(activity)
        }

        otwMapper.googleMap.clear()

        orderStatusPoller.subscription?.unsubscribe()
        tripTrackerDelegator.liveTrackingListener!!.stop()

        cardAndDialogDisplayer.cardView.onDetached(null)
    }

    /**
     * All six outcome callbacks follow the same order: clear state, forward to the listener, then
     * null it. A destination change is forwarded as onEditCancelled.
     */
    override fun onDestinationChanged(editDestinationData: EditDestinationData) {
        clearState()

        listener?.onEditCancelled(editDestinationData)
        // The listener is set only in the constructor, so nulling it here means at most one
        // outcome is ever reported; later outcomes only clear state again.
        listener = null
    }

    override fun onDestinationSearched(editDestinationData: EditDestinationData) {
        clearState()

        listener?.onEditConfirmed(editDestinationData)
        listener = null
    }

    override fun onOrderCancelled() {
        clearState()

        listener?.onCancelled()
        listener = null
    }

    override fun onRetry() {
        clearState()

        listener?.onRetryRequested()
        listener = null
    }

    override fun onRideDismissed() {
        clearState()

        listener?.onDismissed()
        listener = null
    }

    override fun onOrderNumberChosen(orderNumber: String) {
        clearState()

        listener?.onOrderNumberSet(orderNumber)
        listener = null
    }

    // Dialog actions raised through the flow handler: the primary one (e.g. "try again" after the
    // driver was not found) retries, the secondary one closes the ride, and a finished order opens
    // under its number.
    override fun onPrimaryAction() = onRetry()

    override fun onSecondaryAction() = onRideDismissed()

    override fun onOrderAction(orderNumber: String) = onOrderNumberChosen(orderNumber)

    override fun onOrderStatus(orderStatusResponse: OrderStatusResponse) {
        with(otwPollingResponseHandler) {
            waveDisplayer.orderStatusSubject.onNext(orderStatusResponse)

            // True when the stored order differs in order number or driver id, including when no
            // order is stored yet. For example, stored order A with driver 7 and a response for
            // order A with driver 9 gives true, so the contact buttons are bound again for driver
            // 9.
            val isDriverNotSet = otwCommunicationHandler.currentOrder?.orderNumber != orderStatusResponse.orderNumber
                    || otwCommunicationHandler.currentOrder?.driverId != orderStatusResponse.driverId
            if (isDriverNotSet
                    && orderStatusResponse.driverId != null
                    && OtwCommunicationHandler.isDriverEnRoute(orderStatusResponse)) {

                with(otwCommunicationHandler) {
                    // Masked services store a copy with an empty phone, so chat can bind without
                    // the real number. The masked number is then observed with the activity as
                    // lifecycle owner, which requires the activity to implement LifecycleOwner; if
                    // no observable is returned, nothing is observed.
                    if (anonymizationComponent.isMaskingServiceType(orderStatusResponse.serviceType)) {
                        currentOrder = orderStatusResponse.copy(driverPhone = "")

                        rideChatFlow.bindConversationButton(currentOrder!!) // activate rideChatFlow without phone number

                        anonymizationComponent
                                .getMaskedPhoneNumber(orderStatusResponse.orderNumber, orderStatusResponse.driverId.toString())
                                ?.observe(activity as LifecycleOwner, MaskedPhoneObserver(otwCommunicationHandler))
                    } else {
                        // Unmasked services keep the real phone, so the call button is enabled at
                        // once.
                        currentOrder = orderStatusResponse
                        rideChatFlow.bindConversationButton(orderStatusResponse)
                        rideCallFlow.callOtwButton.enable()
                    }
                    rideCallFlow.listener = this
                    rideChatFlow.callbacks = this
                }
            } else if (!OtwCommunicationHandler.isDriverEnRoute(orderStatusResponse) &&
                    otwCommunicationHandler.currentOrder?.orderNumber != null &&
                    otwCommunicationHandler.currentOrder?.driverId != null) {
                with(otwCommunicationHandler) {
                    // Once the driver is no longer en route, the masked number for the stored
                    // order and driver is cleared and the order is forgotten, so a later en-route
                    // response runs the binding again.
                    anonymizationComponent.clearMaskedPhoneNumber(currentOrder?.orderNumber!!, currentOrder?.driverId.toString())
                    currentOrder = null
                }
            }
            // The response must carry at least one address, or indexing throws.
            analyticsTracker.collectOrderAnalytics(
                    orderStatusResponse.addresses[0],
                    OrderStatus.fromCode(orderStatusResponse.orderStatus),
                    orderStatusResponse.orderNumber)
            val orderStatus = orderStatusResponse.orderStatus
            // Dispatches on the raw status code. Assigned and arrived share one handler, a
            // non-reblast search only logs, and any other code throws out of onOrderStatus.
            when (orderStatus) {
                SEARCHING_DRIVER.value -> {
                    if (orderStatusResponse.isReblast)
                        onSearchingDriver()
                    else
                        logE("Cannot be in OTW flow when Status is SEARCHING_DRIVER and is not reblast")
                }
                DRIVER_NOT_FOUND.value -> {
                    onDriverNotFound()
                }
                CANCELED.value -> {
                    if (orderStatusResponse.isReblast)
                        onDriverCancelledForReblast()
                    else
                        onDriverCancelled()
                }
                DRIVER_ASSIGNED.value, DRIVER_ARRIVED.value -> {
                    onDriverAssigned(orderStatusResponse)
                }
                PICKUP_DONE.value -> {
                    onDriverOnTrip(orderStatusResponse)
                }
                ORDER_COMPLETED.value -> {
                    onOrderCompleted(orderStatusResponse)
                }
                else -> {
                    throw IllegalStateException("App should not be in OTW flow when value booking is ${orderStatusResponse.orderStatus}")
                }
            }

            // A reblast search has no driver to follow, so live tracking stops; every other
            // response, including a non-reblast search, updates tracking.
            if (orderStatusResponse.isReblast && orderStatusResponse.orderStatus == SEARCHING_DRIVER.value) {
                tripTrackerDelegator.liveTrackingListener!!.stop()
            } else {
                tripTrackerDelegator.liveTrackingListener!!.update(orderStatusResponse)
            }
        }
    }

    /**
     * Only an empty error shows a toast; all other errors are ignored here.
     */
    override fun onError(error: ApiError) {
        with(otwPollingResponseHandler) {
            when (error) {
                is ApiError.Empty -> RegexUtil.showSomethingWentWrongToast(activity)
                else -> Unit
            }
        }
    }

    /**
     * Receives at most one of these calls per presenter, after the screen state has already been
     * cleared.
     */
    interface OtwListener {
        fun onDismissed()
        fun onRetryRequested()
        fun onEditCancelled(editDestinationData: EditDestinationData)
        fun onEditConfirmed(editDestinationData: EditDestinationData)
        fun onOrderNumberSet(orderNumber: String)
        fun onCancelled()
    }
}
