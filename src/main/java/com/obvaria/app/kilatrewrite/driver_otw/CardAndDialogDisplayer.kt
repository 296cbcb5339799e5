/*
 * Coordinates an activity's on-the-way screen: the card, order and driver detail views, the cancel
 * dialogs and a network error dialog. Callers show the card and fill it from status responses, and
 * its cancel button then opens the cancel component. That component's API callbacks disable the
 * button and re-enable it if the call fails. Both a completed cancellation and either action in
 * the driver-cancelled dialog dismiss the card first, and only then report onOrderCancelled
 * through the callbacks field. While that field is null, these events are dropped.
 */
package com.obvaria.app.kilatrewrite.driver_otw

import android.app.Activity
import com.obvaria.app.kilatrewrite.api.DriverStatusResponse
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.finding_driver.CancelOrderComponent
import com.obvaria.app.kilatrewrite.finding_driver.DriverCancelledOrderDialogDisplayer
import com.obvaria.app.ridesendcommon.apierrordialogs.createNetworkErrorDialogWithRetry
import com.obvaria.asphalt.dialog.DialogCard

class CardAndDialogDisplayer(private val activity: Activity,
                             private val otwCardDisplayer: OtwCardDisplayer,
                             private val cancelOrderComponent: CancelOrderComponent,
                             private val driverCancelledOrderDialogDisplayer: DriverCancelledOrderDialogDisplayer,
                             private val orderDetailsDisplayer: OrderDetailsDisplayer,
                             private val driverDetailsDisplayer: DriverDetailsDisplayer) {


  interface Callbacks {
    fun onNetworkRetryClicked()
    fun onOrderCancelled()
  }

  var callbacks: Callbacks? = null

  /**
   * The dialog is built on first use, so it is not created until the first show or dismiss call.
   * Retry is forwarded to callbacks, and the other action finishes the activity.
   */
  private val networkDialog: DialogCard by lazy {
    createNetworkErrorDialogWithRetry(activity,
        { callbacks?.onNetworkRetryClicked() },
        { activity.finish() })
  }

  private fun showCancelOrderDialog() {
    // This replaces the component's callbacks each time the dialog opens.
    cancelOrderComponent.callbacks = (object : CancelOrderComponent.Callbacks {
      override fun onOrderCancelled() {
        dismissOtwCard { callbacks?.onOrderCancelled() }
      }

      override fun onOrderCancelAPICalled() {
        orderDetailsDisplayer.disableCancelOrderButton()
      }

      override fun onOrderCancelAPIFailed() {
        orderDetailsDisplayer.enableCancelOrderButton()
      }
    })

    cancelOrderComponent.show()
  }

  fun dismissCancelOrderDialog() {
    cancelOrderComponent.dismiss()
  }

  fun showDriverCancelledDialog() {
    driverCancelledOrderDialogDisplayer.callbacks = (object : DriverCancelledOrderDialogDisplayer.Callbacks {
      override fun onDialogCancelled() {
        dismissOtwCard {
          callbacks?.onOrderCancelled()
        }
      }

      // Retry here also ends with onOrderCancelled, exactly like cancelling the dialog.
      override fun onRetryButtonClicked() {
        dismissOtwCard {
          callbacks?.onOrderCancelled()
        }
      }

    })
    driverCancelledOrderDialogDisplayer.show()
  }

  fun showOtwCard() {
    otwCardDisplayer.show()
    // The listener is set only here, so the cancel dialog is reachable only after the card has
    // been shown.
    orderDetailsDisplayer.setCancelOrderButtonClickListener { showCancelOrderDialog() }
  }

  fun dismissOtwCard(dismissListener: () -> Unit) {
    otwCardDisplayer.dismiss(dismissListener)
  }

  fun populateOtwCard(response: OrderStatusResponse) {
    otwCardDisplayer.populate(response)
    orderDetailsDisplayer.populate(response)
  }

  fun showDriverDetails(response: DriverStatusResponse) {
    driverDetailsDisplayer.populateAndShowLayout(response)
  }

  /**
   * The result comes entirely from the driver details view.
   */
  fun onBackPress(): Boolean {
    return driverDetailsDisplayer.onBackPress()
  }

  fun showNetworkErrorDialog() {
    networkDialog.show()
  }

  fun dismissNetworkErrorDialog() {
    networkDialog.dismiss()
  }
}
