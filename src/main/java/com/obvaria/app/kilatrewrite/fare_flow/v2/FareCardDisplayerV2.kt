/*
 * Drives the fare card shown once pickup and destination are known: it inflates the card layout,
 * fills in sender and receiver details, hosts a payment widget and a DeliveryTypeDisplayer, and
 * keeps the map in step through FareAndFindingDriverMapper. A caller opens it with show(), which
 * enters the loading state, then calls showFare with a FareResponse, or showError. showFare stores
 * that response, and later order and promo events read it. User actions leave through the
 * Callbacks held in the callbacks field. selectedDeliveryType chooses the route, prices and
 * payment intent, while the payment widget's events set selectedPaymentType.
 */
package com.obvaria.app.kilatrewrite.fare_flow.v2

import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.res.ResourcesCompat
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.getAppType
import com.obvaria.app.kilatrewrite.fare_flow.FareCardDisplayerContract
import com.obvaria.app.kilatrewrite.fare_flow.computeCashDiscount
import com.obvaria.app.kilatrewrite.fare_flow.computeCashPriceToBePaid
import com.obvaria.app.kilatrewrite.fare_flow.computeGoPayDiscount
import com.obvaria.app.kilatrewrite.fare_flow.computeGopayPriceToBePaid
import com.obvaria.app.kilatrewrite.fare_flow.computeVoucherDiscount
import com.obvaria.app.kilatrewrite.fare_flow.deliverytype.DeliveryTypeDisplayer
import com.obvaria.app.kilatrewrite.fare_flow.deliverytype.DeliveryTypeDisplayerContract
import com.obvaria.app.kilatrewrite.fare_flow.isVoucherApplied
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.isNewContactDesignEnabled
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.app.kilatrewrite.utils.SameDayUtil
import com.obvaria.app.kilatrewrite.utils.SendPreference
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.gopay.sdk.widget.v2.model.Price
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import com.obvaria.gopay.sdk.widget.v2.model.PromoDetails
import java.text.DecimalFormat
import rx.functions.Action1
import app.core.LocalizedStringProvider
import app.core.PaymentWidgetContainer
import app.core.PaymentWidgetEventListener
import app.core.PriceFormatter2
import app.core.PriceInfo
import app.core.ViewProperties

/**
 * Wraps the inflated fare layout in a FixedCard. The sender and receiver passed in are only
 * starting values, because onPickupChanged, onDestinationChanged and package-detail edits replace
 * them later.
 */
class FareCardDisplayerV2(
        private val activity: Activity,
        sender: Sender,
        receiver: Receiver,
        private val priceFormatter: PriceFormatter,
        private val fareMapper: FareAndFindingDriverMapper,
        private val sendPreference: SendPreference,
        private val fabMyLocation: FloatingActionButton,
        private val analyticsTracker: AnalyticsTracker,
        deliveryType: DeliveryType,
        private val sameDayUtil: SameDayUtil,
        private val firebaseRemoteConfigService: LocalizedStringProvider
) : FareCardDisplayerContract {

    /**
     * Outbound events for the host. Every call goes through callbacks?., so an event raised while
     * callbacks is null is dropped without error.
     */
    interface Callbacks {
        fun onPickupClicked(deliveryType: DeliveryType)

        fun onDestinationClicked(deliveryType: DeliveryType)

        fun onBackPressed()

        /**
         * Carries the current sender, receiver, delivery type, payment type, the voucher id found
         * for that type and the stored fare response. orderNowClicked always passes null for
         * maxPrice.
         */
        fun onOrderNowPressed(
                newSender: Sender,
                newReceiver: Receiver,
                deliveryType: DeliveryType,
                paymentType: PaymentType,
                sameDayAppliedVoucherId: String?,
                latestFareResponse: FareResponse,
                maxPrice: Double?,
                senderLabel: String? = null
        )

        fun onOrderCreated(orderNumber: String, deliveryType: DeliveryType)

        /**
         * Relayed unchanged from the DeliveryTypeDisplayer callbacks registered in init.
         */
        fun onDeliveryTypeChanged(deliveryType: DeliveryType, fareResponse: FareResponse, maxPrice: Double?)

        fun onVoucherRemovalClicked(fareResponse: FareResponse, deliveryType: DeliveryType)

        fun onRetryButtonClicked(deliveryType: DeliveryType)

        fun onPackageDetailsChanged(receiver: Receiver)
    }

    /**
     * Set while the card is dismissed and the pickup or destination edit animation runs;
     * onBackPress ignores back presses until the animation's success or error callback clears it.
     */
    private var isTransitioning: Boolean = false

    /**
     * Null until the first showFare call. After that it holds the latest response, which
     * orderNowClicked and onPromoClicked read with !!.
     */
    private var fareResponse: FareResponse? = null
    var callbacks: Callbacks? = null
    private var sender: Sender
    private var receiver: Receiver
    /**
     * Read when the payment widget is created and on every showFare, so it has to be set before
     * either runs.
     */
    var selectedDeliveryType: DeliveryType
    /**
     * Starts as GO_PAY. onOrderClicked and onPaymentMethodChange overwrite it from the widget's
     * isGoPay flag.
     */
    var selectedPaymentType: PaymentType

    /**
     * Kotlin initializes properties and init blocks in textual order, so appType is ready before
     * init calls createPaymentWidget, which reads appType.name.
     */
    private val appType = getAppType(activity.applicationContext)
    private val fareCard: FixedCard
    private val fareView: ViewGroup
    private val tvDropLocationAndTripDistance: TextView
    private val tvDestinationPackageDetails: TextView
    private val rlPickUpContainer: RelativeLayout
    private val rlDestinationContainer: RelativeLayout
    private val flPaymentContainer: FrameLayout
    private val etPackageDetails: EditText
    private val flDeliveryTypeContainer: FrameLayout
    private val tvSenderName: TextView
    private val tvSenderPhoneNumber: TextView
    private val tvSenderAddress: TextView
    private val tvReceiverName: TextView
    private val tvReceiverPhoneNumber: TextView
    private val tvReceiverAddress: TextView
    private val paymentWidget: PaymentWidgetContainer
    private val deliveryTypeDisplayer: DeliveryTypeDisplayer
    /**
     * Holds the watcher currently attached to etPackageDetails so that the next
     * setPackageDetailsView call can detach it.
     */
    private var packageDetailsWatcher: TextWatcher? = null

    init {
        this.sender = sender
        this.receiver = receiver

        fareView = LayoutInflater.from(activity)
                .inflate(R.layout.send_rewrite_fare_v2, null) as ViewGroup
        fareCard = FixedCard(activity, fareView)

        // Set before createPaymentWidget below, because that call reads selectedDeliveryType to
        // choose the payment intent.
        this.selectedDeliveryType = deliveryType
        this.selectedPaymentType = PaymentType.GO_PAY

        tvDropLocationAndTripDistance = fareView.findViewById(R.id.tv_drop_location_label_and_trip_distance)
        tvDestinationPackageDetails = fareView.findViewById(R.id.tv_package_detail)
        rlPickUpContainer = fareView.findViewById(R.id.rl_pickup_container)
        rlDestinationContainer = fareView.findViewById(R.id.rl_destination_container)
        flPaymentContainer = fareView.findViewById(R.id.fl_payment_container)
        etPackageDetails = fareView.findViewById(R.id.et_package_details)
        flDeliveryTypeContainer = fareView.findViewById(R.id.fl_delivery_type_container)

        tvSenderName = fareView.findViewById(R.id.tv_sender_name)
        tvSenderPhoneNumber = fareView.findViewById(R.id.tv_sender_phone_number)
        tvSenderAddress = fareView.findViewById(R.id.tv_sender_address)

        tvReceiverName = fareView.findViewById(R.id.tv_receiver_name)
        tvReceiverPhoneNumber = fareView.findViewById(R.id.tv_receiver_phone_number)
        tvReceiverAddress = fareView.findViewById(R.id.tv_receiver_address)

        // The widget's container is added into flPaymentContainer, so the widget is drawn inside
        // the fare card.
        paymentWidget = createPaymentWidget()
        flPaymentContainer.addView(paymentWidget.container)

        // Gives both containers the theme's pressed-state background.
        // removeClickListenerFromPickupAndDestinationContainer clears it during loading, and
        // setClickListenersOnPickupAndDestinationContainers restores it.
        rlPickUpContainer.setBackgroundResource(getSelectableItemBackgroundRes())
        rlDestinationContainer.setBackgroundResource(getSelectableItemBackgroundRes())
        fareView.findViewById<View>(R.id.iv_pickup_chevron).visibility = View.VISIBLE
        fareView.findViewById<View>(R.id.iv_drop_chevron).visibility = View.VISIBLE

        // Fills the address fields from the constructor values and attaches the package-details
        // watcher when the new contact design is enabled.
        setPickupAndDestination()
        setClickListenersOnPickupAndDestinationContainers()

        // deliveryTypeDisplayer is built after the listeners above are set. Those listeners do not
        // touch it until a click happens.
        deliveryTypeDisplayer = DeliveryTypeDisplayer(activity, flDeliveryTypeContainer, deliveryType, priceFormatter,
                analyticsTracker, sameDayUtil, sendPreference, firebaseRemoteConfigService)
        deliveryTypeDisplayer.setCallbacks(object : DeliveryTypeDisplayerContract.Callbacks {
            override fun onDeliveryTypeChanged(deliveryType: DeliveryType, fareResponse: FareResponse, maxPrice: Double?) {
                callbacks?.onDeliveryTypeChanged(deliveryType, fareResponse, maxPrice)
            }
        })
    }

    /**
     * Shows the card and then enters the loading state. The caller is expected to follow with
     * showFare or showError.
     */
    fun show() {
        fareCard.show()
        showLoading()
    }

    /**
     * Blocks input while a fare is loading: the containers lose their listeners and background,
     * the map stops taking gestures, and the location button is hidden.
     */
    override fun showLoading() {
        // 0: loading state of the payment widget
        paymentWidget.widget.presenter.setState(0)
        removeClickListenerFromPickupAndDestinationContainer()
        fareMapper.disableMapInteractions()
        fabMyLocation.setOnClickListener(null)
        fabMyLocation.hide()
        deliveryTypeDisplayer.showLoading()
    }

    /**
     * Unlike loading, the error state turns map interaction and the container listeners back on,
     * so the user can change pickup or destination. The location button stays hidden.
     */
    override fun showError() {
        // 1: error state of the payment widget
        paymentWidget.widget.presenter.setState(1)

        fareMapper.enableMapInteractions()
        setClickListenersOnPickupAndDestinationContainers()
        fabMyLocation.hide()
        fabMyLocation.setOnClickListener(null)
        deliveryTypeDisplayer.showError()
    }

    override fun showFare(maxPrice: Double?, response: FareResponse) {
        // Stored first, so that order and promo events raised while the rest of the method runs
        // already see this response.
        this.fareResponse = response
        fareMapper.showMarkerOnFareScreen(sender, receiver)
        fareMapper.enableMapInteractions()

        // The when expression picks the route polyline for the selected delivery type and records
        // that type in analytics on the way. For SAMEDAY it draws response.sameDay.routePolyline.
        fareMapper.showPolyline(
                when (selectedDeliveryType) {
                    DeliveryType.INSTANT -> {
                        analyticsTracker.updateDeliveryType(selectedDeliveryType)
                        response.instant.routePolyline
                    }
                    DeliveryType.SAMEDAY -> {
                        analyticsTracker.updateDeliveryType(selectedDeliveryType)
                        response.sameDay.routePolyline
                    }
                })
        // Pads the map by the card's measured height, so that the camera bounds in the next line
        // fit the markers in the area above the card.
        fareMapper.setMapPaddingForFareScreen(fareView.measuredHeight)
        fareMapper.animateCameraWithBounds(sender, receiver)

        setPriceDetails(response)
        showDropLocationAndDistance(response)

        setClickListenersOnPickupAndDestinationContainers()
        showMyLocationButtonAndSetClickListener()
        // Passes selectedPaymentType and maxPrice through to the delivery-type section so it can
        // render its own prices.
        deliveryTypeDisplayer.showData(response, selectedPaymentType, maxPrice)
        analyticsTracker.sendEstimatesShownEvent(response, true)
    }

    /**
     * The order button lives in the payment widget, so these contract methods have nothing to do
     * here.
     */
    override fun enableOrderButton() {
        // No Op
    }

    override fun disableOrderButton() {
        // No Op
    }

    /**
     * Only records the new type. Nothing is redrawn until the next showFare, which then reads this
     * value.
     */
    override fun changeDeliveryType(deliveryType: DeliveryType) {
        this.selectedDeliveryType = deliveryType
    }

    /**
     * The callback runs inside the dismiss completion, so the host hears about the order only
     * after the card has gone.
     */
    override fun onOrderCreated(orderNumber: String) {
        fareCard.dismiss {
            fabMyLocation.setOnClickListener(null)
            callbacks?.onOrderCreated(orderNumber, selectedDeliveryType)
        }
    }

    /**
     * Clears the location button listener at once, then runs f when the dismiss finishes.
     */
    override fun dismissFareCard(f: () -> Unit) {
        fabMyLocation.setOnClickListener(null)
        fareCard.dismiss(f)
    }

    /**
     * Updates the type before changing the payment intent and calling showFare, because showFare
     * reads selectedDeliveryType to choose the polyline and prices. For example, switching to
     * SAMEDAY sets the intent to "SEND-SAMEDAY-PAY" and draws the sameDay route.
     */
    fun onDeliveryTypeChanged(
            fareResponse: FareResponse,
            deliveryType: DeliveryType,
            maxPrice: Double?
    ) {
        this.selectedDeliveryType = deliveryType
        paymentWidget.widget.setPaymentIntent(getPaymentWidgetIntent(deliveryType))
        deliveryTypeDisplayer.changeDeliveryType(deliveryType)

        showFare(maxPrice, fareResponse)
    }

    fun onBackPress() {
        // A back press is ignored while the pickup or destination animation runs, or while the
        // payment widget's stack handler is showing its own screen.
        if (isTransitioning || paymentWidget.widget.stackHandler.isShowing()) return

        // Markers are removed before the dismiss starts, and onBackPressed fires only once the
        // card is gone.
        fareMapper.hideAllMarkersFromFareScreen()
        fareCard.dismiss {
            fabMyLocation.setOnClickListener(null)
            callbacks?.onBackPressed()
        }
    }

    /**
     * Refreshes the address fields only. The map and prices stay as they are until the host calls
     * showFare again.
     */
    fun onPickupChanged(sender: Sender) {
        this.sender = sender
        setPickupAndDestination()
    }

    fun onDestinationChanged(receiver: Receiver) {
        this.receiver = receiver
        setPickupAndDestination()
    }

    /**
     * Resolves the theme attribute selectableItemBackground to a drawable resource id. resolveRefs
     * is true so that a reference is followed to its final resource.
     */
    private fun getSelectableItemBackgroundRes(): Int {
        val value = TypedValue()
        activity.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        return value.resourceId
    }

    private fun showDropLocationAndDistance(fareResponse: FareResponse) {
        // "#0.0" gives exactly one decimal place, so a distance of 3.456 is shown as "3.5" inside
        // the distance string resource. The value is read from fareResponse.instant.distance.
        val distance = String.format(
                activity.getString(R.string.send_rewrite_otw_distance),
                DecimalFormat("#0.0").format(fareResponse.instant.distance)
        )
        val dropLocationAndTripDistance =
                "${activity.getString(R.string.send_rewrite_summary_drop_location_label)} $distance"

        tvDropLocationAndTripDistance.text = dropLocationAndTripDistance
    }

    /**
     * Intent string for the payment widget. It is used when the widget is created and again when
     * the delivery type changes.
     */
    private fun getPaymentWidgetIntent(type: DeliveryType) =
            when (type) {
                DeliveryType.INSTANT -> "SEND-INSTANT-PAY"
                DeliveryType.SAMEDAY -> "SEND-SAMEDAY-PAY"
            }

    /**
     * Nullable contact fields are written as they are, so a missing contact leaves the name and
     * phone views with null text.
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

    private fun setPackageDetailsView(packageDetails: String?) {
        // The new contact design shows an editable field whose edits flow back into receiver. The
        // other branch shows a read-only label.
        if (isNewContactDesignEnabled(firebaseRemoteConfigService)) {
            tvDestinationPackageDetails.visibility = View.GONE

            etPackageDetails.visibility = View.VISIBLE
            // setText runs while the previous watcher is still attached. On a repeat call, that
            // watcher therefore reports the set text through onPackageDetailsChanged; on the first
            // call no watcher exists yet.
            etPackageDetails.setText(packageDetails)
            etPackageDetails.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                            etPackageDetails.resources,
                            R.drawable.send_rewrite_package_details,
                            etPackageDetails.context.theme
                    ),
                    null,
                    null,
                    null
            )

            // This runs again on each pickup or destination change, so the previous watcher is
            // removed before a new one is added.
            // Each edit replaces receiver with a copy holding the new package details and reports
            // it.
            packageDetailsWatcher?.let { etPackageDetails.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Receiver is replaced with a copy rather than changed in place, and the new
                    // copy is handed to the host. Later order calls send this updated receiver.
                    receiver = receiver.copy(packageDetails = s.toString())
                    callbacks?.onPackageDetailsChanged(receiver)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No Op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No Op
                }
            }
            etPackageDetails.addTextChangedListener(watcher)
            packageDetailsWatcher = watcher
        } else {
            // Null, empty or whitespace-only details hide the label. For example, "  " leads to
            // View.GONE.
            if (packageDetails?.isNotBlank() == true) {
                tvDestinationPackageDetails.text = packageDetails
                tvDestinationPackageDetails.visibility = View.VISIBLE
                tvDestinationPackageDetails.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(tvDestinationPackageDetails.resources, R.drawable.send_rewrite_package_details, tvDestinationPackageDetails.context.theme),
                        null,
                        null,
                        null
                )
            } else {
                tvDestinationPackageDetails.visibility = View.GONE
            }
        }
    }

    /**
     * The debounced listener re-fits the camera around sender and receiver. It is removed whenever
     * the card is dismissed or a fare is loading.
     */
    private fun showMyLocationButtonAndSetClickListener() {
        fabMyLocation.show()
        fabMyLocation.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                fareMapper.animateCameraWithBounds(sender, receiver)
            }
        })
    }

    /**
     * Each container dismisses the card, marks isTransitioning, and then runs the edit animation.
     * On success it calls the host callback before clearing the flag. On error it only clears the
     * flag, so no callback fires.
     */
    private fun setClickListenersOnPickupAndDestinationContainers() {
        rlPickUpContainer.setBackgroundResource(getSelectableItemBackgroundRes())
        rlPickUpContainer.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                fareCard.dismiss {
                    fabMyLocation.setOnClickListener(null)
                    fabMyLocation.hide()
                    isTransitioning = true
                    // The callback receives sender as it is at click time, and
                    // selectedDeliveryType is read when the animation completes.
                    fareMapper.getEditPickupAnimationObservable(sender)
                            .subscribe(Action1 {
                                callbacks?.onPickupClicked(selectedDeliveryType)
                                isTransitioning = false
                            }, Action1<Throwable> { isTransitioning = false })
                }
            }
        })
        rlDestinationContainer.setBackgroundResource(getSelectableItemBackgroundRes())
        rlDestinationContainer.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                fareCard.dismiss {
                    fabMyLocation.setOnClickListener(null)
                    fabMyLocation.hide()
                    isTransitioning = true
                    fareMapper.getEditDestinationAnimationObservable(receiver)
                            .subscribe(Action1 {
                                callbacks?.onDestinationClicked(selectedDeliveryType)
                                isTransitioning = false
                            }, Action1<Throwable> { isTransitioning = false })
                }
            }
        })
    }

    /**
     * Clearing the background as well as the listener removes the pressed feedback while a fare is
     * loading.
     */
    private fun removeClickListenerFromPickupAndDestinationContainer() {
        rlPickUpContainer.background = null
        rlPickUpContainer.setOnClickListener(null)
        rlDestinationContainer.background = null
        rlDestinationContainer.setOnClickListener(null)
    }

    /**
     * Uses appType.name and the intent for the current delivery type. Events come back through
     * createPaymentWidgetListener.
     */
    private fun createPaymentWidget(): PaymentWidgetContainer =
            PaymentWidgetContainer(
                    appType.name,
                    getPaymentWidgetIntent(selectedDeliveryType),
                    activity,
                    createPaymentWidgetListener())

    private fun createPaymentWidgetListener() =
            object : PaymentWidgetEventListener {
                // Retry is passed to the host with the current delivery type; the host is expected
                // to reload the fare.
                override fun onRetryClicked() {
                    callbacks?.onRetryButtonClicked(selectedDeliveryType)
                }

                // Reads the stored response, so this relies on showFare having run before the
                // promo control is used.
                override fun onPromoClicked() {
                    callbacks?.onVoucherRemovalClicked(fareResponse!!, selectedDeliveryType)
                }

                // Sets the payment type from isGoPay before building the order, so that
                // onOrderNowPressed carries the method chosen in the widget.
                override fun onOrderClicked(paymentMethod: String, token: String, isGoPay: Boolean) {
                    selectedPaymentType = if (isGoPay) PaymentType.GO_PAY else PaymentType.CASH
                    orderNowClicked(token)
                }

                // Only records the chosen payment type and logs it. No fare or price is
                // recomputed.
                override fun onPaymentMethodChange(paymentMethod: String, token: String, isGoPay: Boolean) {
                    selectedPaymentType = if (isGoPay) PaymentType.GO_PAY else PaymentType.CASH

                    Log.d("PaymentIntegration", "Payment Method : $paymentMethod\nisGoPay : $isGoPay")
                }
            }

    /**
     * Builds the price model for the payment widget. Both prices come from the selected delivery
     * type.
     */
    private fun setPriceDetails(fareResponse: FareResponse) {
        val rateFromResponse = getGoPayPrice(fareResponse, selectedDeliveryType)
        var cashRate: Price? = getCashPrice(fareResponse, selectedDeliveryType)
        // price info type passed to the payment widget, per delivery type
        val info = if (selectedDeliveryType == DeliveryType.SAMEDAY) {
            cashRate = null

            23
        } else
            14

        val showVoucher = isVoucherApplied(fareResponse, selectedDeliveryType)
        // When a voucher applies, a toast is shown and PromoDetails carries the voucher message
        // along with both prices. Otherwise promo details are null.
        if (showVoucher) {
            showToast(activity, ToastDuration.LONG, activity.getString(R.string.send_rewrite_estimate_voucher_applied_toast), R.drawable.send_rewrite_ic_voucher)

            PaymentWidgetContainer.updateViewModel(paymentWidget,
                    PriceInfo(
                            PriceModel(
                                    PromoDetails(
                                            showVoucher,
                                            getVoucherMessage(fareResponse, selectedDeliveryType),
                                            rateFromResponse,
                                            cashRate),
                                    rateFromResponse,
                                    cashRate),
                            info),
                    getViewPropertiesForPaymentWidget(),
                    getPaymentWidgetPriceFormatter())
        } else {
            PaymentWidgetContainer.updateViewModel(paymentWidget,
                    PriceInfo(
                            PriceModel(
                                    null,
                                    rateFromResponse,
                                    cashRate),
                            info),
                    getViewPropertiesForPaymentWidget(),
                    getPaymentWidgetPriceFormatter())
        }
    }

    /**
     * Adapts the widget's Long amounts to priceFormatter, which takes a Double.
     */
    private fun getPaymentWidgetPriceFormatter() =
            object : PriceFormatter2 {
                override fun formatPrice(amount: Long): String = priceFormatter.getLocalisedPrice(amount.toDouble())
            }

    /**
     * An app type named "Get" gets its own order button text. Every other app type uses the
     * default string.
     */
    private fun getViewPropertiesForPaymentWidget() =
            ViewProperties(
                    when (appType.name) {
                        "Get" -> activity.getString(R.string.get_send_rewrite_estimates_place_order_button_text)
                        else -> activity.getString(R.string.send_rewrite_estimates_place_order_button_text)
                    },
                    true, null, 0)

    /**
     * The amount is converted to Long. A null discount stays null, and the third argument is true
     * when the amount is zero or less. For example, a cash price of 0 gives true.
     */
    private fun getCashPrice(fareResponse: FareResponse, type: DeliveryType) =
            Price(computeCashPriceToBePaid(fareResponse, type).toLong(),
                    computeCashDiscount(fareResponse, type)?.toDouble()?.toLong(),
                    computeCashPriceToBePaid(fareResponse, type).toLong() <= 0,
                    computeCashPriceToBePaid(fareResponse, type).toLong(), null)

    /**
     * Same layout as getCashPrice, built from the GoPay computations instead.
     */
    private fun getGoPayPrice(fareResponse: FareResponse, type: DeliveryType) =
            Price(computeGopayPriceToBePaid(fareResponse, type).toLong(),
                    computeGoPayDiscount(fareResponse, type)?.toDouble()?.toLong(),
                    computeGopayPriceToBePaid(fareResponse, type).toLong() <= 0,
                    computeGopayPriceToBePaid(fareResponse, type).toLong(), null)

    /**
     * Puts the localized voucher discount into the discount message format string.
     */
    private fun getVoucherMessage(fareResponse: FareResponse, type: DeliveryType) =
            String.format(
                    activity.getString(R.string.send_rewrite_payment_discount_message),
                    priceFormatter.getLocalisedPrice(computeVoucherDiscount(fareResponse, type)))

    /**
     * Returns null when price, goPay or voucher is missing along the chain for the chosen type.
     */
    private fun getAppliedVoucherId(fareResponse: FareResponse, type: DeliveryType) =
            when (type) {
                DeliveryType.INSTANT -> fareResponse.instant.price?.goPay?.voucher?.voucherId
                DeliveryType.SAMEDAY -> fareResponse.sameDay.price?.goPay?.voucher?.voucherId
            }

    /**
     * orderNowLabel receives the token from onOrderClicked and is forwarded as the last argument,
     * senderLabel. maxPrice is passed as null.
     */
    private fun orderNowClicked(orderNowLabel: String?) {
        callbacks?.onOrderNowPressed(
                sender,
                receiver,
                selectedDeliveryType,
                selectedPaymentType,
                getAppliedVoucherId(fareResponse!!, selectedDeliveryType),
                fareResponse!!,
                null,
                orderNowLabel
        )
    }
}
