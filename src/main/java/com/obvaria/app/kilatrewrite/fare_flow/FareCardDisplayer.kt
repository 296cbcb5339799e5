/*
 * Shows the fare estimate card for a send order: it inflates a layout into a FixedCard, fills in
 * sender and receiver details, and switches between loading, error and fare states when the host
 * calls showLoading, showError and showFare. showFare chooses the payment type, shows prices, map
 * markers, the route polyline and camera bounds, and then wires the order button, payment
 * container and pickup and destination containers to the current fare response. User actions go
 * out through the nested Callbacks listener, and a DeliveryTypeDisplayer child receives the same
 * loading, error and data states. State shared across methods is sender, receiver,
 * selectedDeliveryType, selectedPaymentType and userManuallySelectedPaymentType. Click listeners
 * read these fields at tap time, but the fare response and balance they use are the ones captured
 * when showFare last wired them.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.obvaria.app.configservice.ConfigServiceData
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.fare_flow.deliverytype.DeliveryTypeDisplayer
import com.obvaria.app.kilatrewrite.fare_flow.deliverytype.DeliveryTypeDisplayerContract
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.isNewContactDesignEnabled
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.app.kilatrewrite.utils.SameDayUtil
import com.obvaria.app.kilatrewrite.utils.SendPreference
import com.obvaria.app.kilatrewrite.getAppType
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.asphalt.utils.DebounceClickListener

import java.text.DecimalFormat

import app.core.AppType
import app.core.LocalizedStringProvider

/**
 * Views and listeners are created in the initializers and init block, so the card is ready once
 * the constructor returns. sender and receiver are vars because onPickupChanged,
 * onDestinationChanged and the package details watcher replace them. deliveryType only seeds
 * selectedDeliveryType and the child displayer.
 */
class FareCardDisplayer constructor(private val activity: Activity,
                                    private var sender: Sender,
                                    private var receiver: Receiver,
                                    private val priceFormatter: PriceFormatter,
                                    private val fareMapper: FareAndFindingDriverMapper,
                                    private val sendPreference: SendPreference,
                                    private val fabMyLocation: FloatingActionButton,
                                    private val analyticsTracker: AnalyticsTracker,
                                    deliveryType: DeliveryType,
                                    private val sameDayUtil: SameDayUtil,
                                    private val configServiceData: ConfigServiceData,
                                    private val firebaseRemoteConfigService: LocalizedStringProvider) : FareCardDisplayerContract {

    /**
     * Inflated without a parent, so the layout root's own layout attributes are not applied at
     * inflation. The view is hosted by fareCard.
     */
    private val fareView: ViewGroup = LayoutInflater.from(activity).inflate(R.layout.send_rewrite_fare, null) as ViewGroup
    /**
     * This is only a starting value. Each showFare overwrites it with the result of
     * updatePaymentType before anything reads it for display or ordering.
     */
    var selectedPaymentType: PaymentType =
            if (configServiceData.isGoPayEnabled) PaymentType.GO_PAY else PaymentType.CASH
    /**
     * Changed by changeDeliveryType and onDeliveryTypeChanged. Listeners read it at click time, so
     * a change applies to the next tap even if the listeners are not rewired.
     */
    var selectedDeliveryType: DeliveryType = deliveryType
    /**
     * Several when blocks below match appType.name against string literals, so renaming an enum
     * constant changes which branch runs.
     */
    private val appType: AppType = getAppType(activity.applicationContext)
    /**
     * Set to true while a pickup or destination edit animation runs, and back to false when it
     * emits. onBackPress ignores back presses while it is true.
     */
    private var isTransitioning = false
    private val fareCard: FixedCard = FixedCard(activity, fareView)
    private val rlPaymentContainer: RelativeLayout = fareView.findViewById(R.id.rl_payment_container)
    private val ivVoucherApplied: ImageView = fareView.findViewById(R.id.iv_voucher)
    private val tvPriceToPay: TextView = fareView.findViewById(R.id.tv_price_to_pay)
    private val rlPriceLoading: RelativeLayout = fareView.findViewById(R.id.rl_price_loading_layout)
    private val rlPriceErrorLayout: RelativeLayout = fareView.findViewById(R.id.rl_price_error_layout)
    private val btnEstimateOrderNow: Button = fareView.findViewById(R.id.btn_estimate_order_now)
    private val btnRetryEstimate: Button = fareView.findViewById(R.id.btn_retry)
    private val tvPaymentText: TextView = fareView.findViewById(R.id.tv_payment_text)
    private val tvGoPayPricePromo: TextView = fareView.findViewById(R.id.tv_go_pay_promo)
    private val tvDropLocationAndTripDistance: TextView = fareView.findViewById(
            R.id.tv_drop_location_label_and_trip_distance)
    private val ivPaymentIcon: ImageView = fareView.findViewById(R.id.iv_payment_icon)
    private val tvLowGoPayBalance: TextView = fareView.findViewById(R.id.tv_low_gopay_balance)
    private val tvDestinationPackageDetails: TextView = fareView.findViewById(R.id.tv_package_detail)
    private val rlPickUpContainer: RelativeLayout = fareView.findViewById(R.id.rl_pickup_container)
    private val rlDestinationContainer: RelativeLayout = fareView.findViewById(R.id.rl_destination_container)
    private val ivMorePayment: ImageView = fareView.findViewById(R.id.iv_more_payment)
    private val etPackageDetails: EditText = fareView.findViewById(R.id.et_package_details)
    private val flDeliveryTypeContainer: FrameLayout = fareView.findViewById(R.id.fl_delivery_type_container)
    private val tvSenderName: TextView = fareView.findViewById(R.id.tv_sender_name)
    private val tvSenderPhoneNumber: TextView = fareView.findViewById(R.id.tv_sender_phone_number)
    private val tvSenderAddress: TextView = fareView.findViewById(R.id.tv_sender_address)
    private val tvReceiverName: TextView = fareView.findViewById(R.id.tv_receiver_name)
    private val tvReceiverPhoneNumber: TextView = fareView.findViewById(R.id.tv_receiver_phone_number)
    private val tvReceiverAddress: TextView = fareView.findViewById(R.id.tv_receiver_address)
    /**
     * Every call goes through ?., so events raised while this is null are dropped, not queued.
     */
    var callbacks: Callbacks? = null
    /**
     * Assigned in init after setPickupAndDestination. Nothing that uses it may run before that
     * assignment.
     */
    private val deliveryTypeDisplayer: DeliveryTypeDisplayer
    /**
     * Holds the watcher that is currently attached, so setPackageDetailsView can detach it before
     * it sets text or adds a new one.
     */
    private var packageDetailsWatcher: TextWatcher? = null

    /**
     * Outgoing events from the card. The host turns them into fare requests, navigation or order
     * creation.
     */
    interface Callbacks {
        /**
         * Receives a copy of the receiver with the edited packageDetails, sent once for each text
         * change.
         */
        fun onPackageDetailsChanged(receiver: Receiver)

        /**
         * Forwarded unchanged from the DeliveryTypeDisplayer child. This class does not change its
         * own selectedDeliveryType here; the host is expected to call onDeliveryTypeChanged.
         */
        fun onDeliveryTypeChanged(
                deliveryType: DeliveryType,
                selectedFareResponse: FareResponse,
                gopayBalance: Double?
        )

        fun onPickupClicked(selectedDeliveryType: DeliveryType)

        fun onDestinationClicked(selectedDeliveryType: DeliveryType)

        /**
         * Only the first branch of setPaymentContainerClickListener wires this call. For the other
         * listed app types the container has no listener.
         */
        fun onPaymentContainerClicked(
                selectedFareResponse: FareResponse,
                selectedDeliveryType: DeliveryType,
                gopayBalance: Double?
        )

        /**
         * Raised by the order button. INSTANT orders are always passed through. SAMEDAY orders are
         * passed only when isGoPayBalanceSufficient accepts the balance.
         */
        fun onOrderNowPressed(
                sender: Sender,
                receiver: Receiver,
                selectedDeliveryType: DeliveryType,
                paymentType: PaymentType,
                voucherId: String?,
                fareResponse: FareResponse,
                gopayBalance: Double?
        )

        /**
         * Raised from onOrderCreated only after the card's dismiss finishes.
         */
        fun onOrderCreated(orderNumber: String, deliveryType: DeliveryType)

        fun onBackPressed()

        /**
         * Raised by the retry button and by the dialog shown when the balance could not be loaded.
         */
        fun onRetryButtonClicked(deliveryType: DeliveryType)
    }

    /**
     * Wiring order matters: text fields are filled and container listeners set before
     * deliveryTypeDisplayer exists, and neither step touches it.
     */
    init {
        rlPickUpContainer.setBackgroundResource(getSelectableItemBackgroundRes())
        rlDestinationContainer.setBackgroundResource(getSelectableItemBackgroundRes())

        fareView.findViewById<View>(R.id.iv_pickup_chevron).visibility = View.VISIBLE
        fareView.findViewById<View>(R.id.iv_drop_chevron).visibility = View.VISIBLE

        // showLoading runs before the callback, so the error layout is replaced and the order
        // button disabled before the host fetches again.
        btnRetryEstimate.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(view: View) {
                showLoading()
                callbacks?.onRetryButtonClicked(selectedDeliveryType)
            }
        })

        setPickupAndDestination()
        setClickListenersOnPickupAndDestinationContainers()

        deliveryTypeDisplayer = DeliveryTypeDisplayer(activity,
                flDeliveryTypeContainer,
                deliveryType,
                priceFormatter,
                analyticsTracker,
                sameDayUtil,
                sendPreference, firebaseRemoteConfigService)
        // Bridges the child displayer's delivery type choice to this class's listener, which is
        // read at the moment of each event.
        deliveryTypeDisplayer.setCallbacks(object : DeliveryTypeDisplayerContract.Callbacks {
            override fun onDeliveryTypeChanged(deliveryType: DeliveryType,
                                               selectedFareResponse: FareResponse,
                                               gopayBalance: Double?) {
                callbacks?.onDeliveryTypeChanged(deliveryType, selectedFareResponse, gopayBalance)
            }

        })
    }

    /**
     * Resolves the theme's selectableItemBackground with references followed and returns the
     * resource id, which the containers use for tap feedback. showLoading clears that background
     * again.
     */
    private fun getSelectableItemBackgroundRes(): Int {
        val outValue = TypedValue()
        activity.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        return outValue.resourceId
    }

    /**
     * Opens the card in the loading state. The host must then call showFare or showError to leave
     * it.
     */
    fun show() {
        fareCard.show()
        showLoading()
    }

    /**
     * Hides the payment, price, error and voucher views, shows the spinner and locks the order
     * button, the containers, the map and the location button until the next showFare or
     * showError. tvLowGoPayBalance and tvGoPayPricePromo keep their visibility from the previous
     * state.
     */
    override fun showLoading() {
        // The first branch uses a different string resource. Any other app type name gets the
        // default text. The same block appears in showError and showFare.
        btnEstimateOrderNow.text = when (appType.name) {
            "Get" -> activity.getString(R.string.get_send_rewrite_estimates_place_order_button_text)
            else -> activity.getString(R.string.send_rewrite_estimates_place_order_button_text)
        }

        rlPaymentContainer.visibility = View.GONE
        tvPaymentText.visibility = View.GONE
        ivPaymentIcon.visibility = View.GONE
        tvPriceToPay.visibility = View.GONE
        rlPriceErrorLayout.visibility = View.GONE
        ivVoucherApplied.visibility = View.GONE

        rlPriceLoading.visibility = View.VISIBLE

        btnEstimateOrderNow.isEnabled = false

        // Clears both the listener and the background, so the containers give no tap feedback
        // while loading.
        removeClickListenerFromPickupAndDestinationContainer()

        fareMapper.disableMapInteractions()

        // The listener is cleared before hiding, so a tap during the hide animation cannot move
        // the camera.
        fabMyLocation.setOnClickListener(null)
        fabMyLocation.hide()

        deliveryTypeDisplayer.showLoading()
    }

    override fun enableOrderButton() {
        btnEstimateOrderNow.isEnabled = true
    }

    /**
     * Shows the error layout and keeps the order button disabled. Map interaction and the pickup
     * and destination containers are turned back on so the user can change locations and fetch
     * again. The location button stays hidden.
     */
    override fun showError() {
        rlPaymentContainer.visibility = View.GONE
        tvPaymentText.visibility = View.GONE
        ivPaymentIcon.visibility = View.GONE
        rlPriceLoading.visibility = View.GONE
        tvPriceToPay.visibility = View.GONE
        ivVoucherApplied.visibility = View.GONE

        rlPriceErrorLayout.visibility = View.VISIBLE

        btnEstimateOrderNow.isEnabled = false

        fareMapper.enableMapInteractions()

        setClickListenersOnPickupAndDestinationContainers()

        fabMyLocation.hide()
        fabMyLocation.setOnClickListener(null)

        btnEstimateOrderNow.text = when (appType.name) {
            "Get" -> activity.getString(R.string.get_send_rewrite_estimates_place_order_button_text)
            else -> activity.getString(R.string.send_rewrite_estimates_place_order_button_text)
        }

        deliveryTypeDisplayer.showError()
    }

    /**
     * Renders a fare in a fixed order. It clears the loading and error views, draws markers, the
     * route and camera, chooses the payment type, shows prices, and then rewires every listener
     * with this response and balance. Calling it again with new data replaces all listeners,
     * because setOnClickListener keeps only the last one.
     */
    override fun showFare(gopayBalance: Double?, selectedFareResponse: FareResponse) {
        rlPriceErrorLayout.visibility = View.GONE
        rlPriceLoading.visibility = View.GONE
        btnEstimateOrderNow.isEnabled = true
        rlPaymentContainer.visibility = View.VISIBLE
        btnEstimateOrderNow.text = when (appType.name) {
            "Get" -> activity.getString(R.string.get_send_rewrite_estimates_place_order_button_text)
            else -> activity.getString(R.string.send_rewrite_estimates_place_order_button_text)
        }
        fareMapper.showMarkerOnFareScreen(sender, receiver)
        fareMapper.enableMapInteractions()
        // The when is used as an expression over both DeliveryType values. Each branch reports the
        // type to analytics and picks that option's route polyline.
        fareMapper.showPolyline(when (selectedDeliveryType) {
            DeliveryType.INSTANT -> {
                analyticsTracker.updateDeliveryType(selectedDeliveryType)
                selectedFareResponse.instant.routePolyline
            }
            DeliveryType.SAMEDAY -> {
                analyticsTracker.updateDeliveryType(selectedDeliveryType)
                selectedFareResponse.sameDay.routePolyline
            }
        })
        // Uses the card's measured height from the last layout pass, which is 0 if the view has
        // not been measured yet.
        fareMapper.setMapPaddingForFareScreen(fareView.measuredHeight)
        fareMapper.animateCameraWithBounds(sender, receiver)

        // Must run before showCashOrGoPayPrice, deliveryTypeDisplayer.showData and any order tap,
        // because all of them read the chosen payment type.
        selectedPaymentType = updatePaymentType(selectedFareResponse, gopayBalance)

        showCashOrGoPayPrice(gopayBalance, selectedFareResponse, selectedPaymentType)
        setPaymentContainerClickListener(selectedFareResponse, gopayBalance)
        showDropLocationAndDistance(selectedFareResponse)

        showOrHideVoucherImageAndToast(selectedFareResponse)

        setClickListenersOnPickupAndDestinationContainers()

        showMyLocationButtonAndSetClickListener()

        setMakeBookingClickListener(selectedFareResponse, gopayBalance)

        analyticsTracker.sendEstimatesShownEvent(selectedFareResponse)
        deliveryTypeDisplayer.showData(selectedFareResponse, selectedPaymentType, gopayBalance)
    }

    /**
     * Only stores the type. It does not re-render or tell the child displayer;
     * onDeliveryTypeChanged does both.
     */
    override fun changeDeliveryType(deliveryType: DeliveryType) {
        selectedDeliveryType = deliveryType
    }

    /**
     * Stores the user's choice. From then on updatePaymentType returns it for INSTANT on this and
     * every later showFare; SAMEDAY ignores it. The view is then re-rendered and the price row
     * animated in.
     */
    fun onPaymentTypeChanged(
            paymentType: PaymentType,
            selectedFareResponse: FareResponse,
            gopayBalance: Double?
    ) {
        userManuallySelectedPaymentType = paymentType
        showFare(gopayBalance, selectedFareResponse)
        animatePaymentView()
    }

    /**
     * The child displayer is synced before showFare so that showData receives a matching delivery
     * type.
     */
    fun onDeliveryTypeChanged(
            selectedFareResponse: FareResponse,
            deliveryType: DeliveryType,
            gopayBalance: Double?
    ) {
        selectedDeliveryType = deliveryType
        deliveryTypeDisplayer.changeDeliveryType(deliveryType)

        showFare(gopayBalance, selectedFareResponse)
    }

    /**
     * Both the listener clearing and the callback wait for the dismiss animation. The callback
     * reports the delivery type selected at that moment.
     */
    override fun onOrderCreated(orderNumber: String) {
        fareCard.dismiss {
            fabMyLocation.setOnClickListener(null)
            callbacks?.onOrderCreated(orderNumber, selectedDeliveryType)
        }
    }

    override fun disableOrderButton() {
        btnEstimateOrderNow.isEnabled = false
    }

    override fun dismissFareCard(onDismiss: () -> Unit) {
        fabMyLocation.setOnClickListener(null)
        fareCard.dismiss(onDismiss)
    }

    /**
     * Markers are hidden at once. The host is told only after the card has dismissed. Presses
     * during a pickup or destination transition do nothing.
     */
    fun onBackPress() {
        if (!isTransitioning) {
            fareMapper.hideAllMarkersFromFareScreen()
            fareCard.dismiss {
                fabMyLocation.setOnClickListener(null)
                callbacks?.onBackPressed()
            }
        }
    }

    /**
     * sender, receiver, selectedDeliveryType and selectedPaymentType are read at tap time. The
     * fare response and balance are those passed to the last showFare.
     */
    private fun setMakeBookingClickListener(
            selectedFareResponse: FareResponse,
            gopayBalance: Double?
    ) {
        btnEstimateOrderNow.setOnClickListener {
            when (selectedDeliveryType) {
                DeliveryType.INSTANT -> {
                    callbacks?.onOrderNowPressed(
                            sender,
                            receiver,
                            selectedDeliveryType,
                            selectedPaymentType,
                            getAppliedVoucher(selectedFareResponse, selectedDeliveryType),
                            selectedFareResponse,
                            gopayBalance
                    )
                }
                // SAMEDAY always pays with GO_PAY (see updatePaymentType), so the balance is
                // checked here before the order goes out.
                DeliveryType.SAMEDAY -> {
                    val gopayPriceToBePaid =
                            computeGopayPriceToBePaid(selectedFareResponse, selectedDeliveryType)
                    val isGoPayBalanceSufficient =
                            isGoPayBalanceSufficient(gopayBalance, gopayPriceToBePaid)

                    if (isGoPayBalanceSufficient) {
                        callbacks?.onOrderNowPressed(
                                sender,
                                receiver,
                                selectedDeliveryType,
                                selectedPaymentType,
                                getAppliedVoucher(
                                        selectedFareResponse, selectedDeliveryType),
                                selectedFareResponse,
                                gopayBalance
                        )
                    } else {
                        // A null balance means the balance could not be loaded. The dialog's
                        // action asks the host to fetch again for the current delivery type.
                        if (gopayBalance == null) {
                            SingleActionDialogCard(
                                    activity,
                                    activity.getString(R.string.send_rewrite_dialog_error_loading_go_pay_balance_title),
                                    activity.getString(R.string.send_rewrite_dialog_error_loading_go_pay_balance_description),
                                    R.drawable.common_dialog_illustration_server_error,
                                    activity.getString(R.string.send_rewrite_dialog_error_loading_go_pay_balance_button),
                                    {
                                        callbacks?.onRetryButtonClicked(selectedDeliveryType)
                                    }).show()
                        } else if (!isGoPayBalanceSufficient) {
                            // Top-up amount is the price minus the balance. For example, a price
                            // of 25000 and a balance of 10000 give 15000, which is shown formatted
                            // in the description; the dialog's action opens the top-up screen.
                            val goPayTopUpNeeded =
                                    computeGopayPriceToBePaid(
                                            selectedFareResponse,
                                            selectedDeliveryType
                                    ) - gopayBalance
                            SingleActionDialogCard(
                                    activity,
                                    "Not enough balance",
                                    activity.getString(
                                            R.string.common_dialog_low_go_pay_balance_description,
                                            priceFormatter.getLocalisedPrice(goPayTopUpNeeded)
                                    ),
                                    Illustration.COMMON_SPOT_HERO_INSUFFICIENT_BALANCE,
                                    "TOP UP",
                                    ::openGoPayTopupScreen)
                                    .apply { userDismissListener = null }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fades tvPaymentText and tvPriceToPay in from alpha 0 and slides them up 20 pixels, all four
     * animations together over 500 ms. Only onPaymentTypeChanged calls it.
     */
    private fun animatePaymentView() {
        val tvPaymentTextAlphaAnimator = ObjectAnimator.ofFloat(tvPaymentText, "alpha", 0f, 1f)
        val tvPaymentTextFirstYTransAnimator =
                ObjectAnimator.ofFloat(tvPaymentText, "translationY", 20f, 0f)
        val tvPriceToPayAlphaAnimator = ObjectAnimator.ofFloat(tvPriceToPay, "alpha", 0f, 1f)
        val tvPriceToPayFirstYTransAnimator =
                ObjectAnimator.ofFloat(tvPriceToPay, "translationY", 20f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.playTogether(
                tvPaymentTextAlphaAnimator,
                tvPaymentTextFirstYTransAnimator,
                tvPriceToPayAlphaAnimator,
                tvPriceToPayFirstYTransAnimator
        )
        animatorSet.start()
    }

    /**
     * The distance always comes from the instant option, whichever delivery type is selected.
     * DecimalFormat("#0.0") keeps at least one integer digit and one decimal, so 12.34 gives
     * "12.3" and 0.04 gives "0.0".
     */
    private fun showDropLocationAndDistance(selectedFareResponse: FareResponse) {
        val df = DecimalFormat("#0.0")
        val tripDistancePattern = activity.getString(R.string.send_rewrite_otw_distance)
        val tripDistance =
                String.format(tripDistancePattern, df.format(selectedFareResponse.instant.distance))
        val dropAndDistanceText = StringBuilder()
                .append(activity.getString(R.string.send_rewrite_summary_drop_location_label))
                .append(" ")
                .append(tripDistance)
                .toString()

        tvDropLocationAndTripDistance.text = dropAndDistanceText
    }

    /**
     * The intent is limited to this app's own package, so only a component inside the app can
     * handle it. startActivity throws ActivityNotFoundException if none matches.
     */
    fun openGoPayTopupScreen() {
        val topupIntent = Intent("gojek.gopay.intent.view_top_up")
        topupIntent.setPackage(activity.application.packageName)
        activity.startActivity(topupIntent)
    }

    /**
     * Returns null when the chosen option has no price, no goPay entry or no voucher, through the
     * safe-call chain.
     */
    fun getAppliedVoucher(
            selectedFareResponse: FareResponse,
            selectedDeliveryType: DeliveryType
    ): String? {
        return when (selectedDeliveryType) {
            DeliveryType.INSTANT -> selectedFareResponse.instant.price?.goPay?.voucher?.voucherId
            DeliveryType.SAMEDAY -> selectedFareResponse.sameDay.price?.goPay?.voucher?.voucherId
        }
    }

    /**
     * Only the first branch makes the container open payment selection. The other two listed names
     * drop its listener and make the chevron INVISIBLE, which keeps its space in the layout. Any
     * other name leaves the existing listener and chevron as they were.
     */
    private fun setPaymentContainerClickListener(
            selectedFareResponse: FareResponse,
            gopayBalance: Double?
    ) {
        when (appType.name) {
            "Gojek" -> {
                rlPaymentContainer.setOnClickListener(object : DebounceClickListener() {
                    override fun doClick(view: View) {
                        callbacks?.onPaymentContainerClicked(selectedFareResponse,
                                selectedDeliveryType,
                                gopayBalance)
                    }
                })
            }

            "Get" -> {
                rlPaymentContainer.setOnClickListener(null)
                ivMorePayment.visibility = View.INVISIBLE
            }

            "Obrivia" -> {
                rlPaymentContainer.setOnClickListener(null)
                ivMorePayment.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Reads the current sender and receiver fields. A null contact sets null text, which a
     * TextView shows as empty.
     */
    private fun setPickupAndDestination() {
        tvSenderAddress.text = sender.address
        tvSenderName.text = sender.contact?.name
        tvSenderPhoneNumber.text = sender.contact?.phoneNumber

        tvReceiverAddress.text = receiver.address
        tvReceiverName.text = receiver.contact?.name
        tvReceiverPhoneNumber.text = receiver.contact?.phoneNumber

        setPackageDetailsView(receiver.packageDetails)
    }

    /**
     * A remote flag chooses between an editable field and a read-only label. In the editable case
     * the old watcher is removed before setText, so filling the field from code does not send
     * onPackageDetailsChanged.
     */
    private fun setPackageDetailsView(packageDetails: String?) {
        if (isNewContactDesignEnabled(firebaseRemoteConfigService)) {
            tvDestinationPackageDetails.visibility = View.GONE
            etPackageDetails.visibility = View.VISIBLE
            etPackageDetails.removeTextChangedListener(packageDetailsWatcher)
            etPackageDetails.setText(packageDetails)
            etPackageDetails.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                            etPackageDetails.resources,
                            R.drawable.send_rewrite_package_details,
                            etPackageDetails.context.theme),
                    null,
                    null,
                    null)
            // This runs again from onPickupChanged and onDestinationChanged. The watcher from the
            // call before is removed above, so only one is attached and each edit fires
            // onPackageDetailsChanged once.
            packageDetailsWatcher = object : TextWatcher {
                override fun afterTextChanged(ed: Editable?) {
                    // Replacing the field, and not just notifying, keeps the edit in the receiver
                    // that the order button and later setPickupAndDestination calls read.
                    receiver = receiver.copy(packageDetails = ed.toString())
                    callbacks?.onPackageDetailsChanged(receiver)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            etPackageDetails.addTextChangedListener(packageDetailsWatcher)
        } else if (packageDetails.isNullOrBlank()) {
            tvDestinationPackageDetails.visibility = View.GONE
        } else {
            tvDestinationPackageDetails.text = packageDetails
            tvDestinationPackageDetails.visibility = View.VISIBLE
            tvDestinationPackageDetails.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                            tvDestinationPackageDetails.resources,
                            R.drawable.send_rewrite_package_details,
                            tvDestinationPackageDetails.context.theme),
                    null,
                    null,
                    null)
        }
    }

    /**
     * Null until onPaymentTypeChanged. Within this class nothing else assigns it, so a manual
     * choice persists across later fares and delivery type switches.
     */
    var userManuallySelectedPaymentType: PaymentType? = null

    /**
     * INSTANT returns the manual choice if one exists. Otherwise it returns GO_PAY only when the
     * config enables it and isGoPayBalanceSufficient accepts the balance for the GO_PAY price, and
     * CASH in every other case. SAMEDAY always returns GO_PAY, so for SAMEDAY showCashOrGoPayPrice
     * only takes its GO_PAY branch.
     */
    private fun updatePaymentType(
            selectedFareResponse: FareResponse,
            gopayBalance: Double?
    ): PaymentType {
        return when (selectedDeliveryType) {
            DeliveryType.INSTANT -> {
                if (userManuallySelectedPaymentType != null) {
                    userManuallySelectedPaymentType!!
                } else {
                    val priceToBePaid =
                            computeGopayPriceToBePaid(selectedFareResponse, selectedDeliveryType)

                    if (configServiceData.isGoPayEnabled) {
                        if (isGoPayBalanceSufficient(gopayBalance, priceToBePaid)) {
                            PaymentType.GO_PAY
                        } else {
                            PaymentType.CASH
                        }
                    } else {
                        PaymentType.CASH
                    }
                }
            }
            DeliveryType.SAMEDAY -> {
                PaymentType.GO_PAY
            }
        }
    }

    /**
     * The click moves the camera to fit the current sender and receiver, which are read at tap
     * time.
     */
    private fun showMyLocationButtonAndSetClickListener() {
        fabMyLocation.show()
        fabMyLocation.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(view: View) {
                fareMapper.animateCameraWithBounds(sender, receiver)
            }
        })
    }

    /**
     * Each branch sets all the views it owns, so switching payment type does not leave stale promo
     * or low balance text behind.
     */
    private fun showCashOrGoPayPrice(
            gopayBalance: Double?,
            selectedFareResponse: FareResponse,
            paymentType: PaymentType
    ) {
        when (paymentType) {
            PaymentType.CASH -> {
                val cashPriceToBePaid =
                        computeCashPriceToBePaid(selectedFareResponse, selectedDeliveryType)
                rlPriceLoading.visibility = View.GONE
                tvPaymentText.visibility = View.VISIBLE
                ivPaymentIcon.visibility = View.VISIBLE
                tvPriceToPay.visibility = View.VISIBLE
                tvLowGoPayBalance.visibility = View.GONE
                // The CASH branch is reached only for INSTANT, because updatePaymentType returns
                // GO_PAY for SAMEDAY.
                showGoPayPromoMessageWhenCashIsSelectedForInstant(selectedFareResponse)
                tvPaymentText.text = activity.getString(R.string.send_rewrite_estimate_cash)
                tvPaymentText.setTextColor(
                        ContextCompat.getColor(
                                activity,
                                R.color.send_rewrite_color_text_color_grey))
                ivPaymentIcon.setImageResource(R.drawable.send_rewrite_ic_cash)
                tvPriceToPay.text =
                        priceFormatter.getLocalisedPriceConsideringFree(
                                activity,
                                cashPriceToBePaid
                        )
            }
            PaymentType.GO_PAY -> {
                val gopayPriceToBePaid =
                        computeGopayPriceToBePaid(selectedFareResponse, selectedDeliveryType)

                rlPriceLoading.visibility = View.GONE
                tvGoPayPricePromo.visibility = View.GONE
                tvPaymentText.visibility = View.VISIBLE
                ivPaymentIcon.visibility = View.VISIBLE
                tvPriceToPay.visibility = View.VISIBLE
                tvPaymentText.text = activity.getString(R.string.send_rewrite_estimate_go_pay)
                tvPaymentText.setTextColor(
                        ContextCompat.getColor(
                                activity,
                                R.color.send_rewrite_color_text_color_grey))
                ivPaymentIcon.setImageResource(R.drawable.send_rewrite_ic_go_pay)
                tvPriceToPay.text = priceFormatter.getLocalisedPriceConsideringFree(
                        activity,
                        gopayPriceToBePaid)

                // The low balance line is only shown for same day. For instant with GoPay it is
                // hidden.
                if (selectedDeliveryType == DeliveryType.SAMEDAY) {
                    // Recomputes the GO_PAY price for the check. A null balance also leads to the
                    // red "unable to load" line here when the check rejects it.
                    val isGoPayBalanceSufficient = isGoPayBalanceSufficient(
                            gopayBalance,
                            computeGopayPriceToBePaid(selectedFareResponse, selectedDeliveryType)
                    )
                    if (!isGoPayBalanceSufficient) {
                        val formattedLowGoPayBalanceMessage =
                                getFormattedLowGoPayBalanceMessage(gopayBalance)
                        tvLowGoPayBalance.text = formattedLowGoPayBalanceMessage
                        tvLowGoPayBalance.visibility = View.VISIBLE
                    } else {
                        tvLowGoPayBalance.visibility = View.GONE
                    }
                } else {
                    tvLowGoPayBalance.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Always compares INSTANT prices. The promo appears only when the two prices differ and cash
     * is not free. For example, cash 20000 and GO_PAY 18000 show the prefix, then the formatted
     * 18000 in green with a space on each side, then the suffix.
     */
    private fun showGoPayPromoMessageWhenCashIsSelectedForInstant(selectedFareResponse: FareResponse) {
        val goPayPriceToBePaid =
                computeGopayPriceToBePaid(selectedFareResponse, DeliveryType.INSTANT)
        val cashPriceToBePaid = computeCashPriceToBePaid(selectedFareResponse, DeliveryType.INSTANT)

        if (goPayPriceToBePaid != cashPriceToBePaid && cashPriceToBePaid != 0.0) {
            val goPayPriceToShow = priceFormatter.getLocalisedPrice(goPayPriceToBePaid)

            val ssb = SpannableStringBuilder()
            ssb.append(activity.getString(R.string.send_rewrite_estimate_go_pay_price_promo_text_prefix))
            val startIndexForGoPayPrice = ssb.length
            val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(activity, R.color.send_rewrite_color_text_color_green))
            ssb.append(" $goPayPriceToShow ")
            // The span starts right after the prefix and ends after the trailing space.
            // INCLUSIVE_EXCLUSIVE means text inserted at the start later takes the colour, and
            // text appended later does not.
            ssb.setSpan(
                    colorSpan,
                    startIndexForGoPayPrice,
                    ssb.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.append(activity.getString(R.string.send_rewrite_estimate_go_pay_price_promo_text_suffix))
            val spannedString = SpannedString(ssb)
            tvGoPayPricePromo.text = spannedString
            tvGoPayPricePromo.visibility = View.VISIBLE
        } else {
            tvGoPayPricePromo.visibility = View.GONE
        }
    }

    /**
     * A null balance gives a fixed line coloured entirely red. Otherwise the remaining balance
     * label and a space stay uncoloured, and only the formatted balance after them is red.
     */
    private fun getFormattedLowGoPayBalanceMessage(gopayBalance: Double?): SpannedString {
        val not_enough_balance_color = ContextCompat.getColor(
                activity,
                R.color.send_rewrite_color_text_color_red)
        return if (gopayBalance == null) {
            val ssb = SpannableStringBuilder()
            val startIndex = ssb.length
            val colorSpan = ForegroundColorSpan(not_enough_balance_color)
            ssb.append("Unable to load Go-Pay")
            ssb.setSpan(colorSpan, startIndex, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(ssb)
        } else {
            val ssb = SpannableStringBuilder()
            ssb.append("${activity.getString(R.string.send_rewrite_estimate_remaining_balance)} ")
            val startIndex = ssb.length
            val colorSpan = ForegroundColorSpan(not_enough_balance_color)
            ssb.append(priceFormatter.getLocalisedPrice(gopayBalance))
            ssb.setSpan(colorSpan, startIndex, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(ssb)
        }
    }

    /**
     * Restores the tap background that removeClickListenerFromPickupAndDestinationContainer
     * cleared. Each tap dismisses the card first, then hides the location button, marks the
     * transition and runs the map animation. The host is told only after the animation emits, and
     * isTransitioning is then cleared.
     */
    private fun setClickListenersOnPickupAndDestinationContainers() {
        rlPickUpContainer.setBackgroundResource(getSelectableItemBackgroundRes())
        rlPickUpContainer.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(view: View) {
                fareCard.dismiss {
                    fabMyLocation.setOnClickListener(null)
                    fabMyLocation.hide()
                    isTransitioning = true
                    fareMapper
                            .getEditPickupAnimationObservable(sender)
                            .subscribe({
                                callbacks?.onPickupClicked(selectedDeliveryType)
                                isTransitioning = false
                            }, {
                                throw it
                            })
                }
            }
        })

        rlDestinationContainer.setBackgroundResource(getSelectableItemBackgroundRes())

        // Same flow as pickup, but the animation is built from the current receiver and the
        // destination callback is raised.
        rlDestinationContainer.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(view: View) {
                fareCard.dismiss {
                    fabMyLocation.setOnClickListener(null)
                    fabMyLocation.hide()
                    isTransitioning = true
                    fareMapper
                            .getEditDestinationAnimationObservable(receiver)
                            .subscribe({
                                callbacks?.onDestinationClicked(selectedDeliveryType)
                                isTransitioning = false
                            }, {
                                throw it
                            })
                }
            }
        })
    }

    /**
     * Removing the background as well as the listener drops the ripple, so the containers do not
     * look tappable while a fare loads.
     */
    private fun removeClickListenerFromPickupAndDestinationContainer() {
        rlPickUpContainer.background = null
        rlPickUpContainer.setOnClickListener(null)

        rlDestinationContainer.background = null
        rlDestinationContainer.setOnClickListener(null)
    }

    /**
     * The toast appears on every showFare call where the selected option has a voucher, including
     * re-renders after a payment or delivery type change.
     */
    private fun showOrHideVoucherImageAndToast(selectedFareResponse: FareResponse) {
        if (isVoucherApplied(selectedFareResponse, selectedDeliveryType)) {
            showToast(activity, ToastDuration.LONG,
                    activity.getString(R.string.send_rewrite_estimate_voucher_applied_toast),
                    R.drawable.send_rewrite_ic_voucher)
            ivVoucherApplied.visibility = View.VISIBLE
        } else {
            ivVoucherApplied.visibility = View.GONE
        }
    }

    /**
     * Refreshes only the text fields and package details. Markers, route and price wait for the
     * next showFare.
     */
    fun onPickupChanged(sender: Sender) {
        this.sender = sender
        setPickupAndDestination()
    }

    /**
     * Replacing the receiver also refills the package details field, which detaches the old
     * watcher before setting text and then attaches a new one.
     */
    fun onDestinationChanged(receiver: Receiver) {
        this.receiver = receiver
        setPickupAndDestination()
    }
}
