/*
 * Drives the ride-estimate card: it inflates one layout, hosts it in a FixedCard and switches its
 * widgets between a loading state, an error state and a bound estimate. Callers call showSearching
 * or showLoading first, then bindEstimate with a result or showError on failure, and user taps
 * flow out through the nullable Listener. The vehicleType field, which bindEstimate overwrites,
 * selects the labels, icons and order text, while appType.name selects the per-app price and label
 * branches. Map gestures, routes and the my-location button are set up on each bind and torn down
 * again in showLoading. The automatic surge dialog is gated by a stored preference and the hail
 * intro by an in-memory flag.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import app.core.BookingTypes.PaymentType2 as PaymentType
import android.app.Activity
import android.graphics.Paint
import android.support.design.widget.FloatingActionButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.ride.BackOrMenuButtonManager
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.location.isLocationPermissionAvailable
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean

/**
 * All view setup happens during construction, so vehicleType must be 1, 19, 24, 43 or 50 here or
 * init throws through updateVehicleInfo; vehicleType is a var because bindEstimate replaces it.
 */
class RideEstimateView2 internal constructor(
    val activity: Activity,
    private var vehicleType: Int,
    var pickup: PickupLocation,
    var destination: DestinationLocation,
    private val appType: AppType,
    private val firebaseRemoteConfigService: LocalizedStringProvider,
    fabMyLocation: FloatingActionButton,
    private var userService: LanguageResolver,
    var map: FareMapper,
    private val analyticsTracker: AnalyticsTracker2,
    private val ridePreference: RidePreference,
    private val priceFormatter: FareFormatter,
    private val backOrMenuButtonManager: BackOrMenuButtonManager
) {


    /**
     * Every call site uses listener?., so events raised before a listener is assigned are dropped
     * rather than queued.
     */
    interface Listener {
        fun onChangeVehicleClicked()
        fun onOrderNowClicked()
        fun onRetryClicked()
        fun onPickupClicked()
        fun onPaymentClicked()
        fun onDestinationClicked()
        fun onEstimateLoadStarted()
        fun onSurgeCancelled()
        fun onSearchStarted()
        fun onHailAccepted()
    }

    /**
     * bindEstimate and showEstimateRoute give this button a tap that refits the map to pickup and
     * destination; showLoading clears that tap and hides the button.
     */
    var myLocationButton: FloatingActionButton = fabMyLocation
    /**
     * Inflated with no parent, so rootView.height, which drawRoute receives, is 0 until the card
     * has been laid out.
     */
    private val rootView =
        LayoutInflater.from(activity).inflate(2131493938, null) as ViewGroup
    val fixedCard = FixedCard(activity, this.rootView)
    private val vehicleIcon = rootView.findViewById(R.id.iv_estimate_service_type) as ImageView
    private val vehicleName = rootView.findViewById(R.id.tv_service_type) as TextView
    private val surgeButton = rootView.findViewById(R.id.ib_surge) as ImageButton
    private val vehicleCapacity = rootView.findViewById(R.id.tv_vehicle_capacity) as TextView
    private val moreOptions = rootView.findViewById(R.id.tv_more_options) as TextView
    private val paymentContainer = rootView.findViewById(R.id.rl_payment_container) as RelativeLayout
    private val changeVehicleLayout = rootView.findViewById(R.id.rl_change_vehicle) as RelativeLayout
    private val changeVehicleButton = rootView.findViewById(R.id.btn_estimate_change_vehicle) as ImageButton
    private val voucherIcon = rootView.findViewById(R.id.iv_voucher) as ImageView
    private val priceToPay = rootView.findViewById(R.id.tv_price_to_pay) as TextView
    private val priceLoadingLayout = rootView.findViewById(R.id.rl_price_loading_layout) as RelativeLayout
    private val priceErrorLayout = rootView.findViewById(R.id.rl_price_error_layout) as RelativeLayout
    internal val orderNowButton = rootView.findViewById(R.id.btn_estimate_order_now) as Button
    internal val retryButton = rootView.findViewById(R.id.btn_retry) as Button
    private val paymentText = rootView.findViewById(R.id.tv_payment_text) as TextView
    private val goPayPrice = rootView.findViewById(R.id.tv_go_pay_price) as TextView
    private val distanceText = rootView.findViewById(R.id.tv_distance) as TextView
    private val paymentIcon = rootView.findViewById(R.id.iv_payment_icon) as ImageView
    private val pickupName = rootView.findViewById(R.id.tv_pickup_name) as TextView
    private val notesText = rootView.findViewById(R.id.tv_notes) as TextView
    private val destinationName = rootView.findViewById(R.id.tv_destination_name) as TextView
    private val pickupContainer = rootView.findViewById(R.id.rl_pickup_container) as RelativeLayout
    private val destinationContainer = rootView.findViewById(R.id.rl_destination_container) as RelativeLayout
    /**
     * Consumed by getAndSet in showHailIntroDialog, which lets the hail intro show at most once
     * per instance of this view.
     */
    private val hailIntroShown = AtomicBoolean(false)
    private var surgeDialog: SingleActionDialogCard? = null
    /**
     * Overwritten by every surge show, whether from the surge button or from
     * showSurgeDialogIfNeeded.
     */
    private var surgeCard: SingleActionDialogCard? = null
    private var confirmDialog: DialogCard? = null
    private var noDriverDialog: DialogCard? = null
    internal var errorDialog: SingleActionDialogCard? = null
    /** Error dialogs shown by EstimateErrorHandler, kept so they stay reachable from the view. */
    internal var estimateErrorDialog: DialogCard? = null
    internal var routeErrorDialog: com.obvaria.asphalt.dialog.PositiveNegativeDialogCard? = null
    private var cancelDialog: DialogCard? = null
    private var promoDialog: SingleActionDialogCard? = null
    private var loadingDialog: DialogCard? = null
    private var instantBookingDialog: SingleActionDialogCard? = null
    var listener: Listener? = null

    /**
     * Fills vehicle labels, wires the always-present buttons and sets the order text; pickup,
     * destination, payment and map taps are only attached later by bindEstimate.
     */
    init {
        updateVehicleInfo()
        // the change-vehicle option depends on the app type and remote config
        if (RegexUtil.canChangeToLargeCar(appType, firebaseRemoteConfigService)) {
            this.changeVehicleButton.visibility = View.VISIBLE
            // The tap tracks analytics with the label from retryEstimateVehicle, which is empty
            // for languages other than en and id, before notifying the listener.
            this.changeVehicleLayout.setOnClickListener(object: DebounceClickListener(){
                override fun doClick(v: View) {
                    analyticsTracker.trackChangeVehicle(retryEstimateVehicle())
                    listener?.onChangeVehicleClicked()
                }
            })
        } else {
            this.changeVehicleButton.visibility = View.GONE
            this.changeVehicleLayout.setOnClickListener(null)
        }
        // The button disables itself before notifying, so repeated taps cannot send more orders;
        // only bindEstimate enables it again.
        this.orderNowButton.setOnClickListener(object: DebounceClickListener(){
            override fun doClick(v: View) {
                orderNowButton.isEnabled = false
                listener?.onOrderNowClicked()
            }
        })
        this.surgeButton.setOnClickListener(object: DebounceClickListener(){
            override fun doClick(v: View) {
                // Each tap builds a new surge dialog, with no preference check, unlike the
                // automatic one.
                surgeCard = DialogCardFactory2.createSurgeDialog(activity).also { it.show() }
            }
        })
        this.retryButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                retryEstimate()
            }
        })
        updateOrderButtonText()
    }

    /**
     * Loading state is applied before the listener hears about the retry, so the card is already
     * reset when the new request starts.
     */
    fun retryEstimate() {
        showLoading()
        listener?.onRetryClicked()
    }

    /**
     * Shows the card for an estimate that is already loaded, doing the map work inside the
     * fixedCard.show block; price and payment views are left untouched. routes[0] means the
     * estimate needs at least one route.
     */
    fun showEstimateRoute(estimate: Estimate) {
        backOrMenuButtonManager.setButtonType(BackOrMenuButtonManager.Type.BACK)
        fixedCard.show {
            with(map) {
                RegexUtil.enableMapGestures(googleMap)
                drawRoute(rootView.height, estimate.routes[0].routePolyline, pickup, destination)
                setPickupDestination(pickup, destination)
                // The map's my-location layer needs the location permission, so it is only
                // switched on after the runtime check.
                if (isLocationPermissionAvailable(activity)) {
                    googleMap.setMyLocationEnabled(true)
                }
            }
            with(myLocationButton) {
                show()
                setOnClickListener(object : DebounceClickListener() {
                    override fun doClick(v: View) {
                        map.setPickupDestination(pickup, destination)
                    }
                })
            }
        }
    }

    /**
     * State shown before any estimate exists: names and notes are bound, the loading state applied
     * and the card shown, and onSearchStarted comes last so the listener sees the card already
     * loading.
     */
    fun showSearching() {
        backOrMenuButtonManager.setButtonType(BackOrMenuButtonManager.Type.BACK)
        bindPickupDestination()
        showLoading()
        fixedCard.show {
            with(map) {
                if (isLocationPermissionAvailable(activity)) {
                    googleMap.setMyLocationEnabled(true)
                }
            }
        }
        listener?.onSearchStarted()
    }

    /**
     * Moves the card from loading to loaded. The vehicleType argument replaces the field first
     * because updatePaymentInfo, updateOrderButtonText and updateVehicleInfo all read it; an
     * unsupported type throws in updateVehicleInfo only after prices and order text were already
     * changed.
     */
    fun bindEstimate(estimate: Estimate, defaultPaymentMethod: PaymentType, vehicleType: Int) {
        this.vehicleType = vehicleType
        priceErrorLayout.visibility = View.GONE
        priceLoadingLayout.visibility = View.GONE
        paymentContainer.visibility = View.VISIBLE
        // Re-enables what showLoading disabled; retryButton is left as it was.
        orderNowButton.isEnabled = true
        changeVehicleLayout.isEnabled = true
        showHailIntroDialog(estimate.isHailEnabled, vehicleType)
        updateDistance(estimate.totalDistance)
        if (estimate.isSurge) {
            surgeButton.visibility = View.VISIBLE
        } else {
            surgeButton.visibility = View.GONE
        }
        showSurgeDialogIfNeeded(estimate.isSurge)
        // A missing voucherInfo counts as a zero discount, so neither the voucher icon nor the
        // toast appears.
        val voucherDiscount = estimate.fareResponse.voucherInfo?.voucherDiscount ?: .0
        toggleVoucherApplied(voucherDiscount > 0)
        updatePaymentInfo(estimate, defaultPaymentMethod, vehicleType)
        // Restores the pickup and destination taps that showLoading removed.
        updatePaymentInfo2()
        updateOrderButtonText()
        updateVehicleInfo()
        // Gestures and routes return here because showLoading disabled and cleared them; like
        // showEstimateRoute, this reads routes[0], so at least one route is required.
        RegexUtil.enableMapGestures(map.googleMap)
        map.drawRoute(rootView.height, estimate.routes[0].routePolyline, pickup, destination)
        map.setPickupDestination(pickup, destination)
        with(myLocationButton) {
            show()
            setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    map.setPickupDestination(pickup, destination)
                }
            })
        }
        // Payment taps only become live after a bind; showLoading hides the container instead of
        // removing this listener.
        paymentContainer.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                listener?.onPaymentClicked()
            }
        })
    }

    /**
     * Shared reset for searching, retry and error: hides every price and payment view, disables
     * order and change-vehicle, and removes pickup and destination taps so nothing can be edited
     * mid-request. showError builds on this and then swaps the loader for the error layout.
     */
    fun showLoading() {
        paymentContainer.visibility = View.GONE
        paymentText.visibility = View.GONE
        paymentIcon.visibility = View.GONE
        priceToPay.visibility = View.GONE
        priceErrorLayout.visibility = View.GONE
        voucherIcon.visibility = View.GONE
        priceLoadingLayout.visibility = View.VISIBLE
        changeVehicleLayout.isEnabled = false
        surgeButton.visibility = View.GONE
        orderNowButton.isEnabled = false
        pickupContainer.setOnClickListener(null)
        destinationContainer.setOnClickListener(null)
        RegexUtil.disableMapGestures(map.googleMap)
        // Clearing the route keeps the previous path off the map while a new estimate loads.
        map.hideRoutes()
        with(myLocationButton) {
            setOnClickListener(null)
            hide()
        }
    }

    /**
     * Error state: everything showLoading hides stays hidden, the error layout with its retry
     * button replaces the price loader.
     */
    fun showError() {
        showLoading()
        priceLoadingLayout.visibility = View.GONE
        priceErrorLayout.visibility = View.VISIBLE
        // The retry tap goes through retryEstimate, which calls showLoading again and so hides
        // this error layout.
        retryButton.isEnabled = true
    }

    /**
     * Picks the order label from vehicleType: 24 and 50 share one label, and type 1 also depends
     * on appType.name, where an unlisted name throws. A type outside 1, 19, 24, 43 and 50 matches
     * no branch and keeps the previous text, while updateVehicleInfo throws for the same type.
     */
    private fun updateOrderButtonText() {
        when (vehicleType) {
            24, 50 -> {
                orderNowButton.text = activity.getString(2131888883)
            }
            19 -> orderNowButton.text = activity.getString(2131888882)
            1 -> {
                when (appType.name) {
                    "Obrivia" -> orderNowButton.text = activity.getString(2131888881)
                    "Get" -> orderNowButton.text = activity.getString(2131888884)
                    "Gojek" -> orderNowButton.text = activity.getString(2131888887)
                    else ->
                        throw IllegalArgumentException("Invalid app type ${appType.name}")
                }
            }
            43 -> orderNowButton.text = activity.getString(2131888885)
        }
    }

    private fun bindPickupDestination() {
        pickupName.text = pickup.name
        destinationName.text = destination.name
        val notes = pickup.notes
        // Null or empty notes hide the notes line; any other value is shown as is.
        if (notes != null && notes.length > 0) {
            notesText.visibility = View.VISIBLE
            notesText.text = pickup.notes
        } else {
            notesText.visibility = View.GONE
        }
    }
    /**
     * Sets icon, capacity text and display name from vehicleType. Any type other than 1, 19, 24,
     * 43 or 50 throws IllegalArgumentException, and types 1 and 24 also throw for an app type name
     * outside their branches. It runs from init and bindEstimate, so a bad value fails either
     * construction or the bind.
     */
    internal fun updateVehicleInfo() {
        when (vehicleType) {
            43 -> {
                vehicleIcon.setImageResource(2131233024)
                vehicleCapacity.text = activity.getString(2131888919)
                vehicleName.text = "GoCar (L)"
            }
            24 -> {
                vehicleCapacity.text = activity.getString(2131888918)
                vehicleName.text = "GoCar"
                when (appType.name) {
                    "Gojek" ->
                        vehicleIcon.setImageResource(2131233022)
                    "Obrivia" ->
                        vehicleIcon.setImageResource(2131233063)
                    else ->
                        throw IllegalArgumentException("Invalid app type: ${appType.name}")
                }
            }
            19 -> {
                vehicleIcon.setImageResource(2131233020)
                vehicleCapacity.text = activity.getString(2131888917)
                vehicleName.text = "GoBluebird"
            }
            1 -> {
                vehicleCapacity.text = activity.getString(2131888916)
                when (appType.name) {
                    "Obrivia" -> {
                        vehicleName.text = "GO-BIKE"
                        vehicleIcon.setImageResource(2131233018)
                    }
                    "Get" -> {
                        vehicleName.text = "GET WIN"
                        vehicleIcon.setImageResource(2131233026)
                    }
                    "Gojek" -> {
                        vehicleName.text = "GoRide"
                        vehicleIcon.setImageResource(2131233030)
                    }
                    else ->
                        throw IllegalArgumentException("Invalid app type: ${appType.name}")
                }
            }
            50 -> {
                vehicleIcon.setImageResource(2131233022)
                vehicleCapacity.text = activity.getString(2131888918)
                vehicleName.text = "GoCar"
            }
            else -> throw IllegalArgumentException("$vehicleType is not supported")
        }
    }


    /**
     * IdleState shows the fixed payment label with a cash-or-total price. WidgetPayment and
     * CardPayment show the goPay amounts and hide the secondary price line. Any other PaymentType
     * matches no branch, so its text, icon and price stay hidden from showLoading.
     */
    private fun updatePaymentInfo(estimate: Estimate, paymentType: PaymentType, vehicleType: Int) {
        val voucherDiscount = estimate.fareResponse.voucherInfo?.voucherDiscount ?: .0
        val voucherApplied = voucherDiscount > 0.0
        if (paymentType == PaymentType.IdleState) {
            priceLoadingLayout.visibility = View.GONE
            paymentText.visibility = View.VISIBLE
            paymentIcon.visibility = View.VISIBLE
            paymentText.text = activity.getString(2131888888)
            paymentText.setTextColor(ColorResolver.resolveColor(activity, 2131100430))
            paymentIcon.setImageResource(2131233003)
            priceToPay.visibility = View.VISIBLE
            // With a 2000 discount and isGoPayOnlyVoucher false the price is cashPrice; with no
            // discount, or with a voucher limited to the other payment, it is totalPrice.
            val price = if (voucherApplied && !estimate.isGoPayOnlyVoucher) estimate.cashPrice else estimate.totalPrice
            val formattedPrice = priceFormatter.formatFare(activity, price, vehicleType, estimate.currencyCode)
            priceToPay.text = formattedPrice
            // appType.name decides how the secondary price line looks; an unlisted name throws,
            // after priceToPay has already been written.
            when (appType.name) {
                "Get", "Obrivia", "GojekSingapore" -> {
                    // updateVoucherPrice writes the same formatted price again; when a voucher
                    // applies, goPayPrice shows totalPrice struck through as the amount before the
                    // discount.
                    updateVoucherPrice(price, vehicleType, estimate.currencyCode)
                    if (voucherApplied) {
                        updateStrikethroughPrice(voucherDiscount, estimate.totalPrice, vehicleType)
                    } else {
                        goPayPrice.visibility = View.GONE
                    }
                }
                "Gojek" -> {
                    // Runs only when hasGoPayPrice is true; the !! on promo throws
                    // NullPointerException if the chosen amount is null.
                    if (estimate.hasGoPayPrice) {
                        val promo = if (voucherDiscount > 0.0) estimate.goPayAmount else estimate.goPayTotalPrice
                        val cashPrice = if (voucherApplied && !estimate.isGoPayOnlyVoucher) estimate.cashPrice else estimate.totalPrice
                        updatePromoPrice(promo!!.toDouble(), cashPrice, vehicleType)
                    }
                }
                else ->
                    throw IllegalArgumentException("Invalid app type: ${appType.name}")
            }
        } else if (paymentType is PaymentType.WidgetPayment) {
            priceLoadingLayout.visibility = View.GONE
            goPayPrice.visibility = View.GONE
            paymentText.visibility = View.VISIBLE
            paymentIcon.visibility = View.VISIBLE
            paymentText.text = "GoPay"
            paymentText.setTextColor(ColorResolver.resolveColor(activity, 2131100430))
            paymentIcon.setImageResource(2131233027)
            priceToPay.visibility = View.VISIBLE
            // The discounted amount is taken as soon as any voucher applies, with no
            // isGoPayOnlyVoucher check; a null amount throws at !!.
            val price = if (voucherApplied) estimate.goPayAmount else estimate.goPayTotalPrice
            priceToPay.text = priceFormatter.formatFare(activity, price!!.toDouble(), vehicleType, estimate.currencyCode)
        } else if (paymentType is PaymentType.CardPayment) {
            priceLoadingLayout.visibility = View.GONE
            goPayPrice.visibility = View.GONE
            paymentText.visibility = View.VISIBLE
            paymentIcon.visibility = View.VISIBLE
            // isNullOrEmpty treats a missing card name and an empty one alike and falls back to
            // the fixed label.
            paymentText.text = if (paymentType.name.isNullOrEmpty()) "Credit/ Debit Card" else paymentType.name
            paymentText.setTextColor(ColorResolver.resolveColor(activity, 2131100430))
            paymentIcon.setImageResource(2131233027)
            priceToPay.visibility = View.VISIBLE
            val price = if (voucherApplied) estimate.goPayAmount else estimate.goPayTotalPrice
            priceToPay.text = priceFormatter.formatFare(activity, price!!.toDouble(), vehicleType, estimate.currencyCode)
        }
    }

    /**
     * Shows the promo line only when the amount is positive and strictly below cash: 12000 against
     * 15000 shows it, while 15000 against 15000 hides it. The amount is formatted without a
     * currency code, unlike priceToPay.
     */
    private fun updatePromoPrice(gopay: Double, cash: Double, vehicleType: Int) {
        if (gopay > 0 && cash > gopay) {
            val formattedPrice = priceFormatter.formatFare(activity, gopay, vehicleType)
            goPayPrice.visibility = View.VISIBLE
            val priceText = activity.getString(2131888897)
            val priceColor = ColorResolver.resolveColor(activity, 2131100427)
            val priceBackground = ColorResolver.resolveColor(activity, 2131100426)
            val discount = activity.getString(2131888898)
            // styled promo text around the formatted price
            goPayPrice.text = RegexUtil.labelWithValue(priceText, priceColor, formattedPrice, priceBackground, discount)
        } else {
            goPayPrice.visibility = View.GONE
        }
    }

    /**
     * The first argument only gates the line by its sign; the struck text is the cash argument,
     * and the strike flag is ORed in so other paint flags stay set.
     */
    private fun updateStrikethroughPrice(gopay: Double, cash: Double, vehicleType: Int) {
        if (gopay > 0) {
            goPayPrice.visibility = View.VISIBLE
            goPayPrice.setTextColor(ColorResolver.resolveColor(activity, 2131100442))
            goPayPrice.text = priceFormatter.formatFare(activity, cash, vehicleType)
            goPayPrice.paintFlags = goPayPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            goPayPrice.visibility = View.GONE
        }
    }

    private fun updateVoucherPrice(priceToPayValue: Double, vehicleType: Int, currencyCode: String) {
        priceToPay.visibility = View.VISIBLE
        priceToPay.text = priceFormatter.formatFare(activity, priceToPayValue, vehicleType, currencyCode)
    }

    /**
     * Automatic display happens only on the first surge estimate: the preference defaults to true
     * and is set false before showing, and apply updates the in-memory value at once, so a later
     * bind in the same session already reads false. The surge button can still open the dialog.
     */
    private fun showSurgeDialogIfNeeded(isSurge: Boolean) {
        if (isSurge) {
            val shouldShowSurgeDialog = ridePreference.preferences.getBoolean("ride_should_show_surge_dialog", true)
            if (shouldShowSurgeDialog) {
                ridePreference.preferences.edit()
                    .putBoolean("ride_should_show_surge_dialog", false)
                    .apply()
                surgeCard = DialogCardFactory2.createSurgeDialog(activity).also { it.show() }
            }
        }
    }

    private fun updateDistance(totalDistance: Double) {
        distanceText.visibility = View.VISIBLE
        // #0.0 keeps one decimal and a leading zero: 3.46 gives "• 3.5 km" and 0.04 gives "• 0.0
        // km"; the decimal separator follows the default locale.
        val distance = String.format("• %1\$s km", DecimalFormat("#0.0").format(totalDistance))
        distanceText.text = distance
    }

    /**
     * The toast fires on every bind with a discount, including rebinds after a retry or a vehicle
     * change.
     */
    private fun toggleVoucherApplied(voucherApplied: Boolean) {
        if (voucherApplied) {
            activity.showToast(ToastDuration.LONG, activity.getString(2131888911), 2131233065)
            voucherIcon.visibility = View.VISIBLE
        } else {
            voucherIcon.visibility = View.GONE
        }
    }

    /**
     * Attaches the pickup and destination taps that showLoading removes; bindEstimate calls it
     * once per bind.
     */
    internal fun updatePaymentInfo2() {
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
     * Reads the change-vehicle label from the string provider by language code, using a fixed
     * fallback for en and id; any other code returns an empty string, which the analytics call
     * then receives.
     */
    internal fun retryEstimateVehicle(): String {
        val isoCode = userService.getLanguageCode()
        return when (isoCode) {
            "en" -> firebaseRemoteConfigService.getString("go_car_large_vehicle_selection_text_en", "Change your ride")
            "id" -> firebaseRemoteConfigService.getString("go_car_large_vehicle_selection_text_id", "Change your ride")
            else -> ""
        }
    }

    /**
     * && short-circuits, so the once-flag is only consumed when hail is enabled; after that first
     * show, later estimates never show the intro in this instance, even if it was dismissed.
     * Accepting tracks an event and writes the preference, while dismissing only tracks.
     */
    private fun showHailIntroDialog(isHailEnabled: Boolean, vehicleType: Int) {
        if (isHailEnabled && !hailIntroShown.getAndSet(true)) {
            val spotName = activity.getString(2131888942, RegexUtil.rideProductName(vehicleType, appType))
            val card =
                    SingleActionDialogCard(
                        activity,
                        String.format(activity.getString(R.string.ride_hail_at), spotName, pickup.name),
                        String.format("Meet a driver at the %1\$s spot, show them your 6-digit code. Ride with them right away.", spotName),
                        Illustration.TRANSPORT_SPOT_HERO_DIRECT_ALLOCATION_BASED_BOOKING,
                        String.format("Try %1\$s", spotName).toUpperCase()
                    ) {
                        analyticsTracker.eventTracker.trackEvent("Accept Instant GOJEK", JSONObject())
                        markHailIntroShown()
                    }
            card.userDismissListener = { analyticsTracker.eventTracker.trackEvent("Reject Instant GOJEK", JSONObject()) }
            card.show()
        }
    }

    /**
     * apply writes the show_hail_intro preference asynchronously; nothing in this view reads it
     * back.
     */
    private fun markHailIntroShown() {
        ridePreference.preferences.edit().putBoolean("show_hail_intro", false).apply()
    }
}
