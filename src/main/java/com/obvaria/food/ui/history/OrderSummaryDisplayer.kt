/*
 * Opens the legacy order page that matches a booking's status, acting as an order-summary view
 * whose action streams never emit. Construction injects the dependencies, registers for the
 * activity's lifecycle, attaches to the presenter and asks it to load the booking; the presenter
 * then pushes state back through onModelChanged. The first ON_STOP detaches from the presenter and
 * unregisters the observer.
 */
package com.obvaria.food.ui.history


import app.core.UserAction
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import app.core.FeatureConfig
import app.core.FoodRouter
import app.core.OrderSummaryState
import app.core.TextPair
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.common.OrderStatus
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.navigation.Page
import com.obvaria.food.network.response.BookingResponseV2
import rx.Observable
import javax.inject.Inject

class OrderSummaryDisplayer(
    private val activity: AppCompatActivity,
    bookingResponse: BookingResponseV2
) : OrderSummaryContract.View {

    @Inject
    lateinit var presenter: OrderSummaryContract.Presenter

    @Inject
    lateinit var router: FoodRouter

    @Inject
    lateinit var featureConfig: FeatureConfig

    /**
     * Injection must come first because presenter and router are lateinit and would throw if read
     * before it.
     */
    init {
        (activity.applicationContext as GoFoodDepsProvider)
            .foodBaseComponent()
            .orderSummaryComponent(OrderSummaryModule())
            .show(this)

        // Without this registration the ON_STOP handler below would never be called.
        activity.lifecycle.addObserver(this)
        presenter.attach(this)
        // Loading after attach lets the presenter deliver the resulting state to this view.
        presenter.load(bookingResponse)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Once removed, the displayer gets no further lifecycle events, so it handles a single
        // stop.
        presenter.detach()
        activity.lifecycle.removeObserver(this)
    }

    override fun navigateToPage(
        page: Page,
        bookingBundleBuilder: ((Bundle) -> Unit)?,
        requestCode: Int
    ) {

    }

    override fun onModelChanged(model: OrderSummaryState): Observable<out UserAction> {
        // Only legacy summaries trigger navigation; any other state is ignored.
        if (model is OrderSummaryState.LegacyOrderSummary) {
            val bookingResponse = model.bookingResponse
            // The builder packs the booking, an order-list origin flag and the order-tab source
            // for the launched page.
            val bookingBundleBuilder = { bundle: Bundle ->
                bundle.putParcelable("BOOKING_DATA", bookingResponse)
                bundle.putBoolean("is_from_order_list", true)
                bundle.putString("source", SourceOfDiscovery.GOJEK_ORDER_TAB.value)
            }

            // For example, PICKUP_DONE opens DRIVER_OTW, SEARCHING_DRIVER opens FINDING_DRIVER,
            // and any other status opens nothing.
            when (bookingResponse.orderStatus) {
                OrderStatus.SEARCHING_DRIVER ->
                    router.launch(
                        activity,
                        Page.FINDING_DRIVER,
                        bookingBundleBuilder
                    )

                OrderStatus.DRIVER_ASSIGNED, OrderStatus.PICKUP_DONE ->
                    router.launch(activity, Page.DRIVER_OTW, bookingBundleBuilder)

                else -> Unit
            }
        }
        // never() keeps the returned stream open without emitting any action.
        return Observable.never()
    }

    override fun cancelOrder(): Observable<out UserAction> = Observable.never()

    override fun onRefresh() {}

    override fun onActionSelected(error: TextPair): Observable<out UserAction> = Observable.never()

    override fun onDestroyView() {}
}
