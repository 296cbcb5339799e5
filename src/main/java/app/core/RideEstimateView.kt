/*
 * Builds and drives a fixed bottom card that shows a ride fare estimate, route and payment options
 * on top of a map. The constructor inflates the layout, labels the service type and plugs in a
 * payment widget. show() then opens the card with its controls disabled. showEstimate() fills it
 * from an Estimate: distance, surge, addresses and prices, and it draws and zooms the route.
 * clearEstimate() and resetToPickup() undo that work to different degrees. The pricing helpers
 * turn fare and voucher fields into cash, wallet and promo Price objects for the widget. User taps
 * are reported through EstimateListener.
 */
package app.core

import app.core.BookingTypes.PaymentType2
import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.SharedPreferences
import android.support.design.widget.FloatingActionButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.ride.BackOrMenuButtonManager
import com.obvaria.app.ride.estimateV2.RewardType
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.location.isLocationPermissionAvailable
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.food.viewmodels.PayLaterUser
import com.obvaria.gopay.sdk.widget.v2.model.Price
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import com.obvaria.gopay.sdk.widget.v2.model.PromoDetails
import com.obrivia.app.R
import com.google.gson.Gson
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.Locale

/**
 * pickup and destination are only read here, to fill labels and draw the route. serviceType starts
 * from the constructor, is replaced on each showEstimate() call, and selects both the labels and
 * the price scaling.
 */
class RideEstimateView(private val activity: Activity,
                       private val appType: AppType,
                       private val map: FareMapper,
                       private var pickup: PickupLocation,
                       private var destination: DestinationLocation,
                       fabMyLocation: FloatingActionButton,
                       private val firebaseRemoteConfigService: RemoteConfigService,
                       private val backOrMenuButtonManager: BackOrMenuButtonManager,
                       private val ridePreference: RidePreference,
                       private val priceFormatter: FareFormatter,
                       private val analyticsTracker: AnalyticsTracker2,
                       private val userService: LanguageResolver,
                       private var serviceType: Int,
                       var paymentWidget: PaymentWidgetContainer) {

    /**
     * Tap callbacks go here. The card works without a listener, because every call uses a safe
     * call and is skipped when this is null.
     */
    var listener: EstimateListener? = null
    /**
     * Public and mutable so the caller can swap the button. Each show or hide path resets its
     * click listener, so the old and new buttons never share a handler.
     */
    var fab: FloatingActionButton = fabMyLocation

    /**
     * The view lookups below all search this inflated tree, so they must run after it. The tree
     * has no parent until FixedCard hosts it.
     */
    private val container: ViewGroup = LayoutInflater.from(activity).inflate(2131493936, null) as ViewGroup
    val fixedCard = FixedCard(activity, container)
    private val serviceTypeIcon: ImageView = container.findViewById<View>(R.id.iv_estimate_service_type) as ImageView
    private val serviceTypeName: TextView = container.findViewById<View>(R.id.tv_service_type) as TextView
    private val surgeButton: ImageButton = container.findViewById<View>(R.id.ib_surge) as ImageButton
    private val vehicleCapacityText: TextView = container.findViewById<View>(R.id.tv_vehicle_capacity) as TextView
    private val paymentViewContainer: FrameLayout = container.findViewById<View>(R.id.payment_view_container) as FrameLayout
    private val changeVehicleContainer: RelativeLayout = container.findViewById<View>(R.id.rl_change_vehicle) as RelativeLayout
    private val changeVehicleButton: ImageButton = container.findViewById<View>(R.id.btn_estimate_change_vehicle) as ImageButton
    private val distanceText: TextView = container.findViewById<View>(R.id.tv_distance) as TextView
    private val pickupNameText: TextView = container.findViewById<View>(R.id.tv_pickup_name) as TextView
    private val notesText: TextView = container.findViewById<View>(R.id.tv_notes) as TextView
    private val destinationNameText: TextView = container.findViewById<View>(R.id.tv_destination_name) as TextView
    private val pickupContainer: RelativeLayout = container.findViewById<View>(R.id.rl_pickup_container) as RelativeLayout
    private val destinationContainer: RelativeLayout = container.findViewById<View>(R.id.rl_destination_container) as RelativeLayout
    private val moreOptionsText: TextView = container.findViewById<View>(R.id.tv_more_options) as TextView

    /**
     * Reset to false on every showEstimate() and set to true only when the hail intro card
     * finishes showing. It also serves as the default when the intro preference is read.
     */
    private var hailIntroDismissed = false
    /**
     * Keeps the most recent surge dialog, whether it came from a surge-button tap or from the
     * one-time automatic display.
     */
    private var surgeDialog: SingleActionDialogCard? = null

    init {
        updateServiceTypeLabel()
        // Remote config decides whether vehicle switching is offered. When it is off, the button
        // is hidden and the container's listener is removed, so taps on the row do nothing.
        if (RegexUtil.canChangeToLargeCar(appType, firebaseRemoteConfigService.firebaseConfig)) {
            changeVehicleButton.visibility = View.VISIBLE
            changeVehicleContainer.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    analyticsTracker.trackChangeVehicle(getChangeVehicleText())
                    listener?.onChangeVehicleClicked()
                }
            })
        } else {
            changeVehicleButton.visibility = View.GONE
            changeVehicleContainer.setOnClickListener(null)
        }
        // The surge button always opens a fresh dialog when tapped. Its visibility alone decides
        // whether it can be reached, and only surge estimates make it visible.
        surgeButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                surgeDialog = DialogCardFactory2.createSurgeDialog(activity).also { it.show() }
            }
        })
        // The widget's view is attached once here. On Android, addView throws if that view already
        // has a parent, so a widget container must not be shared with another parent.
        paymentViewContainer.addView(paymentWidget.container)
    }

    fun show() {
        backOrMenuButtonManager.setButtonType(BackOrMenuButtonManager.Type.BACK)
        updateAddressLabels()
        // The map call sits in the completion block, so the my-location layer is enabled only
        // after the card is shown and only if location permission is granted at that moment.
        fixedCard.show {
            // Shows the user's own location on the map when the permission is granted
            val googleMap = map.googleMap
            if (isLocationPermissionAvailable(activity)) {
                googleMap.setMyLocationEnabled(true)
            }
        }
        // Runs straight after show is requested, so the card opens with vehicle change, surge,
        // address taps, map gestures and the floating button all disabled until showEstimate()
        // runs.
        clearEstimate()
    }

    /**
     * Order matters here. The field serviceType is set first because the hail dialog, the service
     * label and the price formatter all read it. The route is drawn using the container's current
     * height.
     */
    fun showEstimate(estimate: Estimate, serviceType: Int) {
        this.serviceType = serviceType
        changeVehicleContainer.isEnabled = true
        // Resetting this before showHailIntro() makes the preference default true, so a missing
        // preference still lets the intro show.
        hailIntroDismissed = false

        if (showHailIntro(estimate.isHailEnabled)) {
            showInstantHailDialog()
        }
        showDistance(estimate.totalDistance)
        surgeButton.visibility = if (estimate.isSurge) View.VISIBLE else View.GONE
        // Only the first surge estimate opens the dialog by itself. Later ones just show the surge
        // button.
        showSurgeDialogOnce(estimate.isSurge)

        bindAddressClicks()
        updateServiceTypeLabel()

        bindEstimate(estimate, serviceType)

        RegexUtil.enableMapGestures(map.googleMap)
        // Only the first route in estimate.routes is drawn, so the list is expected to hold at
        // least one entry.
        map.drawRoute(container.height, estimate.routes[0].routePolyline, pickup, destination)
        map.zoomToRoute(pickup, destination)

        fab.show()
        // Once an estimate is shown, tapping the floating button re-zooms the map to the
        // pickup-to-destination route.
        fab.setOnClickListener(ConfirmClickListener(this))
    }

    /**
     * Disables the estimate controls, clears the route from the map and hides the location button.
     */
    fun clearEstimate() {
        // Unlike resetToPickup(), this also disables map gestures and address taps.
        changeVehicleContainer.isEnabled = false
        surgeButton.visibility = View.GONE

        pickupContainer.setOnClickListener(null)
        destinationContainer.setOnClickListener(null)

        RegexUtil.disableMapGestures(map.googleMap)
        map.clearRoute()
        fab.setOnClickListener(null)
        fab.hide()
        // Sets the widget presenter to state 0. resetToPickup() sets state 1 instead.
        paymentWidget.widget.presenter.setState(0)
    }

    /**
     * Returns the card to pickup mode and clears the route from the map.
     */
    fun resetToPickup() {
        // Keeps vehicle change, map gestures and address taps active while removing the route, the
        // floating button, the surge button and the distance text.
        paymentWidget.widget.presenter.setState(1)
        surgeButton.visibility = View.GONE
        changeVehicleContainer.isEnabled = true

        RegexUtil.enableMapGestures(map.googleMap)
        map.clearRoute()
        fab.setOnClickListener(null)
        fab.hide()

        distanceText.visibility = View.GONE

        bindAddressClicks()
    }

    /**
     * Logs a shown event with the last known coordinates, then offers the intro card. Accepting
     * logs one event, and a user dismissal logs another.
     */
    private fun showInstantHailDialog() {
        val vehicleName = activity.getString(2131888942, RegexUtil.rideProductName(serviceType, appType))
        val lastLatLng = MapPinResources.getCurrentLatLng(activity)
        val properties = JSONObject()
        // If no location is known, the value is null. org.json's put with a null value removes the
        // key, so the event is sent without coordinates.
        properties.put("CurrentLatitude", lastLatLng?.latitude)
        properties.put("CurrentLongitude", lastLatLng?.longitude)
        analyticsTracker.eventTracker.logEvent("Instant Dialog Shown", properties)

        val title = String.format(activity.getString(2131888932), vehicleName, pickup.name)
        val message =
                String.format("Meet a driver at the %1\$s spot, show them your 6-digit code. Ride with them right away.", vehicleName)
        val action = String.format("Try %1\$s", vehicleName)
        val card = SingleActionDialogCard(activity, title, message, Illustration.TRANSPORT_SPOT_HERO_DIRECT_ALLOCATION_BASED_BOOKING, action) {
            analyticsTracker.eventTracker.logEvent("Accept Instant GOJEK", JSONObject())
        }
        card.userDismissListener = {
            analyticsTracker.eventTracker.logEvent("Reject Instant GOJEK", JSONObject())
        }
        // The completion block marks the intro as dismissed for the rest of this estimate, which
        // becomes the default for the next preference read.
        card.show {
            hailIntroDismissed = true
        }
    }

    /**
     * Uses the serviceType already held by this view, not one from the estimate, and fills the
     * card only once FixedCard reports it is shown.
     */
    fun showEstimateWithDelay(estimate: Estimate) {
        backOrMenuButtonManager.setButtonType(BackOrMenuButtonManager.Type.BACK)
        fixedCard.show { showEstimate(estimate, serviceType) }
    }

    fun hideFab() {
        fab.setOnClickListener(null)
        fab.hide()
    }

    /**
     * Hail enabled: returns the stored "show_hail_intro" flag, or true when it is absent because
     * the dismissed flag was just reset. Hail disabled: deletes the flag and returns false.
     */
    private fun showHailIntro(showIfNotDisplayed: Boolean): Boolean {
        return if (showIfNotDisplayed) {
            ridePreference.preferences.getBoolean("show_hail_intro", !hailIntroDismissed)
        } else {
            ridePreference.preferences.edit().remove("show_hail_intro").apply()
            return false
        }
    }

    /**
     * "ride_should_show_surge_dialog" defaults to true. It is written false before the dialog
     * opens, so the automatic display happens at most once per install, until that preference is
     * reset.
     */
    private fun showSurgeDialogOnce(isSurge: Boolean) {
        if (isSurge) {
            if (ridePreference.preferences.getBoolean("ride_should_show_surge_dialog", true)) {
                ridePreference.preferences.edit().putBoolean("ride_should_show_surge_dialog", false).apply()
                surgeDialog = DialogCardFactory2.createSurgeDialog(activity).also { it.show() }
            }
        }
    }

    private fun showDistance(totalDistance: Double) {
        distanceText.visibility = View.VISIBLE
        // The pattern keeps one decimal and at least one integer digit, e.g. 3.456 becomes "3.5"
        // and 0.04 becomes "0.0", shown as "• 3.5 km".
        val distanceTxt = DecimalFormat("#0.0").format(totalDistance)
        distanceText.text = String.format("\u2022 %1\$s km", distanceTxt)
    }

    /**
     * Supported service types are 1, 19, 24, 43 and 50. Any other value throws
     * IllegalArgumentException. Types 1 and 24 also depend on appType.name and throw for names
     * they don't list.
     */
    fun updateServiceTypeLabel() {
        when (serviceType) {
            1 -> {
                vehicleCapacityText.text = activity.getString(2131888916)
                when (appType.name) {
                    "Get" -> {
                        serviceTypeName.text = "GET WIN"
                        serviceTypeIcon.setImageResource(2131233026)
                    }
                    "Gojek" -> {
                        serviceTypeName.text = "GoRide"
                        serviceTypeIcon.setImageResource(2131233030)
                    }
                    "Obrivia" -> {
                        serviceTypeName.text = "GO-BIKE"
                        serviceTypeIcon.setImageResource(2131233018)
                    }
                    else -> throw IllegalArgumentException("Invalid app type: ${appType.name}")
                }
            }
            19 -> {
                serviceTypeIcon.setImageResource(2131233020)
                vehicleCapacityText.text = activity.getString(2131888917)
                serviceTypeName.text = "GoBluebird"
            }
            24 -> {
                vehicleCapacityText.text = activity.getString(2131888918)
                serviceTypeName.text = "GoCar"
                when (appType.name) {
                    "Gojek" -> serviceTypeIcon.setImageResource(2131233022)
                    "Obrivia" -> serviceTypeIcon.setImageResource(2131233063)
                    else -> throw IllegalArgumentException("Invalid app type: ${appType.name}")
                }
            }
            43 -> {
                serviceTypeIcon.setImageResource(2131233024)
                vehicleCapacityText.text = activity.getString(2131888919)
                serviceTypeName.text = "GoCar (L)"
            }
            // Shows the same capacity text and name as 24 but always uses a single icon, whatever
            // appType is.
            50 -> {
                serviceTypeIcon.setImageResource(2131233022)
                vehicleCapacityText.text = activity.getString(2131888918)
                serviceTypeName.text = "GoCar"
            }
            else -> throw IllegalArgumentException("$serviceType is not supported")
        }
    }

    /**
     * Rebinds fresh debounced listeners each time, replacing whatever was set before, including
     * the nulls set by clearEstimate().
     */
    private fun bindAddressClicks() {
        pickupContainer.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                listener?.onPickupClicked()
            }
        })
        destinationContainer.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                listener?.onDestinationClicked()
            }
        })
    }

    /**
     * Assembles the widget's model from cash, wallet and optional promo prices, plus a formatter
     * and a payment-change callback that only reports to analytics.
     */
    private fun bindEstimate(estimate: Estimate, serviceType: Int) {
        val buttonLabel = getOrderButtonText(serviceType)
        val viewProperties = ViewProperties(buttonLabel, false, null, 4)
        val priceFormat = object : PriceFormatter2 {
            override fun formatPrice(l: Long): String {
                // For service type 50, amounts are divided by 100 before formatting, e.g. 2500000
                // becomes 25000.0. Every other type formats the raw value.
                return if (serviceType == 50) {
                    priceFormatter.formatFare(activity, l / 100.0, serviceType, estimate.currencyCode)
                } else {
                    priceFormatter.formatFare(activity, l.toDouble(), serviceType, estimate.currencyCode)
                }
            }
        }
        val cashPrice = getCashPrice(estimate)
        val goPayPrice = getGoPayPrice(estimate)
        val voucherInfo = estimate.fareResponse.voucherInfo
        // Promo details are built only when the voucher discount is strictly positive. A missing
        // voucherInfo counts as 0.0.
        val promoDetails = if ((voucherInfo?.voucherDiscount ?: 0.0) > 0.0) getPromoDetails(estimate) else null
        val model = PriceModel(promoDetails, goPayPrice, cashPrice)
        val priceInfo = PriceInfo(model, serviceType)
        // The callback's second argument is ignored. A wallet selection also records
        // widgetPaymentType on the tracker before the change is logged.
        paymentWidget.widget.setViewModel(priceInfo, viewProperties, priceFormat, { widgetPaymentType: String, _: String, isGoPay: Boolean ->
            if (isGoPay) {
                analyticsTracker.widgetPaymentType = widgetPaymentType
                analyticsTracker.trackPaymentModeChanged(estimate, PaymentType2.WalletPayment())
            } else {
                analyticsTracker.trackPaymentModeChanged(estimate, PaymentType2.PickupLocation)
            }
        })
    }

    /**
     * The discount shown in the promo text is scaled the same way as prices: for type 50, 500000
     * becomes 5000.0. The wallet and cash prices are passed through unscaled.
     */
    private fun getPromoDetails(estimate: Estimate): PromoDetails? {
        if (!((estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0) > 0.0)) {
            return null
        }
        val hasVoucherDiscount = (estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0) > 0.0
        return if (serviceType == 50) {
            PromoDetails(hasVoucherDiscount,
                    getPromoText((estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0) / 100.0, estimate.currencyCode, estimate),
                    getGoPayPrice(estimate), getPromoCashPrice(estimate))
        } else {
            PromoDetails(hasVoucherDiscount,
                    getPromoText(estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0, estimate.currencyCode, estimate),
                    getGoPayPrice(estimate), getPromoCashPrice(estimate))
        }
    }

    /**
     * Returns null when the voucher applies only to wallet payments, so the promo omits a cash
     * price.
     */
    private fun getPromoCashPrice(estimate: Estimate): Price? {
        if (estimate.isGoPayOnlyVoucher) {
            return null
        }
        val hasVoucherDiscount = (estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0) > 0.0
        // Both conditions already hold when this line runs, because of the early return and the
        // caller's discount check. In practice the discounted cash price is used.
        val finalPrice = (if (hasVoucherDiscount && !estimate.isGoPayOnlyVoucher) estimate.cashPrice else estimate.totalPrice).toLong()
        return Price(estimate.totalPrice.toLong(), getCashDiscount(estimate), estimate.fareResponse.voucherInfo?.isFree ?: false,
                finalPrice, getCashCashback(estimate))
    }

    /**
     * Returns null when the estimate has no wallet price. With a positive discount, finalPrice
     * comes from goPayAmount, otherwise from goPayTotalPrice. The chosen field must be non-null or
     * the !! throws.
     */
    private fun getGoPayPrice(estimate: Estimate): Price? {
        if (!estimate.hasGoPayPrice) {
            return null
        }
        val hasVoucherDiscount = (estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0) > 0.0
        val finalPrice = (if (hasVoucherDiscount) estimate.goPayAmount else estimate.goPayTotalPrice)!!.toLong()
        return Price(estimate.goPayTotalPrice.toLong(), getGoPayDiscount(estimate), estimate.fareResponse.voucherInfo?.isFree ?: false,
                finalPrice, getGoPayCashback(estimate))
    }

    /**
     * Without voucherInfo, the fare's own wallet discount is used. With a voucher, the reward type
     * from voucherData picks the formula, and unknown types give null.
     */
    private fun getGoPayDiscount(estimate: Estimate): Long? {
        val voucherInfo = estimate.fareResponse.voucherInfo
        if (voucherInfo == null) {
            return estimate.fareResponse.goPayPrice?.goPayDiscount?.toLong()
        }
        return when (estimate.voucherData?.rewardType) {
            RewardType.CASHBACK -> voucherInfo.goPayPrice?.goPayImplicitDiscount?.toLong()
            // A discount voucher adds to the implicit wallet discount, e.g. 2000 + 5000 gives
            // 7000. A missing implicit discount counts as 0.
            RewardType.DISCOUNT ->
                ((voucherInfo.goPayPrice?.goPayImplicitDiscount?.toDouble() ?: 0.0) + voucherInfo.voucherDiscount).toLong()
            else -> null
        }
    }

    /**
     * This cashback check compares voucherInfo's raw rewardType with RewardType.CASHBACK.value,
     * while the discount getters read the enum from voucherData.
     */
    private fun getGoPayCashback(estimate: Estimate): Long? {
        return if (estimate.fareResponse.voucherInfo?.rewardType == RewardType.CASHBACK.value) {
            estimate.fareResponse.voucherInfo?.voucherDiscount?.toLong()
        } else {
            null
        }
    }

    /**
     * Same as the wallet cashback, but it is suppressed when the voucher is wallet-only.
     */
    private fun getCashCashback(estimate: Estimate): Long? {
        return if (estimate.fareResponse.voucherInfo?.rewardType == RewardType.CASHBACK.value && !estimate.isGoPayOnlyVoucher) {
            estimate.fareResponse.voucherInfo?.voucherDiscount?.toLong()
        } else {
            null
        }
    }

    /**
     * The voucherDiscount counts as a cash discount only for DISCOUNT rewards that are not
     * wallet-only.
     */
    private fun getCashDiscount(estimate: Estimate): Long? {
        return if (estimate.voucherData?.rewardType == RewardType.DISCOUNT && !estimate.isGoPayOnlyVoucher) {
            estimate.fareResponse.voucherInfo?.voucherDiscount?.toLong()
        } else {
            null
        }
    }

    /**
     * Always returns a price. For example, totalPrice 20000 with cashPrice 15000 and a 5000
     * discount voucher gives Price(20000, 5000, false, 15000, null). The free flag is true when
     * the final amount is zero or below.
     */
    private fun getCashPrice(estimate: Estimate): Price {
        val hasVoucherDiscount = (estimate.fareResponse.voucherInfo?.voucherDiscount ?: 0.0) > 0.0
        val finalAmount = if (hasVoucherDiscount && !estimate.isGoPayOnlyVoucher) estimate.cashPrice else estimate.totalPrice
        return Price(estimate.totalPrice.toLong(), getCashDiscount(estimate), finalAmount <= 0.0,
                finalAmount.toLong(), getCashCashback(estimate))
    }

    /**
     * Picks a discount, cashback or fallback template for the reward type and inserts the
     * formatted amount.
     */
    private fun getPromoText(amount: Double, currency: String, estimate: Estimate): String {
        return when (estimate.voucherData?.rewardType) {
            RewardType.DISCOUNT -> activity.getString(2131888998, priceFormatter.formatter.formatCurrency(amount, currency))
            RewardType.CASHBACK -> activity.getString(2131888996, priceFormatter.formatter.formatCurrency(amount, currency))
            else -> activity.getString(2131889003, priceFormatter.formatter.formatCurrency(amount, currency))
        }
    }

    /**
     * Inserts one string resource into another template, producing the order button label.
     */
    private fun formatOrderLabel(serviceTypeStringResId: Int): String {
        val serviceTypeString = activity.getString(serviceTypeStringResId)
        return activity.getString(2131888880, serviceTypeString)
    }

    /**
     * Unlike updateServiceTypeLabel(), this never throws. Unknown service types or app names fall
     * back to the literal "Order Now", and 13, 24 and 50 share one label.
     */
    private fun getOrderButtonText(serviceType: Int): String {
        return when (serviceType) {
            1 -> {
                when (appType.name) {
                    "Get" -> formatOrderLabel(2131888908)
                    "Gojek" -> formatOrderLabel(2131888909)
                    "Obrivia" -> formatOrderLabel(2131888904)
                    else -> "Order Now"
                }
            }
            13, 24, 50 -> formatOrderLabel(2131888906)
            19 -> formatOrderLabel(2131888905)
            43 -> formatOrderLabel(2131888907)
            else -> "Order Now"
        }
    }

    /**
     * Only "en" and "id" read remote config, each with the same default text. Any other language
     * returns an empty string for the analytics call.
     */
    private fun getChangeVehicleText(): String {
        return when (userService.languageCode) {
            "en" -> firebaseRemoteConfigService.firebaseConfig.getString("go_car_large_vehicle_selection_text_en", "Change your ride")
            "id" -> firebaseRemoteConfigService.firebaseConfig.getString("go_car_large_vehicle_selection_text_id", "Change your ride")
            else -> ""
        }
    }

    private fun updateAddressLabels() {
        pickupNameText.text = pickup.name
        destinationNameText.text = destination.address
        val notes = pickup.notes
        // Notes are shown only when they are non-null and non-empty. Otherwise the row is removed
        // from layout.
        if (notes != null && notes.isNotEmpty()) {
            notesText.visibility = View.VISIBLE
            notesText.text = pickup.notes
        } else {
            notesText.visibility = View.GONE
        }
    }

    /**
     * A nested class reading the outer view's private map, pickup and destination. It holds a
     * reference to that view for as long as the button keeps this listener.
     */
    class ConfirmClickListener(private val estimateView: RideEstimateView) : DebounceClickListener() {
        override fun doClick(view: View) {
            estimateView.map.zoomToRoute(estimateView.pickup, estimateView.destination)
        }
    }

    /**
     * Within this class, only onPickupClicked, onDestinationClicked and onChangeVehicleClicked are
     * called. The other callbacks are left for callers to invoke.
     */
    interface EstimateListener {
        fun onPickupClicked()
        fun onDestinationClicked()
        fun onPickupChanged(pickup: PickupLocation)
        fun onDestinationChanged(destination: DestinationLocation)
        fun onBackToPickup()
        fun onCancelled()
        fun onPaymentTypeSelected(paymentType: PaymentType2)
        fun onChangeVehicleClicked()
    }

    /**
     * Parses the stored profile once at construction. Every getter treats a null user or missing
     * field as "" or false instead of throwing.
     */
    class PayLaterStore(sharedPreference: SharedPreferences) {
        var preferences: SharedPreferences = sharedPreference
        var user: PayLaterUser? = null

        init {
            loadUser()
        }

        /**
         * Only assigns when the key exists, so calling this again after the key is removed keeps
         * the previously loaded user.
         */
        fun loadUser() {
            if (preferences.contains("paylater_user_profile_json")) {
                val jsonString = preferences.getString("paylater_user_profile_json", "")
                user = Gson().fromJson(jsonString, PayLaterUser::class.java)
            }
        }

        /**
         * True only for the statuses "Overdue" and "Overdue_LateFee". A null user gives false.
         */
        fun isOverdue(): Boolean {
            return user?.data?.userStatus == "Overdue" || user?.data?.userStatus == "Overdue_LateFee"
        }

        fun getPlanName(): String {
            return user?.data?.plan?.name ?: ""
        }

        fun getFeesAmount(): String {
            return user?.data?.plan?.FeesAmount ?: ""
        }

        fun getFormattedFees(): String {
            return user?.data?.plan?.FeesAmount?.let { RegexUtil.formatCurrency(it.toDouble(), false, Locale("id", "ID")) } ?: ""
        }

        fun getFormattedBalance(): String {
            return user?.data?.currentBalance?.let { RegexUtil.formatCurrency(it.toDouble(), false, Locale("id", "ID")) } ?: ""
        }

        /**
         * True for both "Active_WithDues" and "Active_NoDues", so any active status counts.
         */
        fun hasActiveDues(): Boolean {
            return user?.data?.userStatus == "Active_WithDues" || user?.data?.userStatus == "Active_NoDues"
        }

    }

}
