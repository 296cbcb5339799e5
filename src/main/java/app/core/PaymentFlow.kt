/*
 * Drives the outstanding balance screen by fetching unpaid orders for the configured region and
 * showing them, or a matching error, in OutstandingBalanceView. On request it settles the orders
 * and turns each settlement event into a row state and progress. It receives user actions as the
 * view's listener and reports payment and reset to an optional PresenterListener. Every Rx
 * subscription goes into one CompositeSubscription, which onDismissed clears.
 */
package app.core

import app.core.BookingTypes.PaymentType2
import android.app.Activity
import com.obvaria.app.ride.api.OutstandingBalanceResponse
import com.obvaria.app.ride.fare_flow.outstandingbalance.OrderItemState
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class PaymentFlow(
    private val activity: Activity,
    private val priceFormatter: FareFormatter,
    private val callbacks: PaymentType2?,
    private val analyticsTracker: AnalyticsTracker2,
    private val appType: AppType,
    private val settleOutstandingBalance: OutstandingBalanceSettler,
    private val outstandingBalanceFetcher: OutstandingBalanceFetcher) : OutstandingBalanceView.OutstandingBalanceListener {

    /**
     * clear() unsubscribes everything but keeps the composite open, so a fetch or settlement
     * started after a dismissal can still be added.
     */
    private val subscriptions = CompositeSubscription()
    var view = OutstandingBalanceView(activity, priceFormatter, RideScreenManager.toRideState(callbacks), analyticsTracker)
    var listener: PresenterListener? = null

    fun loadOutstandingBalance() {
        subscriptions.add(outstandingBalanceFetcher.fetch(appType.config.region).subscribe(
                { response ->
                    view.showOutstandingOrders(response)
                },
                { e ->
                    when (val apiError = e.toApiError()) {
                        is ApiError.NoConnection, is ApiError.ServerError -> view.showNetworkError()
                        is ApiError.Unknown -> view.showGeneralError()
                        is ApiError.Empty -> afu.org.checkerframework.checker.regex.RegexUtil.showSomethingWentWrongToast(activity)
                        is ApiError.Errors -> view.showApiError(apiError)
                    }
                }))
    }

    override fun onRetry() {
        loadOutstandingBalance()
    }

    override fun onPayClicked(amount: Double, currencyCode: String) {
        listener?.onBalanceChanged(amount, currencyCode)
    }

    override fun onOrdersClicked(response: OutstandingBalanceResponse) {
        subscriptions.add(settleOutstandingBalance.settleOrders(response.orders, null)
                .subscribe(
                        Action1<OrderEvent> { orderEvent ->
                            when (orderEvent) {
                                is OrderEvent.OrderPlaced -> {
                                    view.updateOrderState(orderEvent.orderNumber, OrderItemState.SUCCESS)
                                    view.progressBar.incrementProgressBy(1)
                                    view.showProgress(orderEvent.amount, orderEvent.index)
                                }
                                is OrderEvent.OrderUpdated -> {
                                    view.updateOrderState(orderEvent.orderNumber, OrderItemState.ERROR)
                                    view.progressBar.incrementProgressBy(1)
                                    view.showProgress(orderEvent.amount, orderEvent.index)
                                }
                                is OrderEvent.OrderProgress -> {
                                    view.showSettlementResult(orderEvent.amount, orderEvent.index)
                                }
                            }
                        },
                        // settlement errors show the general error dialog, as fetch errors do, instead of crashing
                        Action1<Throwable> { view.showGeneralError() } as Action1<Throwable>))
    }

    override fun onDismissed() {
        // Subscriptions are cleared before the settler is reset, so no pending event reaches the
        // view afterwards; the listener is told last.
        subscriptions.clear()
        settleOutstandingBalance.reset()
        listener?.onReset()
    }

    interface PresenterListener {
        fun onReset()
        fun onBalanceChanged(amount: Double, currencyCode: String)
    }
}
