/*
 * Lets the rider change an existing order's destination. The card prices the trip to the chosen
 * destination, shows that price against the previous one, and sends the edit when the rider
 * confirms. Showing the card, a retry and a new search pick all go through onDestinationChanged to
 * requestFareEstimate. Its result or error ends in setFareStatus, which switches the visible
 * layouts and the confirm button for each state. confirmEdit builds its request from the stored
 * state's estimate token. Both requests live in fields and in the shared composite subscription,
 * and both ways out restore the shared map and my-location button before calling back.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.poisearch.SearchCard
import com.obvaria.app.ride.api.EditDestinationErrorResponse
import com.obvaria.app.ride.api.EditDestinationRequest
import com.obvaria.app.ride.api.EstimateEditDestinationResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.search_flow.SearchFlow
import com.obvaria.app.ridesendcommon.apierrordialogs.createNetworkErrorDialogWithRetry
import com.obvaria.app.ridesendcommon.apierrordialogs.createServerDefinedErrorDialog
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.asphalt.utils.DebounceClickListener
import com.google.android.gms.maps.model.LatLng
import com.obrivia.app.R
import java.text.DecimalFormat
import kotlin.LazyThreadSafetyMode.NONE
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Owns the card view and every subscription it starts. destination is a var because a pick from
 * the destination search replaces it before re-pricing. The map mapper and the my-location button
 * are shared with the screen, so each way out restores them.
 */
class EditDestinationFareCard(private val activity: Activity,
                private val userService: LanguageResolver,
                private val pickup: PickupLocation,
                private var destination: DestinationLocation,
                private val currentLocation: LatLng,
                private val rideAPI: RideAPI,
                private val orderNumber: String,
                private val serviceType: Int,
                private val priceFormatter: FareFormatter,
                private val firebaseRemoteConfigService: RemoteConfigService,
                private val rideCompositeSubscription: CompositeSubscription,
                private val analyticsTracker: AnalyticsTracker2,
                private val fareAndFindingDriverMapper: FareMapper,
                private val fabMyLocationButton: FloatingActionButton,
                private val callbacks: EditDestinationCallbacks) {

    /**
     * States of the fare area. LoadingStatus and FailedStatus are singletons, so setFareStatus can
     * compare them with ==, while the other two carry data and are matched by type.
     */
    sealed class FareStatus {
        object LoadingStatus : FareStatus()

        /**
         * Built only in onEstimateLoaded from one estimate response. paymentMethod is the type
         * resolved in requestFareEstimate, and the prices have already passed through
         * FareConversionMapper. estimateToken is what confirmEdit sends back, with an empty string
         * used when it is null.
         */
        class AvailableStatus(val paymentMethod: BookingTypes.PaymentType2, val previousTotalPrice: Double,
                              val newTotalPrice: Double, val estimateToken: String?, val routePolyline: String?,
                              val totalDistance: Double?, private val goPayPaymentToken: String?, val hasVoucher: Boolean,
                              val response: EstimateEditDestinationResponse) : FareStatus()

        object FailedStatus : FareStatus()

        /**
         * balance is null when the error body gave no current balance, and setFareStatus then
         * leaves the balance text as it was.
         */
        class GoPayBalanceErrorStatus(val balance: Double? = null) : FareStatus()
    }

    /**
     * Last state passed to setFareStatus. confirmEdit reads it to build the edit request, and only
     * the available state yields one.
     */
    private var fareStatus: FareStatus = FareStatus.LoadingStatus
    /**
     * Inflated without a parent, so the layout root's own layout parameters are not applied;
     * FixedCard holds the view.
     */
    private val view: ViewGroup = LayoutInflater.from(activity).inflate(2131493935, null) as ViewGroup
    val fixedCard = FixedCard(activity, view)
    private val paymentContainer: RelativeLayout = view.findViewById(R.id.rl_payment_container) as RelativeLayout
    private val priceToPay: TextView = view.findViewById(R.id.tv_price_to_pay) as TextView
    private val priceLoadingLayout: RelativeLayout = view.findViewById(R.id.rl_price_loading_layout) as RelativeLayout
    private val priceErrorLayout: RelativeLayout = view.findViewById(R.id.rl_price_error_layout) as RelativeLayout
    private val gopayErrorLayout: RelativeLayout = view.findViewById(R.id.rl_gopay_error_layout) as RelativeLayout
    private val confirmButton: Button = view.findViewById(R.id.btn_confirm_edit_booking) as Button
    private val cancelButton: Button = view.findViewById(R.id.btn_cancel_edit_booking) as Button
    private val retryButton: Button = view.findViewById(R.id.btn_retry) as Button
    private val paymentText: TextView = view.findViewById(R.id.tv_payment_text) as TextView
    private val previousPrice: TextView = view.findViewById(R.id.tv_previous_price) as TextView
    private val distanceText: TextView = view.findViewById(R.id.tv_distance) as TextView
    private val paymentIcon: ImageView = view.findViewById(R.id.iv_payment_icon) as ImageView
    val destinationName: TextView = view.findViewById(R.id.tv_destination_name) as TextView
    private val userBalance: TextView = view.findViewById(R.id.tv_user_balance) as TextView
    private val topUpButton: Button = view.findViewById(R.id.btn_top_up) as Button
    private val destinationContainer: RelativeLayout = view.findViewById(R.id.rl_destination_container) as RelativeLayout
    private val voucherIcon: ImageView = view.findViewById(R.id.iv_voucher)

    /**
     * Handle of the in-flight estimate request. requestFareEstimate cancels it before starting
     * another, so only the latest destination's price reaches the UI.
     */
    private var fareSubscription: Subscription? = null
    /**
     * Holds the most recent server-error dialog built by either error handler.
     */
    private var dialogCard: SingleActionDialogCard? = null
    /**
     * Non-null only while the destination search is open. onBackPressed forwards back presses to
     * it, and every search callback clears it.
     */
    private var searchFlow: SearchFlow? = null

    /**
     * Handle of the in-flight edit request. confirmEdit cancels an earlier one before sending, and
     * onBackPressed reads it to decide whether the card may close.
     */
    private var editSubscription: Subscription? = null

    /**
     * Created on first use, which only the booking-failed dialog triggers. NONE means no locking,
     * so it must only be touched from one thread, as the dialog callback on the main thread does.
     */
    private val orderStatusUseCase: OrderStatusPresenter by lazy(NONE) { OrderStatusPresenter(rideCompositeSubscription, rideAPI, activity, callbacks) }

    interface EditDestinationCallbacks {
        fun onError(message: String)
        fun onConfirmed()
        fun onDismissed()
    }

    /**
     * Wires the buttons and starts in the loading state, so confirm is disabled and the spinner
     * visible before show is called. Retry goes through onDestinationChanged rather than
     * requestFareEstimate so the loading state is shown again.
     */
    init {
        retryButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                onDestinationChanged()
            }
        })

        confirmButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                analyticsTracker.trackEditDestinationConfirmTapped()

                confirmEdit()
            }
        })

        cancelButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                onBackPressed()
            }
        })

        destinationContainer.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                openDestinationSearch(destination)
            }
        })

        topUpButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                openTopUp()
            }
        })

        setFareStatus(FareStatus.LoadingStatus)
    }

    /**
     * Sends the edit for the current destination, using the token from the loaded estimate.
     * Confirm is disabled first so a second tap cannot send a duplicate. It is enabled again only
     * when setFareStatus reaches the available state or by an action in an edit-error dialog.
     */
    private fun confirmEdit() {
        if (editSubscription != null && !editSubscription!!.isUnsubscribed) {
            editSubscription!!.unsubscribe()
        }

        confirmButton.isEnabled = false

        RegexUtil.inject(activity)

        // Only AvailableStatus yields a request; the other states give null. Confirm is enabled
        // only in the available state or by an edit-error dialog action, which leaves that state
        // in place.
        val request = when (fareStatus) {
            is FareStatus.AvailableStatus -> {
                EditDestinationRequest(destination.placeId, destination.name, destination.address,
                        destination.latLng.latitude, destination.latLng.longitude,
                        currentLocation.latitude, currentLocation.longitude,
                        (fareStatus as FareStatus.AvailableStatus).estimateToken ?: "", 0)
            }
            is FareStatus.FailedStatus -> null
            is FareStatus.GoPayBalanceErrorStatus -> null
            is FareStatus.LoadingStatus -> null
        }

        editSubscription = rideAPI
                .editDestination(RegexUtil.productPathSegment(serviceType), orderNumber, request!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the map is reset exactly as onBackPressed does. The route is
                    // cleared and the bottom padding set to a third of the map height, e.g. 300 px
                    // for a 900 px map. The my-location button then loses its route listener and
                    // is hidden.
                    RegexUtil.mainScope(activity)
                    fareAndFindingDriverMapper.clearMap()
                    fareAndFindingDriverMapper.map.setPadding(0, 0, 0, fareAndFindingDriverMapper.mapHeight / 3)
                    fabMyLocationButton.setOnClickListener(null)
                    fabMyLocationButton.hide()
                    analyticsTracker.trackEditDestinationConfirmed()
                    // The toast and onConfirmed run only inside the dismiss callback, so the
                    // caller is told after the card is gone.
                    fixedCard.dismiss {
                        activity.showToast(ToastDuration.LONG, "Destination Changed", 2131233009)
                        callbacks.onConfirmed()
                    }
                }, {
                    handleEditDestinationError(it)
                })

        // Adding the request to the shared composite lets the ride screen cancel it when it clears
        // its subscriptions.
        rideCompositeSubscription.add(editSubscription)
    }

    /**
     * Opens the top-up page through a web intent. The URL comes from formatting a string resource
     * with the region from the app type's config.
     */
    private fun openTopUp() {
        activity.startActivity(WebIntents.createWebIntent(activity,
                activity.getString(2131888854),
                String.format(activity.getString(R.string.ride_go_pay_top_up_url), MapPinResources.getAppType(activity).config.region)))
    }

    /**
     * Each call replaces any earlier search flow. The search card is shown at once, starting from
     * the given destination's name and position.
     */
    private fun openDestinationSearch(destination: DestinationLocation?) {
        searchFlow = SearchFlow(activity, SearchFlow.Type.DESTINATION,
                serviceType, userService, destination?.name, destination?.latLng,
                analyticsTracker, firebaseRemoteConfigService, true,
                object : SearchFlow.SearchCallbacks {
                    // This flow only asks for a destination, so a pickup selection is treated as a
                    // programming error and throws.
                    override fun onPickupSelected(pickup: PickupLocation) {
                        throw IllegalAccessException("Cannot call pickUp item selected from destination search flow")
                    }

                    override fun onDestinationSelected(destination1: DestinationLocation) {
                        // The flow is cleared before re-pricing, so a back press during loading is
                        // handled by this card and not by the closed search.
                        clearSearchFlow()

                        this@EditDestinationFareCard.destination = destination1
                        onDestinationChanged()
                    }

                    override fun onTypeChanged(type: SearchFlow.Type) {
                        clearSearchFlow()
                    }

                    override fun onBack() {
                        clearSearchFlow()
                    }
                })
        searchFlow!!.searchCard.show()
    }

    private fun clearSearchFlow() {
        searchFlow = null
    }

    /**
     * The checks run in priority order. A visible full-screen loader blocks back entirely, an open
     * search flow consumes it, and an edit in flight keeps the card. Only after those is the
     * estimate cancelled and the map restored.
     */
    fun onBackPressed() {
        if (activity.findViewById<View>(R.id.full_screen_loader_root) != null) {
            return
        }

        val flow = searchFlow
        if (flow != null) {
            flow.onBackPress()
            return
        }

        // Keep the card while a confirmed edit is still in flight
        if (editSubscription != null && !editSubscription!!.isUnsubscribed) {
            return
        }

        // The estimate is cancelled before dismissal so a late response cannot call setFareStatus
        // and redraw the route on a map that has just been cleared.
        fareSubscription?.unsubscribe()
        fareAndFindingDriverMapper.clearMap()
        fareAndFindingDriverMapper.map.setPadding(0, 0, 0, fareAndFindingDriverMapper.mapHeight / 3)
        fabMyLocationButton.setOnClickListener(null)
        fabMyLocationButton.hide()
        fixedCard.dismiss {
            callbacks.onDismissed()
        }
    }

    /** Shows the card and prices the trip to the new destination. */
    fun show() {
        fixedCard.show()
        onDestinationChanged()
    }

    /**
     * Shared entry for showing the card, retries and new destinations. It updates the name, resets
     * to loading, which disables confirm, and requests a fresh price.
     */
    private fun onDestinationChanged() {
        destinationName.text = destination.name
        setFareStatus(FareStatus.LoadingStatus)
        requestFareEstimate()
    }

    /**
     * Public, so the owner can re-price without first resetting the UI to loading. The previous
     * request is cancelled first.
     */
    fun requestFareEstimate() {
        if (fareSubscription != null && !fareSubscription!!.isUnsubscribed) {
            fareSubscription!!.unsubscribe()
        }

        // Coordinates are sent as decimal strings, e.g. a latitude of -6.2 becomes "-6.2". The
        // user's current location is sent alongside the new destination.
        val params = HashMap<String, String>()
        params.put("destination_latitude", destination.latLng.latitude.toString())
        params.put("destination_longitude", destination.latLng.longitude.toString())
        params.put("user_location_latitude", currentLocation.latitude.toString())
        params.put("user_location_longitude", currentLocation.longitude.toString())

        // The HTTP call and the price conversion run on the io scheduler, and so does the payment
        // resolution. Only the result or error is delivered on the main thread, where the view
        // work happens.
        fareSubscription =
                rideAPI
                        .calculateFareForEditDestination(RegexUtil.productPathSegment(serviceType), orderNumber, params)
                        .map(FareConversionMapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap { response ->
                            // Resolve which payment type the estimate was priced for
                            Single.create<Pair<EstimateEditDestinationResponse, BookingTypes.PaymentType2>> { singleSubscriber ->
                                if (response.paymentMethod == BookingTypes.PaymentType2.CardPayment().value) {
                                    // A card payment maps to CardPayment for one app name and to
                                    // WidgetPayment for every other app. Any non-card method
                                    // becomes IdleState, which showPaymentInfo labels with a fixed
                                    // text and icon.
                                    if (RegexUtil.getAppType(activity).appName == "GojekSingapore") {
                                        singleSubscriber.onSuccess(Pair(response, BookingTypes.PaymentType2.CardPayment()))
                                    } else {
                                        singleSubscriber.onSuccess(Pair(response, BookingTypes.PaymentType2.WidgetPayment))
                                    }
                                } else {
                                    singleSubscriber.onSuccess(Pair(response, BookingTypes.PaymentType2.IdleState))
                                }
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            onEstimateLoaded(response.first, response.second)
                        }, { e ->
                            handleEstimateError(e)
                        })

        // Also tracked in the shared composite, so the screen can cancel it as well as this card.
        rideCompositeSubscription.add(fareSubscription)
    }

    private fun handleEstimateError(e: Throwable) {
        // Only the first entry of the errors list is read. A NoConnection error shows the network
        // dialog with a retry, like a server error.
        when (val apiError = e.toApiError()) {
            is ApiError.NoConnection -> {
                setFareStatus(FareStatus.FailedStatus)
                createNetworkErrorDialogWithRetry(activity,
                        {
                            onDestinationChanged()
                        }).show()
            }
            is ApiError.Errors -> {
                // For each server error, the first entry's message is reported to analytics before
                // a dialog is chosen.
                analyticsTracker.setPickupLocationEditError(apiError.errors.get(0).message)

                // Destination too far: the price is marked failed. The dialog's second action
                // reopens the search with the current destination, and its first action does
                // nothing.
                if (apiError.errors.get(0).code == "destination_not_editable.distance_over_limit") {
                    setFareStatus(FareStatus.FailedStatus)
                    DialogFactory2.createChangeLocationDialog(activity,
                            apiError.errors.get(0).title,
                            apiError.errors.get(0).message,
                            null,
                            destination,
                            {

                            }, {
                        openDestinationSearch(destination)
                    }).show()
                } else if (apiError.errors.get(0).code == "destination_not_editable.booking_edited_too_many_times_title") {
                    // Here the edit limit ends pricing with a failed state and an
                    // acknowledgement-only dialog. In the edit handler the same code instead
                    // re-enables confirm.
                    setFareStatus(FareStatus.FailedStatus)
                    SingleActionDialogCard(
                            activity,
                            apiError.errors.get(0).title,
                            apiError.errors.get(0).message,
                            2131233066,
                            activity.getString(R.string.ride_ok_got_it)
                    ).show()
                } else if (apiError.errors.get(0).code == "destination_not_editable.insufficient_gopay_balance") {
                    // The balance figures come from parsing the error message body as JSON. If
                    // that part of the body is missing, both values are null.
                    val errorResponse = GsonProvider.createGson().fromJson(apiError.message, EditDestinationErrorResponse::class.java)
                    val currentBalance = errorResponse?.currentBalanceResponse?.currentBalance
                    val requiredBalance = errorResponse?.currentBalanceResponse?.requiredBalance

                    // The balance state is set even when the balance is null. The dialog below
                    // needs both amounts, so without them only the inline error layout shows.
                    setFareStatus(FareStatus.GoPayBalanceErrorStatus(currentBalance))

                    if (currentBalance != null && requiredBalance != null) {
                        PositiveNegativeDialogCard(
                                activity,
                                "Your GoPay balance is not enough",
                                activity.getString(2131888870,
                                        priceFormatter.formatFare(activity, currentBalance, serviceType),
                                        priceFormatter.formatFare(activity, requiredBalance.toDouble(), serviceType)),
                                null as Int?,
                                activity.getString(2131888854),
                                { openTopUp() },
                                activity.getString(R.string.ride_cancel),
                                {
                                }
                        ).show()
                    }
                } else {
                    // Any other code shows the server's own error text, and its retry re-prices
                    // from the loading state.
                    setFareStatus(FareStatus.FailedStatus)

                    createServerDefinedErrorDialog(
                            activity,
                            apiError.errors,
                            {
                                onDestinationChanged()
                            }
                    ).show()
                }
            }
            is ApiError.ServerError -> {
                analyticsTracker.setPickupLocationEditError("Network Error")
                setFareStatus(FareStatus.FailedStatus)
                createNetworkErrorDialogWithRetry(activity,
                        {
                            onDestinationChanged()
                        }).show()
            }
            is ApiError.Unknown -> {
                analyticsTracker.setPickupLocationEditError("Server Error")
                setFareStatus(FareStatus.FailedStatus)
                dialogCard = DialogCardFactory2.createServerErrorDialog(activity,
                        {
                            onDestinationChanged()
                        }, null)
                dialogCard!!.show()
            }
            is ApiError.Empty -> {
                analyticsTracker.setPickupLocationEditError("Auth Error")
                setFareStatus(FareStatus.FailedStatus)
                RegexUtil.showSomethingWentWrongToast(activity)
            }
        }
    }

    /**
     * Handles a failed confirmEdit. Unlike handleEstimateError, it never calls setFareStatus, so
     * the available state and its token stay in place behind every dialog.
     */
    private fun handleEditDestinationError(e: Throwable) {
        RegexUtil.mainScope(activity)
        // The priced estimate is kept on every edit error, and confirm stays disabled until a
        // dialog action re-enables it or the estimate reloads.
        confirmButton.isEnabled = false

        // Most dialogs below take two actions. The first re-prices through onDestinationChanged,
        // which fetches a fresh estimate token. The second only re-enables confirm so the same
        // estimate can be sent again.
        when (val apiError = e.toApiError()) {
            is ApiError.NoConnection -> {
                createNetworkErrorDialogWithRetry(activity,
                        {
                            onDestinationChanged()
                        }, {
                    confirmButton.isEnabled = true
                }).show()
            }
            is ApiError.Errors -> {
                analyticsTracker.trackEditDestinationFailed(apiError.errors.get(0).message)

                // An expired token cannot be reused, so the retry path here re-prices to obtain a
                // new one.
                if (apiError.errors.get(0).code == "destination_not_editable.estimate_token_expired") {
                    DialogFactory.createEstimateExpiredDialog(activity,
                            {
                                onDestinationChanged()
                            }, {
                        confirmButton.isEnabled = true
                    }).show()
                } else if (apiError.errors.get(0).code == "destination_not_editable.invalid_booking_state") {
                    // The booking can no longer be edited, so this dialog's action refreshes the
                    // order status instead of offering a retry, and confirm stays disabled.
                    showBookingFailedDialog()
                } else if (apiError.errors.get(0).code == "destination_not_editable.booking_edited_too_many_times_title") {
                    SingleActionDialogCard(
                            activity,
                            apiError.errors.get(0).title,
                            apiError.errors.get(0).message,
                            2131233066,
                            activity.getString(R.string.ride_ok_got_it)
                    ) {
                        confirmButton.isEnabled = true
                    }.show()
                } else {
                    createServerDefinedErrorDialog(
                            activity,
                            apiError.errors,
                            {
                                onDestinationChanged()
                            }, {
                        confirmButton.isEnabled = true
                    }).show()
                }
            }
            is ApiError.ServerError -> {
                analyticsTracker.trackEditDestinationFailed("Network Error")
                createNetworkErrorDialogWithRetry(activity,
                        {
                            onDestinationChanged()
                        }, {
                    confirmButton.isEnabled = true
                }).show()
            }
            is ApiError.Unknown -> {
                analyticsTracker.trackEditDestinationFailed("Server Error")
                dialogCard = DialogCardFactory2.createServerErrorDialog(activity,
                        {
                            onDestinationChanged()
                        }, {
                    confirmButton.isEnabled = true
                })
                dialogCard!!.show()
            }
            is ApiError.Empty -> {
                analyticsTracker.trackEditDestinationFailed("Auth Error")
                RegexUtil.showSomethingWentWrongToast(activity)
            }
        }
    }

    /**
     * Builds the available state from the converted response. hasVoucher needs a voucher with a
     * positive discount, so a discount of 0.0 hides the icon. Analytics is told only after the UI
     * shows the price.
     */
    private fun onEstimateLoaded(response: EstimateEditDestinationResponse, i: BookingTypes.PaymentType2) {
        val previousTotalPrice = response.previousTotalPrice
        val newTotalPrice = response.newTotalPrice
        val distance = response.totalDistance
        val estimateToken = response.estimateToken
        val routePolyline = response.routePolyline
        val hasVoucher = response.voucherInfo != null && response.voucherInfo.discount > 0.0
        val goPayToken = response.goPayPaymentToken

        setFareStatus(FareStatus.AvailableStatus(i, previousTotalPrice,
                newTotalPrice, estimateToken, routePolyline, distance, goPayToken,
                hasVoucher, response))

        analyticsTracker.trackEditDestinationEstimateShown(response)
    }

    /**
     * Shown for an invalid booking state. Its action asks orderStatusUseCase to fetch this order's
     * status, which is the only use of that presenter.
     */
    private fun showBookingFailedDialog() {
        SingleActionDialogCard(
                activity,
                activity.getString(2131888867),
                activity.getString(2131888866),
                Illustration.COMMON_SPOT_HERO_SERVER_ERROR,
                activity.getString(R.string.ride_got_it)
        ) {
            orderStatusUseCase.fetchOrderStatus(orderNumber)
        }
        .show()
    }

    /**
     * Maps a state to the UI. Every branch sets the loading, error and balance-error layouts
     * explicitly, and only the available branch enables confirm, shows the payment container and
     * touches the map.
     */
    private fun setFareStatus(status: FareStatus) {
        fareStatus = status

        if (status == FareStatus.LoadingStatus) {
            paymentContainer.visibility = View.GONE
            paymentText.visibility = View.GONE
            paymentIcon.visibility = View.GONE
            distanceText.visibility = View.GONE
            priceToPay.visibility = View.GONE
            priceErrorLayout.visibility = View.GONE
            gopayErrorLayout.visibility = View.GONE
            priceLoadingLayout.visibility = View.VISIBLE
            confirmButton.isEnabled = false
        } else if (status == FareStatus.FailedStatus) {
            paymentContainer.visibility = View.GONE
            paymentText.visibility = View.GONE
            paymentIcon.visibility = View.GONE
            distanceText.visibility = View.GONE
            priceLoadingLayout.visibility = View.GONE
            priceToPay.visibility = View.GONE
            priceErrorLayout.visibility = View.VISIBLE
            gopayErrorLayout.visibility = View.GONE
            confirmButton.isEnabled = false
        } else if (status is FareStatus.GoPayBalanceErrorStatus) {
            paymentContainer.visibility = View.GONE
            paymentText.visibility = View.GONE
            paymentIcon.visibility = View.GONE
            distanceText.visibility = View.GONE
            priceLoadingLayout.visibility = View.GONE
            priceToPay.visibility = View.GONE
            priceErrorLayout.visibility = View.GONE
            gopayErrorLayout.visibility = View.VISIBLE
            confirmButton.isEnabled = false

            showBalance(status.balance)
        } else if (status is FareStatus.AvailableStatus) {
            priceErrorLayout.visibility = View.GONE
            priceLoadingLayout.visibility = View.GONE
            gopayErrorLayout.visibility = View.GONE
            paymentContainer.visibility = View.VISIBLE
            confirmButton.isEnabled = true
            voucherIcon.visibility = if (status.hasVoucher) View.VISIBLE else View.GONE

            showDistance(status.totalDistance)
            showPaymentInfo(status.paymentMethod, status.previousTotalPrice, status.newTotalPrice, status.response)

            // The route is drawn only once a price is available. view.height is the card's
            // laid-out height and is 0 before layout. onBackPressed and a confirmed edit clear the
            // map and the button listener again.
            RegexUtil.enableMapGestures(fareAndFindingDriverMapper.map)
            fareAndFindingDriverMapper.applyFare(view.height, status.routePolyline, pickup, destination)
            fareAndFindingDriverMapper.drawRoute(pickup, destination)

            fabMyLocationButton.apply {
                show()
                setOnClickListener(object : DebounceClickListener() {
                    override fun doClick(v: View) {
                        fareAndFindingDriverMapper.drawRoute(pickup, destination)
                    }
                })
            }
        }
    }

    /**
     * Shows one decimal place, e.g. 3.46 becomes "• 3.5 km" and 0.04 becomes "• 0.0 km"; a null
     * distance hides the text.
     */
    private fun showDistance(distance: Double?) {
        if (distance != null) {
            distanceText.visibility = View.VISIBLE
            distanceText.text = String.format("\u2022 %1\$s km", DecimalFormat("#0.0").format(distance))
        } else {
            distanceText.visibility = View.GONE
        }
    }

    /**
     * IdleState gets a fixed label and icon, while other types look up the name and icon from the
     * response's payment option and token. From setFareStatus both prices are always non-null, so
     * the null checks in the price helpers never skip there.
     */
    private fun showPaymentInfo(i: BookingTypes.PaymentType2, previousTotalPrice: Double?, newTotalPrice: Double?, response: EstimateEditDestinationResponse) {
        priceLoadingLayout.visibility = View.GONE
        paymentText.visibility = View.VISIBLE
        paymentIcon.visibility = View.VISIBLE

        if (i is BookingTypes.PaymentType2.IdleState) {
            paymentText.text = activity.getString(2131888888)
            paymentIcon.setImageResource(2131233003)
        } else {
            paymentText.text = RegexUtil.paymentMethodName(activity, response.paymentOption, response.goPayPaymentToken)
            paymentIcon.setImageResource(RegexUtil.paymentMethodIcon(activity, response.paymentOption, response.goPayPaymentToken))
        }

        paymentText.setTextColor(ColorResolver.getColor(activity, 2131100430))

        showNewPrice(newTotalPrice)
        showPreviousPrice(previousTotalPrice)
    }

    /**
     * A null price leaves the view's visibility and text unchanged.
     */
    private fun showPreviousPrice(previousTotalPrice: Double?) {
        if (previousTotalPrice != null) {
            previousPrice.visibility = View.VISIBLE
            previousPrice.text = RegexUtil.labelWithValue("Previous Price",
                    ColorResolver.getColor(activity, 2131100427),
                    priceFormatter.formatFare(activity, previousTotalPrice, serviceType),
                    ColorResolver.getColor(activity, android.R.color.black), "")
        }
    }

    private fun showNewPrice(newTotalPrice: Double?) {
        if (newTotalPrice != null) {
            priceToPay.visibility = View.VISIBLE
            priceToPay.text = priceFormatter.formatFare(activity, newTotalPrice, serviceType)
        }
    }

    /**
     * The amount is drawn in a red color after the label. A null balance keeps the earlier text.
     */
    private fun showBalance(balance: Double?) {
        if (balance != null) {
            val balanceText = activity.getString(2131888877)
            userBalance.text = RegexUtil.labelWithValue(balanceText,
                    ColorResolver.getColor(activity, 2131100427),
                    priceFormatter.formatFare(activity, balance, serviceType),
                    ColorResolver.getColor(activity, com.obvaria.asphalt.R.color.asphalt_red_50), "")
        }
    }

    // Converts prices from cents to dollars when the response uses the app's default currency
    object FareConversionMapper: Func1<EstimateEditDestinationResponse, EstimateEditDestinationResponse> {

        /**
         * Only responses in the currency of the app's config are divided by 100, e.g. 1550.0
         * becomes 15.5. A response in any other currency passes through unchanged. The prices are
         * Doubles, so the division keeps fractions.
         */
        override fun call(response: EstimateEditDestinationResponse?): EstimateEditDestinationResponse {
            return if (response!!.currencyCode == AppGraph.instance.configComponent.map.appType.config.currencyCode) {
                val previousTotalPrice = response.previousTotalPrice / 100
                val newTotalPrice = response.newTotalPrice / 100
                EstimateEditDestinationResponse.copyWithPrices(response, previousTotalPrice, newTotalPrice)
            } else {
                response!!
            }
        }
    }

}
