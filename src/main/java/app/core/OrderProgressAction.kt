package app.core

import com.obvaria.app.ride.fare_flow.outstandingbalance.OrderItemState
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import rx.functions.Action1

/**
 * Maps settlement events onto the card: per-order state and progress, then a final error dialog or
 * success screen.
 */
internal class OrderProgressAction(private val presenter: OutstandingBalanceController) : Action1<OrderEvent> {

    override fun call(event: OrderEvent?) {
        when (event) {
            is OrderEvent.OrderProgress -> {
                with(presenter.view) {
                    // OrderProgress carries the failed count in amount and the order total in index
                    val failed = event.amount
                    val total = event.index
                    // Any single failed payment shows the error dialog instead of the success
                    // screen.
                    if (failed > 0) {
                        // title comes from a plurals resource keyed by the number of failed payments
                        val errorDialog = SingleActionDialogCard(
                            activity,
                            activity.resources.getQuantityString(2131755028, failed, failed),
                            "Something went wrong. Let\u2019s try it again so you can keep using RIDEAPP, shall we?",
                            com.obvaria.app.initgps.R.drawable.common_dialog_illustration_server_error,
                            "Ok",
                            {
                            })
                        // Only a user dismissal closes the flow; the "Ok" action itself does
                        // nothing.
                        errorDialog.userDismissListener = {
                            listener?.onDismiss()
                        }
                        errorDialog.show()
                    } else {
                        showPaymentSuccess(failed, total)
                    }
                }

            }
            is OrderEvent.OrderUpdated -> {
                with(presenter.view) {
                    // The settler puts the settled count in amount and the order total in index
                    val index = event.amount
                    val total = event.index
                    // An update event marks the order as failed, while a placed event marks it as
                    // succeeded; both advance the bar by one.
                    orderAdapter.updateOrderState(event.orderNumber, OrderItemState.ERROR)
                    paymentProgress.incrementProgressBy(1)
                    showProgress(index, total)
                }
            }
            is OrderEvent.OrderPlaced -> {
                with(presenter.view) {
                    // The settler puts the settled count in amount and the order total in index
                    val index = event.amount
                    val total = event.index
                    orderAdapter.updateOrderState(event.orderNumber, OrderItemState.SUCCESS)
                    paymentProgress.incrementProgressBy(1)
                    showProgress(index, total)
                }
            }
        }
    }
}
