package com.obvaria.food.ui.history

import android.arch.lifecycle.LifecycleObserver
import android.os.Bundle
import app.core.BasePresenter
import app.core.OrderSummaryState
import app.core.TextPair
import app.core.UserAction
import com.obvaria.food.navigation.Page
import com.obvaria.food.network.response.BookingResponseV2
import rx.Observable

/**
 * Order summary screen: the view renders an [OrderSummaryState]; the presenter loads the summary
 * of one booking.
 */
interface OrderSummaryContract {
    interface View : LifecycleObserver {
        fun navigateToPage(page: Page, bookingBundleBuilder: ((Bundle) -> Unit)?, requestCode: Int)

        fun onModelChanged(model: OrderSummaryState): Observable<out UserAction>

        fun cancelOrder(): Observable<out UserAction>

        fun onRefresh()

        fun onActionSelected(error: TextPair): Observable<out UserAction>

        fun onDestroyView()
    }

    abstract class Presenter : BasePresenter<OrderSummaryState, View>() {
        /** Shows the summary of [bookingResponse] on the attached view. */
        fun load(bookingResponse: BookingResponseV2) = showBookingSummary(bookingResponse)

        abstract fun showBookingSummary(bookingResponse: BookingResponseV2)

        abstract fun clearSubscriptions()

        override fun unsubscribe() {
            clearSubscriptions()
            super.unsubscribe()
        }
    }
}
