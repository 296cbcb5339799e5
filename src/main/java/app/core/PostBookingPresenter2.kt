/*
 * Drives the active-order screen: it polls booking state, renders each state into the view, and
 * routes the view's actions to the booking workflow. setRoute stores the route params and starts
 * the poll. fetchFbon emits the store's current state at once, then re-reads booking state every 5
 * seconds on the io scheduler and delivers it on the main thread. Cancelled, idle and
 * driver-not-found states stop the poll. Cancel, retry, back-home and dismiss actions tear the
 * poll down, then create a new order, navigate, or show an error tray whose own actions feed back
 * into the handlers here.
 */
package app.core


import rx.schedulers.Schedulers
import android.location.Location
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.common.OrderStatus
import com.obvaria.food.common.network.AlreadyCanceledByDriverException
import com.obvaria.food.navigation.Page
import com.obvaria.food.network.response.BookingResponseV2
import com.obvaria.food.network.response.CancelReasonResponse
import com.obvaria.food.ui.postbooking.PostBookingContract
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
class PostBookingPresenter2 @Inject constructor(
    private val localConfig: LocalConfig,
    private val postBookingWorkflow: PostBookingPresenter
) : PostBookingContract.PostBookingViewModel() {

    /**
     * Each stream lives in its own property so onStop and the action handlers can cancel it on its
     * own; fbonSubscription is the polling stream and is also the guard checked in fetchFbon.
     */
    private var locationSubscription: Subscription?  by SubscriptionHolder()
    private var fbonSubscription: Subscription?  by SubscriptionHolder()
    private var cancelSubscription: Subscription? by SubscriptionHolder()
    private var traySubscription: Subscription? by SubscriptionHolder()
    private var showDataSubscription: Subscription? by SubscriptionHolder()
    private var retrySubscription: Subscription? by SubscriptionHolder()

    /**
     * This goes into the inherited subscriptions collection rather than one of the six properties,
     * so the onStop below does not unsubscribe it.
     */
    override fun onRefresh() {
        subscriptions.add(view().actions().subscribe(::onUserAction))
    }

    /**
     * The params are stored before polling starts, so the first poll reads the updated booking.
     */
    override fun setRoute(params: PostBookingParams) {
        postBookingWorkflow.updateBookingParams(params)
        fetchFbon()
    }

    /**
     * Picks the points the map frames. While searching, it uses the restaurant and the drop-off,
     * which is the destination or the user location when the destination is null. When a driver is
     * assigned, it uses the restaurant and the driver. After pickup, it uses the drop-off and the
     * driver. With no driver location it falls back to restaurant and drop-off. Example:
     * PICKUP_DONE, null destination, known driver gives [userLocation, driverLocation]. Any other
     * status gives just the restaurant.
     */
    override fun getDriverDetailViewModel(): List<Location> {
        val store = postBookingWorkflow.store
        val storeState = store.state
        return when (store.state.bookingStatus.orderStatus) {
            OrderStatus.SEARCHING_DRIVER -> listOf(storeState.restaurantLocation, storeState.bookingStatus.destinationLocation ?: storeState.userLocation)
            OrderStatus.DRIVER_ASSIGNED -> {
                val driverLocation = storeState.driverLocation
                if (driverLocation != null) listOf(storeState.restaurantLocation, driverLocation) else listOf(storeState.restaurantLocation, storeState.bookingStatus.destinationLocation ?: storeState.userLocation)
            }
            OrderStatus.PICKUP_DONE -> {
                val driverLocation = storeState.driverLocation
                if (driverLocation != null) listOf(storeState.bookingStatus.destinationLocation ?: storeState.userLocation, driverLocation) else listOf(storeState.restaurantLocation, storeState.bookingStatus.destinationLocation ?: storeState.userLocation)
            }
            else -> listOf(storeState.restaurantLocation)
        }
    }

    override fun getOrderDetailViewModel(): BookingResponseV2 = postBookingWorkflow.store.state.bookingStatus

    /**
     * Polling restarts only when setRoute, a retry or a new order calls fetchFbon again.
     */
    override fun onStop() {
        locationSubscription?.unsubscribe()
        fbonSubscription?.unsubscribe()
        cancelSubscription?.unsubscribe()
        traySubscription?.unsubscribe()
        showDataSubscription?.unsubscribe()
        retrySubscription?.unsubscribe()
    }

    private fun fetchFbon() {
        // Starts a poll only if none is running; once the old one has been unsubscribed, a call
        // starts a fresh one.
        if (fbonSubscription == null || fbonSubscription!!.isUnsubscribed) {
            // emits the current state first, then polls the booking state every 5 seconds
            val polling = Observable.interval(5L, TimeUnit.SECONDS)
                    .flatMap { postBookingWorkflow.observeBookingState() }
                    .onErrorResumeNext { postBookingWorkflow.observeBookingState() }
            // The first state is read by resolveState when the chain is built, not on the io
            // scheduler. If polling fails, onErrorResumeNext replaces the whole interval with a
            // single observeBookingState stream, so the 5-second ticks stop after the first error.
            fbonSubscription = Observable.concat(Observable.just(postBookingWorkflow.store.resolveState()), polling)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(::manageFbonCall)
                    .share()
                    .subscribe({
                        // Every emission re-renders and replaces the previous render's action
                        // subscription, and the screen-viewed event fires again on each poll.
                        showDataSubscription = view().renderState(it).subscribe(::onUserAction)
                        postBookingWorkflow.sendActiveOrderScreenViewedEvent()
                    }, {
                        // The error tray is handled by onErrorAction, whose Retry calls fetchFbon
                        // again once this errored stream has ended.
                        traySubscription = view().renderError(ErrorDialogState(it))
                                .subscribe(::onErrorAction)
                    })
        }
    }

    private fun handleRouteError(throwable: Throwable, action: (UserAction) -> Unit) {
        // Uses the first route's origin as the merchant name, or an empty string if there are no
        // routes or the name is null.
        val originName = postBookingWorkflow.store.state.bookingStatus.routes.firstOrNull()?.originName.orEmpty()
        traySubscription = view().renderError(RouteErrorType(throwable, MerchantNameSectionViewModel(originName)))
                .subscribe(action)
    }

    /**
     * Runs in doOnNext for every polled state; on the three terminal states it stops polling and
     * drops the rendered view's action subscription.
     */
    private fun manageFbonCall(postBookingState: PostBookingContract.PostBookingState) {
        if (postBookingState is PostBookingContract.PostBookingState.OrderCancelledState
                || postBookingState is PostBookingContract.PostBookingState.IdleState
                || postBookingState is PostBookingContract.PostBookingState.DriverNotFoundState) {
            fbonSubscription?.unsubscribe()
            showDataSubscription?.unsubscribe()
        }
    }

    private fun onUserAction(action: UserAction) {
        when (action) {
            is PostBookingAction.ActionFlagged -> {
                // Runs the same fetch-and-cancel chain as a cancel after driver, but with a null
                // cancel reason.
                fetchBookingStatus(null)
            }
            is CuisineAction.Select, CuisineAction.Close -> {
                traySubscription?.unsubscribe()
            }
            is PostBookingAction.ActionCancelAfterDriver -> {
                fetchBookingStatus(action.cancelReason)
            }
            is PostBookingAction.ActionCall -> {
                postBookingWorkflow.sendOrderCallEvent()
                view().showMessage(action.phoneNumber)
            }
            is PostBookingAction.ActionChat -> {
                view().showError(action.phoneNumber)
            }
            is TrayAction.ActionRetry -> {
                // The current booking is cleared before a new order is created. On success,
                // polling restarts for the new order. On failure, a tray opens that is handled by
                // onRetryErrorAction.
                postBookingWorkflow.notifyActiveOrderTray()
                postBookingWorkflow.removeOnGoingBooking()
                retrySubscription = postBookingWorkflow.createNewOrder().subscribe({
                    view().showOrderLocation(it)
                    fetchFbon()
                }, {
                    traySubscription = view().renderError(LocalizedErrorType(localConfig.locale, it))
                            .subscribe(::onRetryErrorAction)
                })
            }
            is PostBookingAction.ActionBackToHome -> {
                // Polling is stopped before the booking is cleared, so no poll runs against a
                // removed booking; navigation to home carries the active-order source.
                fbonSubscription?.unsubscribe()
                postBookingWorkflow.notifyActiveOrderTray()
                postBookingWorkflow.removeOnGoingBooking()
                view().navigateToPage(Page.FOOD_HOME,
                    { bundle -> bundle.putString("source", SourceOfDiscovery.ACTIVE_ORDER_SCREEN.value) }, 0)
                view().onRefresh()
            }
            is TrayAction.ActionDismissed -> {
                // Dismissing the tray stops polling and marks feedback pending before checkout
                // opens.
                fbonSubscription?.unsubscribe()
                postBookingWorkflow.markFeedbackPending()
                openCheckout()
            }
            is PostBookingAction.ActionNeedHelp -> {
                postBookingWorkflow.sendNRBookingNeedHelpClickEvent()
                // The help details come from the cached booking; driverId is turned into a string
                // for NeedHelpData.
                val order = postBookingWorkflow.store.state.bookingStatus
                view().showDriverDetail(
                    NeedHelpData(
                        orderNumber = order.orderNo,
                        totalAmount = order.totalPrice,
                        driverId = order.driverId.toString(),
                        driverName = order.driverName,
                        driverPhone = order.driverPhone
                    )
                )
            }
            is PostBookingAction.ActionOrderCancelled -> {
                fbonSubscription?.unsubscribe()
                view().showOrderCancelled()
            }
            is PostBookingAction.ActionHideLoading -> view().hideLoading()
        }
    }

    /**
     * Shared by dismiss, retry-dismiss and a successful cancel: it clears the booking, then opens
     * checkout with auto review switched on.
     */
    private fun openCheckout() {
        postBookingWorkflow.notifyActiveOrderTray()
        postBookingWorkflow.removeOnGoingBooking()
        view().navigateToPage(Page.CHECKOUT,
            { bundle -> bundle.putBoolean("intent_auto_review", true) }, 0)
        view().onRefresh()
    }

    /**
     * Handles the tray shown for polling errors and non-driver route errors; Retry restarts
     * polling through the guard in fetchFbon.
     */
    private fun onErrorAction(action: UserAction) {
        when (action) {
            is TrayAction.ActionDismissed -> traySubscription?.unsubscribe()
            is CuisineAction.Retry -> fetchFbon()
            is CuisineAction.Dismiss -> view().showOrderCompleted()
        }
    }

    /**
     * Retry repeats createNewOrder, and each failure re-renders the same tray with this handler,
     * so the user can retry until it succeeds or they dismiss.
     */
    private fun onRetryErrorAction(action: UserAction){
        when (action) {
            is TrayAction.ActionDismissed -> {
                traySubscription?.unsubscribe()
                openCheckout()
            }
            is CuisineAction.Retry -> {
                retrySubscription = postBookingWorkflow.createNewOrder().subscribe({
                    view().showOrderLocation(it)
                    fetchFbon()
                }, {
                    traySubscription = view().renderError(LocalizedErrorType(localConfig.locale, it))
                            .subscribe(::onRetryErrorAction)
                })
            }
            is CuisineAction.Dismiss -> view().showOrderCompleted()
        }
    }

    /**
     * Fetches the booking detail, caches and processes it, maps it, then cancels with the given
     * reason. Polling is stopped when the chain is subscribed. On success, checkout opens.
     */
    private fun fetchBookingStatus(cancelReason: CancelReasonResponse?) {
        cancelSubscription = postBookingWorkflow.fetchBookingDetail()
                .doOnNext(postBookingWorkflow.cacheBookingResponse())
                .doOnNext(postBookingWorkflow.manageSuccessCall())
                .map(postBookingWorkflow.extractMapFromBookingResponse())
                .flatMap(postBookingWorkflow.cancelOrder(cancelReason))
                .doOnSubscribe { fbonSubscription?.unsubscribe() }
                .doOnError {
                    if (it is AlreadyCanceledByDriverException)
                        fbonSubscription?.unsubscribe()
                }
                .subscribe({
                    openCheckout()
                }, {
                    // A cancel already made by the driver sends its tray actions to onUserAction,
                    // so actions such as back-to-home apply. Other errors use onErrorAction.
                    if (it is AlreadyCanceledByDriverException) {
                        handleRouteError(it, ::onUserAction)
                    } else {
                        handleRouteError(it, ::onErrorAction)
                    }
                })
    }

}
