/*
 * Decides whether the customer already has an ongoing ride, showing a fixed waiting card
 * meanwhile. checkActiveBooking queries active bookings, then the order history, and picks the
 * first ongoing entry. If one exists, fetchOrderStatus asks for its live status. Every outcome
 * dismisses the card first and calls back from the dismiss completion. Calls run on the io
 * scheduler with results on the main thread, and dialog retries restart checkActiveBooking from
 * the beginning.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.view.LayoutInflater
import android.widget.TextView
import com.obvaria.app.ride.RideActivity
import com.obvaria.app.ride.api.OrderHistoryResponse
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.orderstatus.OrderStatus
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.orders.ui.tab.BookingListResponse
import com.obrivia.app.R
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
class FindingDriverCard(
    private val activity: RideActivity,
    private val rideAPI: RideAPI,
    private val fareAndFindingDriverMapper: FareMapper,
    private val callbacks: FindingDriverCallbacks
) {

    /**
     * At most one method is called per completed check, and only after the card has been
     * dismissed; failures go to handleError instead.
     */
    interface FindingDriverCallbacks {

        fun onNoOrder()
        fun onOrderStatus(response: OrderStatusResponse)
    }

    /**
     * Assigned once in init before any check can run; each success path dismisses it before
     * calling back.
     */
    private val card: FixedCard

    init {
        val view = LayoutInflater.from(activity)
            .inflate(2131493942, null)
        view.findViewById<TextView>(R.id.card_title_finding_order).text =
            "Wait ah, getting ready..."
        card = FixedCard(activity, view)
    }

    /**
     * The history lookup runs for each emission of the active-bookings call, whatever it maps to.
     * A null pair reaching the subscriber means no ongoing order; otherwise the pair holds the
     * order number, then the service type.
     */
    fun checkActiveBooking() {
        // The mapped active booking is not used; the ongoing order is taken from the order history.
        val ongoingOrder = rideAPI.getActiveBookings()
            .map(BookingToOrderMapper)
            .flatMap {
                val activeOngoingOrder = rideAPI.getOrderHistory(appKey())
                    .flatMap(ListToObservable)
                    .map(OngoingOrderMapper)
                    .filter { it != null }
                // The first ongoing service-type-50 order in the history decides; the result is
                // null when the history holds none, as it is for an empty history.
                activeOngoingOrder.firstOrDefault(null)
            }

        ongoingOrder.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pair ->
                    if (pair != null) {
                        // Only the order number is passed on; the status call decides whether the
                        // order still counts as active.
                        fetchOrderStatus(pair.first)
                    } else {
                        card.dismiss {
                            callbacks.onNoOrder()
                        }
                    }
                },
                {
                    handleError(it)
                })
    }

    private fun fetchOrderStatus(orderNumber: String) {
        rideAPI.getOrderStatus(orderNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val orderStatus = it.orderStatus
                // Example: a status equal to CANCELED.value reports no order, while any value
                // outside the three listed ones, named here or not, passes the whole response to
                // onOrderStatus.
                if (orderStatus != OrderStatus.DRIVER_NOT_FOUND.value &&
                    orderStatus != OrderStatus.ORDER_COMPLETED.value &&
                    orderStatus != OrderStatus.CANCELED.value
                ) {
                    card.dismiss {
                        callbacks.onOrderStatus(it)
                    }
                } else {
                    card.dismiss {
                        callbacks.onNoOrder()
                    }
                }
            }, { handleError(it) })
    }

    private fun appKey(): String {
        // The order history is keyed by the signed-in customer's id.
        return activity.userService.getCustomerId()
    }

    private fun handleError(throwable: Throwable) {
        // Errors is rethrown from the subscriber. The other cases are handled here; NoConnection
        // shows the same no-network dialog as ServerError.
        when (throwable.toApiError()) {
            is ApiError.Empty -> RegexUtil.showSomethingWentWrongToast(activity)
            is ApiError.Errors -> {
                throw throwable
            }
            is ApiError.NoConnection, is ApiError.ServerError -> {
                // Both retry actions rerun checkActiveBooking from the start, even when
                // fetchOrderStatus failed; the other action finishes the activity.
                CommonErrorDialogs.createNoNetworkDialog(
                    activity,
                    { activity.finish() },
                    { checkActiveBooking() }
                ).show()
            }
            is ApiError.Unknown -> {
                CommonErrorDialogs.createServerErrorDialog(
                    activity,
                    { activity.finish() },
                    { checkActiveBooking() }
                ).show()
            }
        }
    }

    companion object {


        /**
         * Maps an ongoing [OrderHistoryResponse] of service type 50 to its order number
         * and service type, only if its `statusBooking` is 1, 2, 7 or 6.
         */
        object OngoingOrderMapper : Func1<OrderHistoryResponse, Pair<String, Int>?> {
            /**
             * Example: serviceType 50 with statusBooking 7 gives Pair(orderNumber, 50);
             * statusBooking 3, or any other service type, gives null, which the filter in
             * checkActiveBooking drops.
             */
            override fun call(t: OrderHistoryResponse): Pair<String, Int>? {
                return if (t.serviceType == 50) {
                    if (t.statusBooking == 1 ||
                        t.statusBooking == 2 ||
                        t.statusBooking == 7 ||
                        t.statusBooking == 6
                    ) {
                        Pair(t.orderNumber, t.serviceType)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }

        object ListToObservable : Func1<List<OrderHistoryResponse>, Observable<OrderHistoryResponse>> {
            override fun call(t: List<OrderHistoryResponse>?): Observable<OrderHistoryResponse> {
                // Emits the history entries one at a time in list order, so the mapper and filter
                // see each entry.
                return Observable.from(t)
            }
        }

        /**
         * Maps the first booking of service type 50 to its order number and service type.
         */
        object BookingToOrderMapper : Func1<BookingListResponse, Pair<String, Int>?> {
            override fun call(t: BookingListResponse): Pair<String, Int>? {
                var orderNumber: Pair<String, Int>? = null
                // A missing data or bookings value, or no booking of service type 50, leaves the
                // result null.
                t.data?.bookings?.let {
                    val rideTransport =
                        it.find { item -> item.serviceType == 50 }
                    if (rideTransport != null) {
                        // The matched booking must carry a non-null order number and service type,
                        // since the !! operator throws otherwise.
                        orderNumber =
                            Pair(rideTransport.orderNumber!!, rideTransport.serviceType!!)
                    }
                }
                return orderNumber
            }
        }
    }
}
