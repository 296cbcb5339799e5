/*
 * Drives the ongoing-order status bar: it reacts to booking updates, fetches order status, turns
 * responses into view states, and passes user actions on to navigation. `BookingReceiver` calls
 * `onBookingReceived` with the repository's latest booking. The two fetcher classes turn any
 * trigger into a status fetch, `ViewStateMapper` maps the response to a view state, and
 * `ViewStateSubscriber` renders it. All of these share the subscription held in
 * `subscriptionHolder`. Once `subscribe()` or a trackable booking unsubscribes it,
 * `ViewStateSubscriber` drops further states until a new `pollingSubscription` is assigned.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.common.OrderStatus.BID_SENT
import com.obvaria.food.common.OrderStatus.DRIVER_ASSIGNED
import com.obvaria.food.common.OrderStatus.PICKUP_DONE
import com.obvaria.food.common.OrderStatus.SEARCHING_DRIVER
import com.obvaria.food.model.OngoingBooking
import com.obvaria.food.navigation.Page.DRIVER_OTW
import com.obvaria.food.network.repository.OngoingOrderStatus
import com.obvaria.food.network.response.BookingResponseV2
import com.obvaria.food.ui.components.orders.OngoingOrderStatusContract
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func1
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class OngoingOrderStatusPresenter @Inject constructor(
    private val ongoingOrderStatusWorkflow: OngoingOrderStatusWorkflow,
    val fireBaseConfig: FirebaseServiceHolder
) : OngoingOrderStatusContract.OngoingOrderStatusPresenter() {

    /**
     * Backs `pollingSubscription` through property delegation; `isSubscribed()` and the
     * unsubscribe calls read its `subscription` directly.
     */
    private val subscriptionHolder = SubscriptionHolder()

    /** The polling stream of the status bar; a new one replaces (and unsubscribes) the old one. */
    var pollingSubscription: Subscription? by subscriptionHolder

    /**
     * Exposes the same workflow instance that the constructor received.
     */
    val workflow: OngoingOrderStatusWorkflow get() = ongoingOrderStatusWorkflow

    /**
     * True only when a subscription exists and is still active; with no subscription, `null ==
     * false` gives false.
     */
    private fun isSubscribed() = subscriptionHolder.subscription?.isUnsubscribed == false

    /**
     * Null or untrackable bookings are ignored. Otherwise the view is refreshed and polling is
     * stopped before the error or removal step runs.
     */
    fun onBookingReceived(ongoingBooking: OngoingBooking?) {
        if (ongoingBooking != null && ongoingOrderStatusWorkflow.isTrackable(ongoingBooking.ongoingOrderStatus)) {
            view.refresh()
            subscriptionHolder.subscription?.unsubscribe()

            // `GENERIC_CANCELLED` is neither driver status, so after this message the booking is
            // also removed below.
            if (ongoingBooking.ongoingOrderStatus == OngoingOrderStatus.GENERIC_CANCELLED) {
                view.showErrorMessage(ongoingBooking.orderNumber)
            }

            // A cancelled or unassigned driver shows an error state, otherwise the order is deleted
            RegexUtil.runIfElse(
                ongoingBooking.ongoingOrderStatus == OngoingOrderStatus.DRIVER_CANCELLED || ongoingBooking.ongoingOrderStatus == OngoingOrderStatus.DRIVER_NOT_FOUND,
                {
                    view.showStatus(
                        when (ongoingBooking.ongoingOrderStatus) {
                            // Only the two driver statuses reach this `when`, because the
                            // condition above admits no others.
                            OngoingOrderStatus.DRIVER_NOT_FOUND -> DriverAction.DriverNotFound(ongoingBooking)
                            OngoingOrderStatus.DRIVER_CANCELLED -> DriverAction.DriverCancellation(ongoingBooking)
                            else -> throw IllegalStateException("Unexpected order status received for ongoing order error state")
                        }
                    )
                },
                {
                    // Every other trackable status, including a generic cancellation, drops the
                    // booking from the repository by its order number.
                    ongoingOrderStatusWorkflow.orderRepository.removeOngoingBooking(ongoingBooking.orderNumber)
                }
            )
        }
    }

    /**
     * Only the view-details action is handled. It needs a non-empty `lastOrderNumber`, and it
     * sends a `BookingResponseV2` whose status is always `SEARCHING_DRIVER`, whatever the real
     * status is.
     */
    private fun onUserAction(userAction: UserAction) {
        if (userAction is OngoingOrderAction.ActionViewDetails) {
            if (!ongoingOrderStatusWorkflow.orderRepository.lastOrderNumber.isNullOrEmpty()) {
                view.navigateToPage(
                    DRIVER_OTW, { bundle -> with(bundle) {
                        putParcelable(
                            "BOOKING_DATA",
                            BookingResponseV2(
                                orderNo = ongoingOrderStatusWorkflow.orderRepository.lastOrderNumber,
                                statusBooking = SEARCHING_DRIVER.value
                            )
                        )
                        putString(
                            "source",
                            SourceOfDiscovery.ORDER_STATUS_BAR.value
                        )
                    } },
                    0
                )
            }
        }
    }

    /**
     * The cast accepts only `OngoingOrderStatusState`; a null value or any other subtype throws
     * instead of updating the workflow.
     */
    fun applyViewState(viewState: OngoingOrderStatusContract.OngoingOrderViewState?, source: String) {
        ongoingOrderStatusWorkflow.updateStatus((viewState as OngoingOrderStatusContract.OngoingOrderViewState.OngoingOrderStatusState).onGoingOrderStatusType, source)
    }

    /**
     * Discards any error it receives, so it can serve as an error handler that ignores failures.
     */
    object NoOpAction : Action1<Throwable> {
        override fun call(value: Throwable?) {
        }
    }

    /**
     * Runs the base subscribe first, then drops any existing polling subscription, so states are
     * ignored until a new one is set.
     */
    override fun subscribe() {
        super.subscribe()
        subscriptionHolder.subscription?.unsubscribe()
    }

    /**
     * Ignores the emitted value and always reads `lastOngoingBooking` from the repository at call
     * time.
     */
    class BookingReceiver<T> constructor(private val presenter: OngoingOrderStatusPresenter) :
        Action1<T> {
        override fun call(value: T) {
            presenter.onBookingReceived(
                presenter.ongoingOrderStatusWorkflow.orderRepository.lastOngoingBooking
            )
        }
    }

    /**
     * Ignores the trigger value and fetches the status of the booking fixed at construction.
     */
    class OrderStatusFetcher<T> constructor(
        private val presenter: OngoingOrderStatusPresenter,
        private val booking: OngoingBooking
    ) : Func1<T, Observable<BookingResponseV2>> {

        override fun call(value: T): Observable<BookingResponseV2> = this.presenter.ongoingOrderStatusWorkflow.fetchOrderStatus(booking.orderNumber)
    }

    /**
     * Behaves the same as `OrderStatusFetcher`.
     */
    class OrderStatusFetcher2<T> constructor(
        private val presenter: OngoingOrderStatusPresenter,
        private val booking: OngoingBooking
    ) : Func1<T, Observable<BookingResponseV2>> {
        override fun call(value: T): Observable<BookingResponseV2> =
            this.presenter.ongoingOrderStatusWorkflow.fetchOrderStatus(booking.orderNumber)

    }

    /**
     * Maps a booking response to the view state of the ongoing order status bar.
     */
    class ViewStateMapper constructor(private val presenter: OngoingOrderStatusPresenter) :
        Func1<BookingResponseV2, OngoingOrderStatusContract.OngoingOrderViewState> {
        /**
         * For example, `DRIVER_ASSIGNED` with a first route origin of "A" gives
         * `OnTheWayMerchantStatus("A")`, and an empty route list gives "". Any status outside the
         * four mapped ones throws in the first `when`, so the second always yields true.
         */
        override fun call(bookingResponse: BookingResponseV2): OngoingOrderStatusContract.OngoingOrderViewState =
            bookingResponse.let { booking ->
                OngoingOrderStatusContract.OngoingOrderViewState.OngoingOrderStatusState(
                    when (booking.orderStatus) {
                        SEARCHING_DRIVER, BID_SENT -> OrderStatusType.LookingForDriverStatus.INSTANCE
                        DRIVER_ASSIGNED -> OrderStatusType.OnTheWayMerchantStatus(
                            booking.routes.firstOrNull()?.originName.orEmpty()
                        )
                        PICKUP_DONE -> OrderStatusType.OnTheWayCustomerStatus.INSTANCE
                        else -> throw IllegalStateException("Order status state should be out of searching, bid sent, otw merchant or customer")
                    },
                    when (booking.orderStatus) {
                        SEARCHING_DRIVER, BID_SENT, DRIVER_ASSIGNED, PICKUP_DONE -> true
                        else -> false
                    }
                )
            }
    }

    /**
     * `counter` may be shared between subscribers, so only the first state across all of them
     * reaches the workflow.
     */
    class ViewStateSubscriber(
        private val presenter: OngoingOrderStatusPresenter,
        private val counter: AtomicInteger,
        private val source: String
    ) : Action1<OngoingOrderStatusContract.OngoingOrderViewState> {
        /**
         * Renders the state and listens to its user actions; only the first state is passed on to the workflow.
         */
        override fun call(model: OngoingOrderStatusContract.OngoingOrderViewState) {
            // States that arrive after polling has been unsubscribed are dropped.
            if (presenter.isSubscribed()) {
                model.apply {
                    // Each state subscribes again to the view's action stream, and the returned
                    // subscription is not kept.
                    presenter.view.onModelChanged(this).subscribe(presenter::onUserAction)
                    // `getAndIncrement` returns the old value: the first call sees 0 and applies
                    // the state, leaving 1, and every later call sees 1 or more and skips it.
                    if (counter.getAndIncrement() == 0) {
                        presenter.applyViewState(this, source)
                    }
                }
            }
        }
    }
}
