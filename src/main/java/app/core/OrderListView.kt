/*
 * Holds the order list's view switching plus a set of nested helpers for the ride screen. The
 * helpers cache trip tokens, toggle a loading overlay, open the GoPay payment widget, decide
 * whether destination editing is shown, react to order status during an edit and open the help
 * screen for a completed order. Only TripTokenProvider keeps state: it stores each trip's token
 * and expiry in shared preferences under keys suffixed with the trip ID. EditStateResolver and
 * DestinationEditHandler both branch on the same three order statuses: driver assigned, driver
 * arrived and pickup done.
 */
package app.core

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.auth0.android.jwt.JWT
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.driver_otw.edit_destination.EDIT_STATE
import com.obvaria.app.ride.fare_flow.outstandingbalance.OrderItemState
import com.obvaria.app.ride.orderstatus.OrderStatus
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.gopay.sdk.widget.paymentMethods.GoPayPaymentMethodsActivity
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayPaymentWidgetModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWidgetPriceModel
import com.obvaria.launchpad.launcher.OrderSummaryData
import com.google.android.libraries.ridesharing.common.AuthTokenFactory
import app.core.MapPinResources.Companion.currentLatLng
import app.core.MapPinResources.Companion.currentLocationAccuracy
import java.util.concurrent.TimeUnit

/**
 * Owns the loading, empty, error and list views and switches which one is on screen.
 */
class OrderListView
constructor(
    private val errorDisplayer: AuthReducer.ErrorStateDisplayer,
    private val loadingLayout: AsphaltShimmer,
    private val noHistoryLayout: LinearLayout,
    private val noSearchResultsLayout: LinearLayout,
    private val serverErrorLayout: LinearLayout,
    private val networkErrorLayout: LinearLayout,
    private val recyclerView: RecyclerView
) {

    // Calls animateContentChange before any visibility change, then hides every error, empty and
    // list view so that only the shimmer stays visible.
    fun showLoading() {
        errorDisplayer.animateContentChange()
        errorDisplayer.errorSelectViaMapLayout.setVisibility(View.GONE)
        serverErrorLayout.setVisibility(View.GONE)
        noHistoryLayout.setVisibility(View.GONE)
        noSearchResultsLayout.setVisibility(View.GONE)
        networkErrorLayout.setVisibility(View.GONE)
        recyclerView.setVisibility(View.GONE)
        loadingLayout.setVisibility(View.VISIBLE)
    }

    // Supplies the ride-sharing SDK with a trip token per trip ID, reusing the one cached in
    // preferences until it nears expiry.
    class TripTokenProvider
    constructor(
        private val rideAPI: RideAPI,
        private val ridePreference: RidePreference
    ) : AuthTokenFactory {

        // Example: stored expiry 10:00 gives clearCacheTime 9:55, so a call at 9:56 fetches a new
        // token and one at 9:50 returns the cached one. A trip with no stored expiry reads 0, so
        // its first call always fetches.
        override fun getTripServiceToken(tripID: String): String {
            val key = "RIDE_SHARING_SDK_TOKEN_EXPIRY$tripID"
            // A new token is fetched once the cached one is within five minutes of expiring
            val clearCacheTime = ridePreference.preferences.getLong(key, 0) - TimeUnit.MINUTES.toMillis(5)
            val currentTime = System.currentTimeMillis()
            if (clearCacheTime < currentTime) {
                val tripToken = rideAPI.getTripToken(tripID)
                // The status code and body checked below come from what get() returns for the trip
                // token call.
                val response = SourceHolder(tripToken).get()
                val configToCache: String
                // A non-200 reply returns an empty token and leaves both preference entries
                // unchanged, so a stale expiry triggers another fetch on the next call.
                if (response.code() != 200) {
                    configToCache = ""
                } else if (response.body()?.token != null) {
                    configToCache = response.body()!!.token
                    // The JWT is parsed only to read its expiry. The token string and the expiry
                    // are written with two separate editors.
                    val jwt = JWT(configToCache)
                    val prefKey = "RIDE_SHARING_SDK_TOKEN$tripID"
                    ridePreference.preferences.edit().putString(prefKey, configToCache).apply()
                    val expiryKey = "RIDE_SHARING_SDK_TOKEN_EXPIRY$tripID"
                    val expiresAt = jwt.expiresAt
                    // A token with no exp claim stores 0 as its expiry, so the next call treats it
                    // as expired and fetches again.
                    val expiresAtInMs = expiresAt?.time ?: 0L
                    val editor = ridePreference.preferences.edit()
                    editor.putLong(expiryKey, expiresAtInMs)
                    editor.apply()
                } else {
                    configToCache = ""
                }
                return configToCache
            } else {
                // Cache still valid: returns the stored token, or empty if the key is missing.
                val prefKey = "RIDE_SHARING_SDK_TOKEN$tripID"
                val value = ridePreference.preferences.getString(prefKey, "")
                return value ?: ""
            }
        }

        // Vehicle and terminal point tokens are not provided; both return empty.
        override fun getVehicleServiceToken(): String {
            return ""
        }

        override fun getTerminalPointServiceToken(): String {
            return ""
        }

    }

    // Adds or removes the dimmed finding-driver overlay inside the ride activity's content
    // container.
    class ActivityHolder(val activity: Activity) {
        /** Puts the dimmed loading overlay over the ride screen, or takes it away. */
        fun show(visible: Boolean) {
            val container = activity.findViewById<ViewGroup>(R.id.ride_activity_content_container)
            if (visible) {
                // Passing true attaches the inflated overlay straight to the container. Removal
                // later finds it by R.id.finding_driver_dim_view_with_loading.
                LayoutInflater.from(activity).inflate(com.obrivia.app.R.layout.send_rewrite_finding_driver_dim_view_with_loading_layout, container, true)
            } else {
                container.removeView(activity.findViewById(R.id.finding_driver_dim_view_with_loading))
            }
        }
    }
    // One order's number and amount, with a state the caller can change.
    class OrderItemHolder(
        val orderNumber: String,
        val amount: Double,
        var state: OrderItemState
    )

    class GoPayPaymentLauncher(val activity: Activity, val priceFormatter: FareFormatter) {
        /** Opens the GoPay widget for the estimate's GoPay amount (after the voucher discount, if any). */
        fun launch(estimate: Estimate) {
            // Example: a voucher discount of 5000 uses goPayAmount; a missing voucherInfo or a
            // discount of 0 uses goPayTotalPrice. A null amount becomes 0.0, and toLong drops any
            // fraction.
            val amount = (if ((estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0) > 0.0) estimate.goPayAmount else estimate.goPayTotalPrice) ?: 0.0
            launchPaymentWidget(amount.toLong(), estimate.currencyCode)
        }

        /**
         * The widget gets the raw amount plus the same amount formatted as currency for its price
         * label.
         */
        fun launchPaymentWidget(amount: Long, currencyCode: String) {
            GoPayPaymentMethodsActivity.start(activity, GoPayPaymentWidgetModel(
                    amount,
                    GoPayWidgetPriceModel(
                            priceFormatter.formatter.formatCurrency(amount.toDouble(), currencyCode), null, false, null
                    )))
        }
    }

    class EditStateResolver(private val tagger: Tagger, private val firebaseRemoteConfigService: LocalizedStringProvider) {

        /**
         * Any config value other than 0, 1 or 2 also hides the button. Mode 2 needs both the
         * remote config and the tagger flag of the same name.
         */
        fun resolveEditState(orderStatusResponse: OrderStatusResponse): EDIT_STATE {
            // 0: hidden, 1: shown for everyone, 2: shown only when the feature toggle is on
            return when (firebaseRemoteConfigService.provider.getInt("feature_edit_destination", 0)) {
                0 -> EDIT_STATE.INVISIBLE
                1 -> editStateFor(orderStatusResponse.orderStatus, orderStatusResponse.isEditable)

                2 -> {
                    if (tagger.featureFlags.isEnabled("feature_edit_destination"))
                        editStateFor(orderStatusResponse.orderStatus, orderStatusResponse.isEditable)
                    else
                        EDIT_STATE.INVISIBLE
                }

                else -> EDIT_STATE.INVISIBLE
            }
        }

        /**
         * An editable order that is driver assigned, driver arrived or pickup done gets an enabled
         * button. An editable order in any other status gets a visible but disabled one. A
         * non-editable order hides it.
         */
        private fun editStateFor(orderStatus: Int, isEditable: Boolean): EDIT_STATE {
            return when {
                isEditable -> when {
                    orderStatus == OrderStatus.DRIVER_ARRIVED.value || orderStatus == OrderStatus.PICKUP_DONE.value || orderStatus == OrderStatus.DRIVER_ASSIGNED.value ->
                        EDIT_STATE.VISIBLE_AND_ENABLED
                    else -> EDIT_STATE.VISIBLE_AND_DISABLED
                }
                else -> EDIT_STATE.INVISIBLE
            }
        }
    }
    // Handles the order status returned when a destination edit is attempted: it lets the edit go
    // ahead, or it shows a dialog explaining why not.
    class DestinationEditHandler(private val activity: Activity, private val analyticsTracker: AnalyticsTracker2) {
        /**
         * Set by the caller. If it is null, no edit starts, but the tracker is still marked
         * editable.
         */
        var destinationListener: ((EditDestinationData) -> Unit)? = null

        fun handleOrderStatus(response: OrderStatusResponse) {
            when (response.orderStatus) {
                OrderStatus.PICKUP_DONE.value -> {
                    if (response.isEditable) {
                        val editedCount = response.editedCount
                        // Example: with a limit of 3, an edited count of 2 starts the edit and a
                        // count of 3 shows the limit dialog. A null count counts as no edits so
                        // far. The listener receives the first address and the activity's current
                        // location.
                        if (editedCount == null || editedCount.toInt() < response.maxDestinationEditedCount) {
                            destinationListener?.let { it(EditDestinationData(response.orderNumber, response.addresses[0], activity.currentLatLng)) }
                            analyticsTracker.destinationEditable = true
                        } else {
                            // Resets the tracker before showing the too-many-changes dialog, which
                            // gets the limit as both plural quantity and format argument.
                            finishEdit()
                            val destinationLimit = response.maxDestinationEditedCount
                            SingleActionDialogCard(activity, activity.getString(R.string.ride_edit_dest_too_many_changes_title), activity.resources.getQuantityString(com.obrivia.app.R.plurals.reached_limit, destinationLimit, destinationLimit),
                                    Illustration.TRANSPORT_SPOT_HERO_CHANGE_DESTINATION_LIMIT, activity.getString(R.string.ride_ok_got_it) ).show()
                            analyticsTracker.trackEditDestinationAlertShown(false)
                        }
                    }
                }
                // Before pickup the destination cannot be changed, so the alert is tracked with
                // true and the pre-pickup dialog is shown. Statuses not listed here do nothing.
                OrderStatus.DRIVER_ARRIVED.value, OrderStatus.DRIVER_ASSIGNED.value -> {
                    val destinationLimit = response.maxDestinationEditedCount
                    analyticsTracker.trackEditDestinationAlertShown(true)
                    SingleActionDialogCard(activity, activity.getString(R.string.ride_edit_dest_pre_pickup_title), activity.resources.getQuantityString(com.obrivia.app.R.plurals.cant_change_anymore, destinationLimit, destinationLimit),
                            Illustration.TRANSPORT_SPOT_HERO_CHANGE_DESTINATION_LIMIT, activity.getString(R.string.ride_ok_got_it)).show()
                    finishEdit()
                }
            }
        }

        /**
         * Clears the editable flag, records the current location with its accuracy, then tracks
         * the edit button click, in that order.
         */
        private fun finishEdit() {
            analyticsTracker.destinationEditable = false
            analyticsTracker.setCurrentLocation(activity.currentLatLng, activity.currentLocationAccuracy)
            analyticsTracker.trackEditButtonClicked()
        }
    }
    class ServiceInfo(private var serviceType: Int, private var title: String?, private var subtitle: String?)
    // On click, opens the help screen for a completed order, passing the order, payment and driver
    // details as intent extras.
    class OrderDetailsClickListener(
        private val serviceType: Int,
        private val activity: Activity,
        orderSummaryData: OrderSummaryData
    ) : View.OnClickListener {

        private val orderSummary: OrderSummaryData = orderSummaryData

        override fun onClick(v: View) {
            val paymentType: String
            val serviceName: String
            // Any positive cash amount labels the order as Cash; zero or negative falls back to
            // GO-PAY.
            paymentType = if (orderSummary.cashAmount > 0) "Cash" else "GO-PAY"

            // Several service types share one label, and any type not listed gets the GO-RIDE
            // label.
            serviceName = when (serviceType) {
                13 -> "Service:Order Page GO-CAR"
                19 -> "Service:Order Page GO-BLUEBIRD"
                24 -> "Service:Order Page GO-CAR"
                43 -> "Service:Order Page GO-CAR (L)"
                50 -> "Service:Order Page GO-CAR"
                else -> "Service:Order Page GO-RIDE"
            }
            val intent =
                HelpIntents.Companion.createHelpIntent(activity, serviceName, false, "Completed Orders")

            with(intent) {
                putExtra("intent_order_number", orderSummary.orderNumber)
                putExtra("intent_order_service_type", serviceType.toString())
                putExtra("intent_order_payment_type", paymentType)
                // The total is converted to Long, so any fractional part is dropped.
                putExtra("intent_order_total_amount", orderSummary.totalAmount.toLong())
                putExtra("intent_order_driver_id", orderSummary.driverDetails.driverId)
                putExtra("intent_order_driver_name", orderSummary.driverDetails.driverName)
                putExtra("intent_order_driver_phone", orderSummary.driverDetails.driverPhone)
            }

            activity.startActivity(intent)

        }


    }
}
