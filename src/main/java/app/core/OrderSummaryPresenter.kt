/*
 * Turns a booking response into an order summary state and hands it to the view. It keeps the
 * fetch and view-update subscriptions so that clearSubscriptions can cancel both.
 */
package app.core

import com.obvaria.food.network.response.BookingResponseV2
import com.obvaria.food.ui.history.OrderSummaryContract
import javax.inject.Inject
import rx.Observable
import rx.Subscription

class OrderSummaryPresenter @Inject constructor(private val workflow: BookingResponseHolder) : OrderSummaryContract.Presenter() {
    private var fetchSubscription: Subscription? by SubscriptionHolder()
    private var showDataSubscription: Subscription? by SubscriptionHolder()

    override fun showBookingSummary(bookingResponse: BookingResponseV2) {
         // fromCallable runs the callable only when subscribed, which happens at once here. No
         // scheduler is set, so the work runs on the calling thread.
         fetchSubscription = Observable.fromCallable(BookingResponseCallable(workflow, bookingResponse))
             .subscribe({
                 // Fetch errors go to EmptyAction, so this block runs only on success.
                 showDataSubscription = view.onModelChanged(it as OrderSummaryState).subscribe()
             }, EmptyAction)
    }

    override fun clearSubscriptions() {
        fetchSubscription?.unsubscribe()
        showDataSubscription?.unsubscribe()
    }
}
