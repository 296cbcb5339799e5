/*
 * Coordinates the instant finding-driver card with the cancel-order, driver-not-found and
 * driver-cancelled dialogs, and installs a fresh listener on each dialog every time it is shown.
 * Every dialog outcome dismisses the card and reports to the owner through callbacks. The dim
 * overlay is hidden either before that dismissal or inside its completion. The cancel-order flow
 * also turns the card's cancel button off and on around the cancel request.
 */
package com.obvaria.app.kilatrewrite.finding_driver.instant

import com.obvaria.app.kilatrewrite.finding_driver.CancelOrderComponent
import com.obvaria.app.kilatrewrite.finding_driver.DriverCancelledOrderDialogDisplayer
import com.obvaria.app.kilatrewrite.finding_driver.DriverNotFoundDialogDisplayer

class InstantCardAndDialogDisplayer constructor(
    private val sameDayFindingDriverCardDisplayer: InstantFindingDriverCardDisplayer,
    private val dimViewLoaderDisplayer: DimViewLoaderDisplayer,
    private val driverNotFoundDialogDisplayer: DriverNotFoundDialogDisplayer,
    private val cancelOrderComponent: CancelOrderComponent,
    private val driverCancelledOrderDialogDisplayer: DriverCancelledOrderDialogDisplayer

) {
    /**
     * Must be set before any dialog outcome fires, because every handler below calls it; otherwise
     * the lateinit access throws.
     */
    lateinit var callbacks: Callbacks

    fun showFindingDriverCard() {
        sameDayFindingDriverCardDisplayer.show()

        sameDayFindingDriverCardDisplayer.cancelOrderButtonClickListener = {
            showCancelOrderConfirmationDialog()
        }
    }

    fun showCancelOrderConfirmationDialog() {
        cancelOrderComponent.callbacks = (object : CancelOrderComponent.Callbacks {
            override fun onOrderCancelled() {
                dimViewLoaderDisplayer.hide()
                // Here the dim overlay is hidden before the card leaves, whereas the dialog paths
                // below hide it only after reporting, inside the dismissal completion.
                dismissFindingDriverCard { callbacks.onOrderCancelled()
                }

            }

            override fun onOrderCancelAPICalled() {
                // Disabled while the cancel request runs so the card cannot start it again, and
                // re-enabled only if the request fails.
                sameDayFindingDriverCardDisplayer.disableCancelOrderButton()

            }

            override fun onOrderCancelAPIFailed() {
                sameDayFindingDriverCardDisplayer.enableCancelOrderButton()
            }
        })
        cancelOrderComponent.show()

    }

    fun dismissFindingDriverCard(f: () -> Unit) {
        sameDayFindingDriverCardDisplayer.dismiss(f)
    }

    fun showDriverNotFoundDialog() {
        driverNotFoundDialogDisplayer.callbacks = (object : DriverNotFoundDialogDisplayer.Callbacks {
            override fun onDialogCancelled() {
                dismissFindingDriverCard { callbacks.onDriverNotFound()
                    dimViewLoaderDisplayer.hide()
                }
            }
            // Retry is handled exactly like cancelling the dialog: both report onDriverNotFound.
            override fun onRetryButtonClicked() {
                dismissFindingDriverCard { callbacks.onDriverNotFound()
                    dimViewLoaderDisplayer.hide()
                }
            }
        })
        driverNotFoundDialogDisplayer.show()
    }

    fun dismissCancelOrderDialog(f: () -> Unit) {
        cancelOrderComponent.dismiss(f)
    }

    fun showDriverCancelledOrderDialog() {
        driverCancelledOrderDialogDisplayer.callbacks = (object :
            DriverCancelledOrderDialogDisplayer.Callbacks {
            override fun onDialogCancelled() {
                dismissFindingDriverCard { callbacks.onOrderCancelled()
                    dimViewLoaderDisplayer.hide()
                }            }

            override fun onRetryButtonClicked() {
                dismissFindingDriverCard { callbacks.onOrderCancelled()
                    dimViewLoaderDisplayer.hide()
                }
            }
        })
        driverCancelledOrderDialogDisplayer.show()
    }

    /**
     * Stops at the first displayer that consumes the press, checking driver-cancelled, then
     * cancel-order, then driver-not-found; returns false when none does.
     */
    fun onBackPress(): Boolean {
        return driverCancelledOrderDialogDisplayer.onBackPress() ||
                cancelOrderComponent.onBackPress() ||
                driverNotFoundDialogDisplayer.onBackPress()
    }

    interface Callbacks {
        fun onOrderCancelled()
        fun onDriverNotFound()
    }
}
