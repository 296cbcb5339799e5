/*
 * Coordinates the same-day finding-driver card with the cancel-order, driver-not-found and
 * driver-cancelled dialogs, and reports the outcome to its owner through Callbacks. Each dialog
 * gets fresh callbacks assigned right before it is shown. Every outcome that ends the flow first
 * hides the same-day map markers and dismisses the card, and the owner is only notified from the
 * completion lambda passed to that dismissal. Both buttons of each dialog lead to the same owner
 * callback, so the owner cannot tell retry from cancel.
 */
package com.obvaria.app.kilatrewrite.finding_driver.sameday

import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.driver_otw.OrderDetailsDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.CancelOrderComponent
import com.obvaria.app.kilatrewrite.finding_driver.DriverCancelledOrderDialogDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.DriverNotFoundDialogDisplayer
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper

class SameDayFindingDriverCardAndDialogDisplayer(
    private val findingDriverCardDisplayer: SameDayFindingDriverCardDisplayer,
    private val orderDetailsDisplayer: OrderDetailsDisplayer,
    private val driverNotFoundDialogDisplayer: DriverNotFoundDialogDisplayer,
    private val cancelOrderComponent: CancelOrderComponent,
    private val driverCancelledOrderDialogDisplayer: DriverCancelledOrderDialogDisplayer,
    private val mapper: FareAndFindingDriverMapper
) {

    /**
     * Owner listener; while null, outcomes are silently dropped because every call goes through
     * the safe-call operator.
     */
    var callbacks: Callbacks? = null

    interface Callbacks {
        fun onOrderCancelled()
        fun onDriverNotFound()
    }

    fun showFindingDriverCard() {
        findingDriverCardDisplayer.show()
        // The cancel button opens the confirmation dialog only after this method has run.
        orderDetailsDisplayer.setCancelOrderButtonClickListener {
            showCancelOrderConfirmationDialog()
        }
    }

    private fun showCancelOrderConfirmationDialog() {
        // Assigned anew on every show, so the latest registration replaces any earlier one.
        cancelOrderComponent.callbacks = (object : CancelOrderComponent.Callbacks {

            override fun onOrderCancelled() {
                dismissFindingDriverCard {
                    callbacks?.onOrderCancelled()
                }
            }

            // Disabled while the cancel request is in flight so it cannot be sent twice, and
            // re-enabled on failure so the user can try again.
            override fun onOrderCancelAPICalled() {
                orderDetailsDisplayer.disableCancelOrderButton()
            }

            override fun onOrderCancelAPIFailed() {
                orderDetailsDisplayer.enableCancelOrderButton()
            }

        })

        cancelOrderComponent.show()
    }

    /**
     * Markers are hidden at once, while f is handed to the card's own dismiss, which decides when
     * it runs.
     */
    fun dismissFindingDriverCard(f: () -> Unit) {
        mapper.hideSameDayFindingDriverMarkers()
        findingDriverCardDisplayer.dismiss(f)
    }

    fun showDriverNotFoundDialog() {
        driverNotFoundDialogDisplayer.callbacks = (object : DriverNotFoundDialogDisplayer.Callbacks {
            override fun onDialogCancelled() {
                dismissFindingDriverCard {
                    callbacks?.onDriverNotFound()
                }
            }

            // Retry reports the same outcome as cancelling the dialog, leaving the owner to decide
            // what comes next.
            override fun onRetryButtonClicked() {
                dismissFindingDriverCard {
                    callbacks?.onDriverNotFound()
                }
            }
        })
        driverNotFoundDialogDisplayer.show()
    }

    /**
     * Closes only the cancel dialog; the finding-driver card and the map markers stay as they are.
     */
    fun dismissCancelOrderDialog(f: () -> Unit) {
        cancelOrderComponent.dismiss(f)
    }

    fun showDriverCancelledOrderDialog() {

        driverCancelledOrderDialogDisplayer.callbacks = (object : DriverCancelledOrderDialogDisplayer.Callbacks {
            override fun onDialogCancelled() {
                dismissFindingDriverCard {
                    callbacks?.onOrderCancelled()
                }
            }

            // As with driver-not-found, both buttons end in onOrderCancelled.
            override fun onRetryButtonClicked() {
                dismissFindingDriverCard {
                    callbacks?.onOrderCancelled()
                }
            }
        })
        driverCancelledOrderDialogDisplayer.show()
    }

    /**
     * Both views are filled from the same response, keeping the card and the order details
     * consistent.
     */
    fun populate(response: OrderStatusResponse) {
        findingDriverCardDisplayer.populate(response)
        orderDetailsDisplayer.populate(response)
    }
}
