/*
 * Handles order-status codes during the finding-driver flow. Codes that mean the search is still
 * running are ignored. Every other handled code unsubscribes the status poller and dismisses the
 * cancel-order flow. After that it removes the dimmed loading view, then shows a dialog or
 * notifies the listener. For assigned, completed and cancelled orders, that last step waits until
 * the finding-driver card's dismissal completes.
 */
package app.core

import android.app.Activity
import android.view.ViewGroup
import com.obvaria.app.ride.orderstatus.OrderStatus.*
import com.obrivia.app.R

class FindingDriverController(
    private val activity: Activity,
    private val orderStatusPoller: OrderStatusPoller2,
    private val cardAndDialogDisplayer: FindingDriverPresenter,
    private val dimViewLoaderDisplayer: OrderListView.ActivityHolder
) {

    /**
     * Exposed as a plain public field for Java callers. While it is null, the assigned and
     * completed outcomes notify nobody.
     */
    @JvmField
    var listener: FindingDriverListener? = null

    interface FindingDriverListener {
        fun onOrderCompleted(orderNumber: String)

        fun onDriverAssigned()
    }

    /** The order's search time ran out: handled like a driver-not-found status. */
    fun onOrderExpired(orderNumber: String) = onOrderStatusChanged(orderNumber, DRIVER_NOT_FOUND.value)

    /**
     * Any status outside the handled codes throws IllegalStateException.
     */
    fun onOrderStatusChanged(orderNumber: String, orderStatus: Int) {
        // Searching and bid-sent statuses leave the poller running and the UI unchanged.
        if (orderStatus == SEARCHING_DRIVER.value || orderStatus == BID_SENT.value) return
        // Driver not found skips the finding-driver card dismissal. The dim view is removed and
        // the dialog shown directly in the cancel-flow's dismiss callback.
        if (orderStatus == DRIVER_NOT_FOUND.value) {
            orderStatusPoller.subscription?.unsubscribe()
            cardAndDialogDisplayer.cancelOrderFlow.dismiss {
                dimViewLoaderDisplayer.activity.findViewById<ViewGroup>(R.id.ride_activity_content_container)
                    .removeView(dimViewLoaderDisplayer.activity.findViewById(R.id.finding_driver_dim_view_with_loading))
                // The dialog's callbacks are assigned before show.
                cardAndDialogDisplayer.driverNotFoundDialogDisplayer.callbacks = DriverNotFoundDialogListener(cardAndDialogDisplayer)
                cardAndDialogDisplayer
                    .driverNotFoundDialogDisplayer
                    .dialogCard
                    .show()
            }
        } else if (orderStatus == DRIVER_ASSIGNED.value || orderStatus == DRIVER_ARRIVED.value || orderStatus == PICKUP_DONE.value) {
            // Assigned, arrived and pickup-done statuses all end the search the same way.
            orderStatusPoller.subscription?.unsubscribe()
            cardAndDialogDisplayer.cancelOrderFlow.dismiss {
                val runnable = {
                    dimViewLoaderDisplayer.activity.findViewById<ViewGroup>(R.id.ride_activity_content_container)
                        .removeView(dimViewLoaderDisplayer.activity.findViewById(R.id.finding_driver_dim_view_with_loading))
                    listener?.onDriverAssigned()
                }
                // The view removal and listener call run only once the card's dismissal completes.
                cardAndDialogDisplayer
                    .findingDriverCardDisplayer.card
                    .dismiss { runnable.invoke() }
            }
        } else if (orderStatus == ORDER_COMPLETED.value) {
            // A completed order passes its number on to the listener.
            orderStatusPoller.subscription?.unsubscribe()
            cardAndDialogDisplayer.cancelOrderFlow.dismiss {
                val runnable = {
                    dimViewLoaderDisplayer.activity.findViewById<ViewGroup>(R.id.ride_activity_content_container)
                        .removeView(dimViewLoaderDisplayer.activity.findViewById(R.id.finding_driver_dim_view_with_loading))
                    listener?.onOrderCompleted(orderNumber)
                }
                cardAndDialogDisplayer
                    .findingDriverCardDisplayer.card
                    .dismiss { runnable.invoke() }
            }
        } else if (orderStatus == CANCELED.value) {
            // A cancelled order shows the driver-cancelled dialog after the card is dismissed,
            // with its callbacks assigned first.
            orderStatusPoller.subscription?.unsubscribe()
            cardAndDialogDisplayer.cancelOrderFlow.dismiss {
                val dismissListener = {
                    dimViewLoaderDisplayer.activity.findViewById<ViewGroup>(R.id.ride_activity_content_container)
                        .removeView(dimViewLoaderDisplayer.activity.findViewById(R.id.finding_driver_dim_view_with_loading))
                    cardAndDialogDisplayer.driverCancelledOrderDialogDisplayer.callbacks =
                        DriverCancelledDialogListener(cardAndDialogDisplayer)
                    cardAndDialogDisplayer
                        .driverCancelledOrderDialogDisplayer.dialog.show()
                }
                cardAndDialogDisplayer
                    .findingDriverCardDisplayer.card
                    .dismiss { dismissListener() }
            }
        } else throw IllegalStateException("App should not be in finding driver flow when value booking is $orderStatus")
    }
}
