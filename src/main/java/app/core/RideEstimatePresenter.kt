/*
 * Drives the ride estimate card. It holds the chosen pickup, destination, ride type, payment type
 * and the latest estimate. It opens sub-flows (place search, map picking, payment sheet, payment
 * flow, confirm) that report back through listener objects built with this presenter. Each open
 * sub-flow lives in a nullable field, and onBackPressed sends back presses to the first one set,
 * so a flow keeps getting them until its clear method resets the field. Estimates come from an Rx
 * chain started by subscribeToEstimate, which works on the IO scheduler and delivers results on
 * the main thread.
 */
package app.core

import app.core.BookingTypes.PaymentType2
import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.support.design.widget.FloatingActionButton
import com.obvaria.app.ride.BackOrMenuButtonManager
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.fare_flow.EstimateRetriever
import com.obvaria.app.ride.search_flow.SearchFlow
import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayPaymentMethodResult
import java.util.Arrays
import java.util.Collections
import kotlin.LazyThreadSafetyMode
import rx.Subscription
import app.core.MainThreadScheduler
import rx.subscriptions.CompositeSubscription
import app.core.IoScheduler

/**
 * The constructor arguments are copied into fields. Pickup, destination, ride type and booking
 * details become mutable state set in init, while the rest are fixed collaborators shared with the
 * sub-flows.
 */
class RideEstimatePresenter(
        activity: Activity, fabMyLocationButton: FloatingActionButton,
        mapper: LocationMapper, fareMapper: FareMapper,
        backOrMenuButtonManager: BackOrMenuButtonManager, goPayWallet: GoPayWallet,
        appType: AppType, pickup: PickupLocation, destination: DestinationLocation,
        initialRideType: Int, rideAPI: RideAPI, firebaseRemoteConfigService: RemoteConfigService,
        rideCompositeSubscription: CompositeSubscription, ridePreference: RidePreference,
        estimateView: RideEstimateView2, estimateRetriever: EstimateRetriever, userService: LanguageResolver,
        priceFormatter: FareFormatter, analyticsTracker: AnalyticsTracker2, orderCreator: OrderCreator2,
        bookingDetails: BookingDetails?, callbacks: EstimateCallbacks) {
    val appType: AppType = appType
    var pickup: PickupLocation
    var destination: DestinationLocation
    /**
     * Passed to each estimate request; clearVoucher sets it to null, so later requests go without
     * it.
     */
    private var bookingDetails: BookingDetails?
    var estimate: Estimate? = null
    /**
     * Kept so the final back press can unsubscribe the running request; each call to
     * subscribeToEstimate replaces it.
     */
    var estimateSubscription: Subscription? = null
    var rideType: Int
    var paymentSheet: PaymentSheet? = null
    var paymentFlow: PaymentFlow? = null
    var goPayPaymentLauncher: OrderListView.GoPayPaymentLauncher? = null
    var destinationSearchFlow: SearchFlow? = null
    var pickupSearchFlow: SearchFlow? = null
    var pickupMapFlow: SelectViaMapFlow? = null
    var destinationMapFlow: SelectViaMapFlow? = null
    val estimateRetriever: EstimateRetriever = estimateRetriever
    var confirmFlow: ConfirmFlow? = null
    var isSelectionLocked: Boolean = false
    val activity: Activity = activity
    val estimateView: RideEstimateView2 = estimateView
    val myLocationButton: FloatingActionButton = fabMyLocationButton
    private val mapper: LocationMapper = mapper
    val fareMapper: FareMapper = fareMapper
    private val backOrMenuButtonManager: BackOrMenuButtonManager = backOrMenuButtonManager
    val goPayWallet: GoPayWallet = goPayWallet
    private val rideApi: RideAPI = rideAPI
    private val firebaseRemoteConfigService: RemoteConfigService = firebaseRemoteConfigService
    private val compositeSubscription: CompositeSubscription = rideCompositeSubscription
    private val ridePreference: RidePreference = ridePreference
    private val userService: LanguageResolver = userService
    val priceFormatter: FareFormatter = priceFormatter
    val analyticsTracker: AnalyticsTracker2 = analyticsTracker
    val orderCreator: OrderCreator2 = orderCreator
    val callbacks: EstimateCallbacks = callbacks
    /**
     * Null until a method is chosen; resetPaymentMethodIfInsufficient and
     * onGoPayPaymentMethodResult overwrite it, and showEstimateCard hands the current value to a
     * new payment flow.
     */
    var selectedPaymentType: PaymentType2? = null
    /**
     * Built on its first show only, under a lock, so at most one ToolTipHolder exists per
     * presenter.
     */
    private val goCarLargeToolTip by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ToolTipHolder(this.activity, this.ridePreference)
    }

    /** Shown while an order is being created; both booking callbacks dismiss it. */
    val progressDialog: android.app.ProgressDialog by lazy {
        // Built on first use and not cancelable, so the back key cannot dismiss it; only the code
        // that owns it can.
        android.app.ProgressDialog(this.activity).apply { setCancelable(false) }
    }

    /**
     * Runs after the property initializers above, so the card listener registered here gets a
     * presenter whose injected fields are already set.
     */
    init {
        this.pickup = pickup
        this.destination = destination
        this.rideType = initialRideType
        this.bookingDetails = bookingDetails
        // The card's taps reach this presenter.
        estimateView.listener = EstimateCardListener(this)
    }

    /** Opens the card searching, which asks for the first estimate (as a newly picked destination does). */
    fun start() = estimateView.showSearching()

    fun subscribeToEstimate() {
        // The request and both flatMap steps run on the IO scheduler. The chain then moves to the
        // main thread before doOnSuccess, so the result action and both handlers can touch views.
        // The returned Subscription is stored for cancellation on back.
        estimateSubscription = estimateRetriever.getVoucherFetch(rideType, bookingDetails)
                .subscribeOn(IoScheduler.get())
                .observeOn(IoScheduler.get())
                .flatMap(EstimateFunction(this))
                .flatMap(SingleEstimateFunction(this))
                .observeOn(MainThreadScheduler.get())
                .doOnSuccess(EstimateResultAction(this))
                .subscribe(EstimateSuccessHandler(this), EstimateErrorHandler(this))
    }

    fun showToolTipIfNeeded(estimate: Estimate) {
        // Whether to show depends on stored preferences, remote config and the estimate's service
        // area; the tooltip object is only created the first time this check passes.
        if (ToolTipHolder.shouldShowTooltip(ridePreference, firebaseRemoteConfigService, estimate.serviceAreaId)) {
            goCarLargeToolTip.show()
        }
    }

    fun openPickupSearch() {
        // A new flow replaces any earlier one. It starts from the current pickup name and
        // coordinates, and its listener reports the chosen pickup back to this presenter.
        pickupSearchFlow = SearchFlow(activity, SearchFlow.Type.PICKUP, rideType, userService, pickup.name,
                pickup.latLng, analyticsTracker, firebaseRemoteConfigService, true, SearchFlowPickupListener(this))
        pickupSearchFlow?.searchCard?.show()
    }

    fun openDestinationSearch() {
        // The destination search is seeded with the destination's name but the pickup's
        // coordinates.
        destinationSearchFlow = SearchFlow(activity, SearchFlow.Type.DESTINATION, rideType, userService,
                destination.name, pickup.latLng, analyticsTracker, firebaseRemoteConfigService, true, DestinationSearchListener(this))
        destinationSearchFlow?.searchCard?.show()
    }

    fun openPickupMapFlow(anchorLocation: SelectViaMapFlow.MapLocation) {
        // Both map flows register their work in the ride's shared composite subscription and jump
        // straight to the anchor location right after construction.
        pickupMapFlow = SelectViaMapFlow(activity,
                SelectViaMapFlow.Type.PICKUP,
                rideApi,
                mapper.routeController,
                mapper.cameraController,
                mapper.locationSelectionMapper,
                rideType, userService, myLocationButton,
                analyticsTracker, compositeSubscription,
                firebaseRemoteConfigService.firebaseConfig,
                backOrMenuButtonManager, SelectViaMapListener(this)).apply {
            selectLocation(anchorLocation)
        }
    }

    fun openDestinationMapFlow(anchorLocation: SelectViaMapFlow.MapLocation) {
        destinationMapFlow = SelectViaMapFlow(activity, SelectViaMapFlow.Type.DESTINATION,
                rideApi, mapper.routeController, mapper.cameraController,
                mapper.locationSelectionMapper, rideType, userService,
                myLocationButton, analyticsTracker,
                compositeSubscription, firebaseRemoteConfigService.firebaseConfig,
                backOrMenuButtonManager, DestinationMapFlowListener(this)).apply {
            selectLocation(anchorLocation)
        }
    }

    fun showEstimateCard() {
        // A new PaymentFlow is built only when the widget check returns false. Otherwise the calls
        // below act on whatever paymentFlow already holds, and do nothing if it is null.
        if (!RegexUtil.isGoPayWidgetEnabled(MapPinResources.getAppType(activity).name, firebaseRemoteConfigService)) {
            paymentFlow = PaymentFlow(activity, priceFormatter,
                    selectedPaymentType, analyticsTracker,
                    MapPinResources.getAppType(activity), OutstandingBalanceSettler(rideApi, analyticsTracker),
                    OutstandingBalanceFetcher(rideApi))
        }
        paymentFlow?.listener = FareListener(this)
        // The view's events go to the flow itself. The view is reset before its card shows, and
        // only then is the outstanding balance loaded.
        paymentFlow?.view?.listener = paymentFlow
        paymentFlow?.view?.reset()
        paymentFlow?.view?.card?.show()
        paymentFlow?.loadOutstandingBalance()
    }

    fun startConfirmFlow() {
        // The confirm flow starts at once; while the field is set, back presses dismiss it.
        confirmFlow = ConfirmFlow(activity, appType, rideApi, ridePreference, pickup, rideType,
                compositeSubscription, ConfirmCallbacks(this)).apply {
            start()
        }
    }

    fun openGoPayPaymentMethods() {
        val goPayLauncher = OrderListView.GoPayPaymentLauncher(activity, priceFormatter).apply {
            goPayPaymentLauncher = this
        }
        // Throws if no estimate has arrived yet; the launcher stays in its field after launch.
        goPayLauncher.launch(estimate!!)
    }

    fun resetPaymentMethodIfInsufficient() {
        // amount payable with GoPay, after the voucher discount when a voucher applies
        val goPayAmount = if ((estimate?.fareResponse?.voucherInfo?.voucherDiscount ?: 0.0) > 0.0) estimate?.goPayAmount else estimate?.goPayTotalPrice
        //if demand is greater than balance then set payment method to card
        if (appType.name == "Gojek" && (goPayAmount ?: 0.0) > (goPayWallet.balance ?: 0.0)) {
            // Example: with a voucher discount of 5.0, goPayAmount 30.0 and a balance of 20.0, 30
            // > 20, so card payment is set. A null balance counts as 0. A null estimate counts as
            // 0 owed, which leaves the selection unchanged.
            selectedPaymentType = PaymentType2.CardPayment
        }
    }

    fun showPaymentSheet() {
        // The list is chosen from the retriever's app type name, not from this presenter's appType
        // field. An unrecognised name throws IllegalArgumentException before any sheet is built.
        val paymentOptions = when (estimateRetriever.appType.name) {
            "Gojek" -> Arrays.asList(PaymentType2.WidgetPayment, PaymentType2.CardPayment)
            "Obrivia" -> Collections.singletonList(PaymentType2.CardPayment)
            "Get" -> Collections.singletonList(PaymentType2.CardPayment)
            "GojekSingapore" -> Arrays.asList(PaymentType2.LinkedMethod(), PaymentType2.CardPayment)
            else -> throw IllegalArgumentException("Invalid app type: ${estimateRetriever.appType.name}")
        }
        // Needs a non-null estimate. The sheet gets the wallet balance as read at this moment, and
        // choices come back through PaymentTypeListener.
        paymentSheet = PaymentSheet(activity, estimate!!, rideType, goPayWallet.balance,
                goPayWallet, userService, analyticsTracker, priceFormatter, paymentOptions, PaymentTypeListener(this)).apply {
            show()
        }
    }

    /**
     * This and the clear methods below only drop the reference. Doing so is what lets
     * onBackPressed move past a closed flow.
     */
    fun clearPaymentSheet() {
        paymentSheet = null
    }

    fun clearPaymentFlow() {
        paymentFlow = null
    }

    fun clearConfirmFlow() {
        confirmFlow = null
    }

    fun clearPickupSearchFlow() {
        pickupSearchFlow = null
    }

    fun clearDestinationSearchFlow() {
        destinationSearchFlow = null
    }

    fun clearPickupMapFlow() {
        pickupMapFlow = null
    }

    fun clearDestinationMapFlow() {
        destinationMapFlow = null
    }

    fun clearVoucher() {
        // Voucher state is wiped in place on the current estimate, with nothing done if it is
        // null. Booking details are dropped so the next subscribeToEstimate asks with null.
        estimate?.run {
            fareResponse.voucherInfo = null
            isDirty = false
            voucherData = null
        }
        bookingDetails = null
    }

    /**
     * Back closes the sub-flow that is open (search, map picking, confirm); with none open the card
     * is dismissed and the host leaves the estimate screen.
     */
    fun onBackPressed() {
        // The checks run in this order, so when two flows are set, only the first one listed gets
        // the back press.
        when {
            pickupSearchFlow != null -> pickupSearchFlow?.onBackPress()
            destinationSearchFlow != null -> destinationSearchFlow?.onBackPress()
            pickupMapFlow != null -> pickupMapFlow?.onBackPress()
            destinationMapFlow != null -> destinationMapFlow?.onBackPress()
            confirmFlow != null -> confirmFlow?.dismissAll()
            else -> {
                // Only this branch cancels the estimate request, before the card is dismissed; the
                // host callback runs from the block passed to dismiss.
                estimateSubscription?.unsubscribe()
                estimateView.fixedCard.dismiss { callbacks.onBackPressed() }
            }
        }
    }

    /** The method picked in the GoPay widget becomes the selected payment and the card is redrawn. */
    fun onGoPayPaymentMethodResult(result: GoPayPaymentMethodResult) {
        // paymentMethodId reads the previous selection before it is replaced. With no masked
        // number in the result, an earlier linked method keeps its id; with neither, the new
        // LinkedMethod gets null.
        val paymentType = PaymentType2.LinkedMethod(paymentMethodId(result, selectedPaymentType))
        selectedPaymentType = paymentType
        callbacks.onPaymentOptionChanged(paymentType)
        // The card is redrawn only if an estimate exists; the host is told of the change either
        // way.
        estimate?.let { estimateView.bindEstimate(it, paymentType, rideType) }
    }

    companion object {
        // The method picked in the GoPay widget wins; otherwise a linked method supplies its own id
        @JvmStatic
        fun paymentMethodId(result: GoPayPaymentMethodResult, paymentType: PaymentType2?): String? {
            // An id chosen in the GoPay widget takes priority over the linked method's own id. The
            // result is null when neither is present.
            // The widget's details carry no separate id: the masked card number names the chosen card.
            if (result.gopayDetails?.maskedCardNumber != null) {
                return result.gopayDetails?.maskedCardNumber
            } else if (paymentType is PaymentType2.LinkedMethod) {
                return paymentType.methodId
            }
            return null
        }
    }

    /**
     * Host-side hooks: onOrderCreated and onBackPressed have empty defaults, so an implementer
     * must supply only the other seven.
     */
    interface EstimateCallbacks {
        fun onErrorMessage(message: String)
        fun onRideTypeChanged(rideType: Int)
        fun onPickupChanged(updatedLocation: PickupLocation)
        fun onDestinationChanged(updatedLocation: DestinationLocation)
        fun onEstimateCleared()
        fun onPaymentOptionChanged(paymentType: PaymentType2)
        fun onVoucherApplied(voucherCode: String)
        fun onOrderCreated(orderNumber: String, rideState: RideScreenManager.RideState) {}
        fun onBackPressed() {}
    }
}
