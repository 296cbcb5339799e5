/*
 * Shows one voucher bundle and, unless it was already bought, lets the user buy it through an
 * embedded payment widget. The bundle arrives in one of three intent extras. An id is fetched by
 * BundleDetailsViewModel, while a ready VoucherBundle or a BundleOrderDetail is pushed straight
 * into its stateLiveData as Success, and the observer binds it to the views. A buy tap arrives in
 * onOrderClicked, which stores an OrderRequest on BundleOrderViewModel and calls createOrder. The
 * orderState events then drive a blocking overlay, dialogs and a GoPay PIN screen, whose result
 * comes back through onActivityResult and resubmits the stored request with the PIN.
 */
package com.obvaria.voucherbundles.ui.bundledetails

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.gopay.sdk.widget.v2.model.PWPaymentMethodModel
import com.obvaria.gopay.sdk.widget.v2.model.Price
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import com.obvaria.voucherbundles.network.models.BundleOrderDetail
import com.obvaria.voucherbundles.network.models.OrderRequest
import com.obvaria.voucherbundles.network.models.VoucherBundle
import com.obvaria.voucherbundles.ui.bundleorder.BundleOrderViewModel
import com.obvaria.voucherbundles.ui.bundleorder.BundleOrderViewModel.Companion.generateRequestId
import com.obvaria.voucherbundles.ui.bundleorder.BundleOrderViewModel.Companion.reportUnexpectedState
import com.obvaria.voucherbundles.ui.rewards.RewardsActivity
import com.obrivia.app.R
import app.core.AnalyticsEvent
import app.core.AnalyticsEvent2
import app.core.BundleDetailsViewState
import app.core.BundleOrderError
import app.core.BundleOrderResult
import app.core.CurrencyFormatter
import app.core.EventObserver
import app.core.GoPayPinSdk
import app.core.DepsProvider
import app.core.Logger
import app.core.PaymentMethodsView2
import app.core.PaymentWidgetContainer
import app.core.PaymentWidgetEventListener
import app.core.PriceInfo
import app.core.ShuffleCardTracker
import app.core.ViewModelFactory
import app.core.ViewProperties
import app.core.createFullScreenCard
import app.core.createMessageDialog
import app.core.createNoNetworkDialog
import app.core.createServerErrorDialog
import app.core.hide
import app.core.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bundle_details.*
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import afu.org.checkerframework.checker.regex.RegexUtil

/**
 * Both implemented interfaces are served by this activity, but only onOrderClicked does any work;
 * the other widget callbacks are left empty.
 */
class BundleDetailsActivity : AppCompatActivity(), PaymentWidgetEventListener, PaymentMethodsView2 {

    /**
     * Field injection must have filled these three fields before onCreate reads viewModelFactory
     * to build the view models.
     */
    @Inject lateinit var currencyFormatter: CurrencyFormatter
    @Inject lateinit var goPayPinSdk: GoPayPinSdk
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Both view models are obtained through ViewModelProviders with this activity as owner, so
     * they outlive configuration changes while this activity's fields do not.
     */
    private lateinit var bundleDetailsViewModel: BundleDetailsViewModel
    private lateinit var bundleOrderViewModel: BundleOrderViewModel

    /**
     * Holds the bundle from the last Success state and stays null until one arrives; every order
     * path goes through checkVoucherBundle before reading it with !!.
     */
    private var voucherBundle: VoucherBundle? = null
    /**
     * Set only when the activity is opened with BUNDLE_ORDER_DETAIL. It makes bindBundle show the
     * purchased texts and keeps setupPaymentWidget from running.
     */
    private var isOrderDetail = false
    /**
     * Holds the order's formatted validity end and is read by bindBundle only when isOrderDetail
     * is true.
     */
    private var expiryDate = ""

    /**
     * Holds the last full-screen card opened from the terms or how-to-use rows, so that
     * onBackPressed can dismiss it before anything else.
     */
    private var openCard: FullScreenCard? = null
    /**
     * Stays null in order-detail mode and until a bundle has loaded; onBackPressed offers back
     * presses to its stack handler.
     */
    private var paymentWidget: PaymentWidgetContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bundle_details)

        RegexUtil.inject(this)

        bundleDetailsViewModel = ViewModelProviders.of(this, viewModelFactory).get(BundleDetailsViewModel::class.java)
        bundleOrderViewModel = ViewModelProviders.of(this, viewModelFactory).get(BundleOrderViewModel::class.java)

        ShuffleCardTracker.BundleToolbarController(
                this,
                findViewById(R.id.toolbar),
                findViewById(R.id.txt_toolbar_title),
                findViewById(R.id.app_bar_layout),
                findViewById(R.id.img_voucher_bundle),
                findViewById(R.id.toolbar_shadow_view)
        )

        // Precondition: at least one of the three extras must be present, or launch fails with
        // IllegalStateException. If more than one is present, each block below runs in turn and
        // the last value written to stateLiveData wins.
        if (!intent.hasExtra(BUNDLE_ID) &&
                !intent.hasExtra(VOUCHER_BUNDLE) &&
                !intent.hasExtra(BUNDLE_ORDER_DETAIL)) throw IllegalStateException("BundleId, VoucherBundle or BundleOrderDetail is required")

        // Id path: SOURCE must come with BUNDLE_ID or the !! throws, and createIntent always puts
        // both. The view model keeps bundleId, which the Failure and NoConnection retry actions
        // use to fetch again.
        intent.getStringExtra(BUNDLE_ID)?.let {
            val source = intent.getStringExtra(SOURCE)!!
            bundleDetailsViewModel.apply {
                bundleId = it
                sourceTab = source
                fetchBundle(it)
            }
        }

        // A bundle passed in whole is published as Success at once with no fetch, and the view is
        // tracked as coming from the bundle list.
        intent.getParcelableExtra<VoucherBundle>(VOUCHER_BUNDLE)?.let {
            bundleDetailsViewModel.apply {
                stateLiveData.value = BundleDetailsViewState.Success(it)
                detailsNavigator.trackBundleDetailsViewed(it, "Bundle List")
            }
        }

        // Purchased bundle: isOrderDetail and expiryDate are set before the Success value is
        // written and before the observer is registered, so the first bind already runs in order
        // mode. validityEndDate must be ISO text with an offset, or OffsetDateTime.parse throws.
        intent.getParcelableExtra<BundleOrderDetail>(BUNDLE_ORDER_DETAIL)?.let {
            isOrderDetail = true
            expiryDate = OffsetDateTime.parse(it.validityEndDate).format(DateTimeFormatter.ofPattern(DATE_FORMAT))
            bundleDetailsViewModel.apply {
                stateLiveData.value = BundleDetailsViewState.Success(it.voucherBundle)
                detailsNavigator.tracker.track(
                        AnalyticsEvent2(
                                "Bundle Details Viewed",
                                hashMapOf<String, Any?>(
                                        "Source" to "My Bundles",
                                        "BundleOrderID" to it.orderId,
                                        "BundleID" to it.voucherBundle.id,
                                        "BundleDisplayName" to it.voucherBundle.displayName,
                                        "ValidityEndDate" to it.validityEndDate,
                                        "PurchasedAt" to it.purchasedAt
                                )
                        )
                )
            }
        }

        // LiveData hands the current value to a new observer once the activity starts, so a
        // Success written above reaches this observer as well. Every state shows either the
        // shimmer placeholders or the content, never both.
        bundleDetailsViewModel.stateLiveData.observe(this, Observer { state ->
            when (state) {
                is BundleDetailsViewState.Success -> {
                    hideShimmer()
                    showVoucherContent()
                    // The bundle is stored before binding so that later order callbacks and the
                    // PIN result can read it.
                    voucherBundle = state.data
                    bindBundle(state.data)
                    // A new widget container is built each time Success is delivered outside order
                    // mode.
                    if (!isOrderDetail) setupPaymentWidget(state.data)
                }
                is BundleDetailsViewState.Failure -> {
                    showShimmer()
                    hideVoucherContent()
                    // Retry fetches again only when the activity was opened by id, which is the
                    // only case where bundleId is read here; cancel closes the screen.
                    createServerErrorDialog(
                            this,
                            {
                                bundleDetailsViewModel.apply {
                                    if (bundleId != null) {
                                        fetchBundle(bundleId!!)
                                    }
                                }
                            },
                            {
                                finish()
                            }
                    ).show()
                }
                is BundleDetailsViewState.Loading -> {
                    showShimmer()
                    hideVoucherContent()
                }
                is BundleDetailsViewState.NoConnection -> {
                    showShimmer()
                    hideVoucherContent()
                    createNoNetworkDialog(
                            this,
                            {
                                bundleDetailsViewModel.apply {
                                    if (bundleId != null) {
                                        fetchBundle(bundleId!!)
                                    }
                                }
                            },
                            {
                                finish()
                            }
                    ).show()
                }
                is BundleDetailsViewState.Idle -> {
                    showShimmer()
                    hideVoucherContent()
                    // Idle is shown as an invalid bundle. The button opens Rewards, and dismissing
                    // the dialog closes this screen.
                    SingleActionDialogCard(
                            this,
                            getString(R.string.dialog_invalid_bundle_error_title),
                            getString(R.string.dialog_invalid_bundle_error_description),
                            Illustration.COMMON_SPOT_HERO_GENERAL_SEARCH_NOT_FOUND,
                            getString(R.string.dialog_button_see_other_bundles),
                            { openRewards() }
                    ).also {
                        it.userDismissListener = { finish() }
                        it.show()
                    }
                }
                // A null value leaves the views unchanged.
                null -> {}
            }
        })

        bundleOrderViewModel.orderState.observe(this, EventObserver {
            when (it) {
                is BundleOrderResult.Pending -> {
                    // Pending shows the overlay that swallows touches until a result arrives.
                    setLoading(true)
                }
                is BundleOrderResult.Succeeded -> {
                    setLoading(false)
                    // The action button and dismissing the dialog both open Rewards, so after a
                    // purchase the user does not return to this screen.
                    SingleActionDialogCard(
                            this,
                            getString(R.string.dialog_successful_purchase_title),
                            getString(R.string.dialog_successful_purchase_description),
                            Illustration.DEALS_SPOT_HERO_PURCHASE_SUCCESS,
                            getString(R.string.dialog_successful_purchase_cta),
                            { openRewards() }
                    ).also { card ->
                        card.userDismissListener = { openRewards() }
                        card.show()
                    }
                }
                is BundleOrderResult.Failed -> {
                    setLoading(false)
                    // Each error case ends in a dialog, except NoConnection, and each dialog's
                    // dismiss or OK path calls resetOrder.
                    when (val error = it.bundleOrderError) {
                        is BundleOrderError.NoConnection -> {
                            // Opens the GoPay PIN screen through openGoPayHelp; the entered PIN is
                            // handled in onActivityResult.
                            openGoPayHelp(this)
                        }
                        is BundleOrderError.Timeout -> {
                            // Timeout retry resubmits the stored orderRequest with a fresh request
                            // id and the stored goPayPin. If no request has been stored, it
                            // reports an unexpected state instead.
                            createServerErrorDialog(
                                    this,
                                    {
                                        checkVoucherBundle()
                                        bundleOrderViewModel.apply {
                                            val voucherBundle = this@BundleDetailsActivity.voucherBundle!!
                                            val orderRequest = orderRequest
                                            if (orderRequest != null) {
                                                createOrder(
                                                        voucherBundle,
                                                        updateOrderRequest(orderRequest, voucherBundle.id, generateRequestId()),
                                                        goPayPin
                                                )
                                            } else {
                                                reportUnexpectedState()
                                            }
                                        }
                                    },
                                    {
                                        bundleOrderViewModel.resetOrder()
                                    }
                            ).show()
                        }
                        is BundleOrderError.Unauthorized -> {
                            // Unauthorized retry works like the Timeout one, but
                            // updateOrderRequest gets no request id argument here.
                            createNoNetworkDialog(
                                    this,
                                    {
                                        checkVoucherBundle()
                                        bundleOrderViewModel.apply {
                                            val voucherBundle = this@BundleDetailsActivity.voucherBundle!!
                                            val orderRequest = orderRequest
                                            if (orderRequest != null) {
                                                createOrder(
                                                        voucherBundle,
                                                        updateOrderRequest(orderRequest, voucherBundle.id),
                                                        goPayPin
                                                )
                                            } else {
                                                reportUnexpectedState()
                                            }
                                        }
                                    },
                                    {
                                        bundleOrderViewModel.resetOrder()
                                    }
                            ).show()
                        }
                        is BundleOrderError.ServerError -> {
                            // ServerError shows fixed local strings, and OK only resets the order.
                            createMessageDialog(
                                    this,
                                    getString(R.string.dialog_something_went_wrong_title),
                                    getString(R.string.dialog_something_went_wrong_description),
                                    getString(R.string.dialog_button_ok),
                                    { bundleOrderViewModel.resetOrder() }
                            ).show()
                        }
                        is BundleOrderError.SomethingWentWrong -> {
                            // SomethingWentWrong shows the title and message carried by the error
                            // itself.
                            createMessageDialog(
                                    this,
                                    error.title,
                                    error.message,
                                    getString(R.string.dialog_button_ok),
                                    { bundleOrderViewModel.resetOrder() }
                            ).show()
                        }
                        is BundleOrderError.InvalidBundle -> {
                            // InvalidBundle resets the order and then closes the screen, since
                            // this bundle cannot be bought.
                            createMessageDialog(
                                    this,
                                    error.title,
                                    error.message,
                                    getString(R.string.dialog_button_ok),
                                    {
                                        bundleOrderViewModel.resetOrder()
                                        finish()
                                    }
                            ).show()
                        }
                    }
                }
            }
        })
    }

    /**
     * The toolbar Up button goes through onBackPressed, so it gets the same card and widget
     * handling as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back presses are handled in order. An open card is dismissed first, then the widget's stack
     * handler gets a chance. The activity only goes back when the handler returns false or the
     * widget, its widget or its handler is null, because a null compares unequal to true.
     */
    override fun onBackPressed() {
        if (openCard?.isShowing == true) {
            openCard?.dismiss()
        } else if (paymentWidget?.widget?.stackHandler?.handleBackPress() != true) {
            super.onBackPressed()
        }
    }

    /**
     * Only the PIN request code is handled. A cancelled result, missing data or a missing PIN each
     * call resetOrder, so the order does not stay pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode != GOPAY_PIN_SDK_REQUEST_CODE -> return
            resultCode != Activity.RESULT_OK -> {
                Logger.info("onActivityResult: result not ok")
                bundleOrderViewModel.resetOrder()
            }
            data == null -> {
                Logger.info("onActivityResult: pin: null")
                bundleOrderViewModel.resetOrder()
            }
            data.getStringExtra(PIN_ENTERED_BY_USER) == null -> {
                Logger.warn("GoPayPin is null")
                bundleOrderViewModel.resetOrder()
            }
            else -> {
                // The PIN is saved as goPayPin so that Timeout and Unauthorized retries resend it.
                // The stored request is then resubmitted with a fresh request id.
                val pin = data.getStringExtra(PIN_ENTERED_BY_USER)
                val voucherBundle = voucherBundle
                if (voucherBundle != null) {
                    bundleOrderViewModel.apply {
                        goPayPin = pin
                        val orderRequest = orderRequest
                        if (orderRequest != null) {
                            createOrder(
                                    voucherBundle,
                                    updateOrderRequest(orderRequest, voucherBundle.id, generateRequestId()),
                                    pin
                            )
                        } else {
                            reportUnexpectedState()
                        }
                    }
                } else {
                    // A PIN with no loaded bundle cannot be used, so the order is reset.
                    Logger.warn("VoucherBundle is null")
                    bundleOrderViewModel.resetOrder()
                }
            }
        }
    }

    /**
     * Handles the widget's buy tap. Clearing goPayPin keeps a PIN from an earlier attempt from
     * being reused. The new OrderRequest is stored on the view model so that retries and the PIN
     * result can update it, and this first attempt is sent without a PIN.
     */
    override fun onOrderClicked(paymentMethod: String, token: String, walletAvailable: Boolean) {
        checkVoucherBundle()
        bundleOrderViewModel.apply {
            val voucherBundle = this@BundleDetailsActivity.voucherBundle!!
            goPayPin = null
            val orderRequest = OrderRequest(voucherBundle.id, generateRequestId(), paymentMethod, token)
            this.orderRequest = orderRequest
            createOrder(voucherBundle, orderRequest, null)
            // Position is always 0 because this screen shows a single bundle.
            analytics.tracker.track(
                    AnalyticsEvent2(
                            "Bundle Purchase Initiated",
                            hashMapOf<String, Any?>(
                                    "Source" to "Bundle Details",
                                    "BundleID" to voucherBundle.id,
                                    "Position" to 0,
                                    "Price" to voucherBundle.price,
                                    "Currency" to voucherBundle.currency,
                                    "SelectedPaymentMethod" to paymentMethod
                            )
                    )
            )
        }
    }

    override fun onPaymentMethodChange(paymentMethod: String, token: String, walletAvailable: Boolean) { /* NOOP */ }

    /**
     * These callbacks take no action on this screen.
     */
    override fun onRetryClicked() {}

    override fun showLoading() {}

    override fun showError() {}

    override fun onPromoClicked() {}

    override fun showPaymentMethods(paymentOptions: List<PWPaymentMethodModel>) {}

    /**
     * Fills the header image, title, validity, price, benefits and the two expandable texts.
     * isOrderDetail picks between purchased texts with the order's expiry date and purchase texts
     * with the bundle's availableUntil.
     */
    private fun bindBundle(bundle: VoucherBundle) {
        bundle.run {
            // The placeholder drawable is also used when the image fails to load, so the header
            // never stays blank.
            Glide.with(this@BundleDetailsActivity)
                    .load(imageUrl)
                    .placeholder(R.drawable.vouchers_voucher_background_placeholder)
                    .error(R.drawable.vouchers_voucher_background_placeholder)
                    .into(img_voucher_bundle)

            txt_voucher_title.text = displayName
            // The count both selects the plural form and fills the format argument; for example, 1
            // gives the singular string and 30 the plural one, each showing the number.
            txt_voucher_validity.text = resources.getQuantityString(R.plurals.validity_period_in_days_pluralized, validityPeriodInDays, validityPeriodInDays)
            txt_bundle_price.text = currencyFormatter.format(price)

            if (isOrderDetail) {
                txt_available.setText(R.string.details_bundle_expired_on)
                txt_expiry_date.text = expiryDate
                txt_bundle_price_description.setText(R.string.details_bundle_purchased_amount)
            } else {
                txt_available.setText(R.string.details_bundle_available_until)
                // availableUntil is parsed like validityEndDate and must also be ISO text with an
                // offset.
                txt_expiry_date.text = OffsetDateTime.parse(availableUntil).format(DateTimeFormatter.ofPattern(DATE_FORMAT))
                txt_bundle_price_description.setText(R.string.details_bundle_price_description)
            }

            // The benefits text becomes one item per line. For example, "A\n   \n B " gives ["A",
            // "B"]: each line is trimmed and blank lines are dropped.
            layout_voucher_benefits.setBenefits(
                    benefitsDetails.split("\n")
                            .map {
                                it.trim()
                            }
                            .filter {
                                it.isNotBlank()
                            }
            )

            layout_voucher_tnc.apply {
                description = termsAndConditions
                setOnClickListener {
                    // Each tap builds a new card and stores it in openCard, so back dismisses the
                    // card shown most recently.
                    openCard = createFullScreenCard(
                            this@BundleDetailsActivity,
                            getString(R.string.bundle_details_terms_and_conditions),
                            termsAndConditions
                    ).apply {
                        show()
                    }
                }
            }

            layout_how_to_use.apply {
                description = howToUse
                setOnClickListener {
                    // Same as the terms row, showing the how-to-use text instead.
                    openCard = createFullScreenCard(
                            this@BundleDetailsActivity,
                            getString(R.string.bundle_details_how_to_use),
                            howToUse
                    ).apply {
                        show()
                    }
                }
            }
        }
    }

    /**
     * Builds the payment widget with the access token taken from the application's app component.
     * This requires applicationContext to implement DepsProvider, or the cast throws
     * ClassCastException. The bundle price is passed as both amounts of Price.
     */
    private fun setupPaymentWidget(voucherBundle: VoucherBundle) {
        paymentWidget = PaymentWidgetContainer(
                (applicationContext as DepsProvider)
                        .appComponent()
                        .coreAuthService()
                        .accessToken,
                "BUNDLE_PAY", this, this, this
        ).apply {
            // The bundle is paid in full through GoPay: no promo, no discount, no cash price. 13 is
            // the widget's default set of service flags (1, 4 and 8); mask 6 keeps the view
            // properties' defaults (full screen, no subtitle).
            PaymentWidgetContainer.updateViewModel(
                    this,
                    PriceInfo(
                            PriceModel(
                                    null,
                                    Price(voucherBundle.price, null, false, voucherBundle.price, null),
                                    null
                            ),
                            13
                    ),
                    ViewProperties(getString(R.string.voucher_bundles_buy_voucher_now), false, null, 6)
            )
            // The widget's own view is placed inside the fixed container at the bottom of the
            // layout.
            findViewById<FrameLayout>(R.id.payment_widget_container).addView(container)

            // Pad the scroll content by the widget's height so it is not covered
            if (ViewCompat.isLaidOut(findViewById(R.id.payment_widget_container)) && !findViewById<FrameLayout>(R.id.payment_widget_container).isLayoutRequested) {
                // This branch runs only when the container has been laid out and no layout is
                // pending, so its height is already the final one.
                val paymentButtonHeight = findViewById<FrameLayout>(R.id.payment_widget_container).height
                findViewById<NestedScrollView>(R.id.info_scroll_view).setPaddingRelative(
                        findViewById<NestedScrollView>(R.id.info_scroll_view).paddingStart,
                        findViewById<NestedScrollView>(R.id.info_scroll_view).paddingTop,
                        findViewById<NestedScrollView>(R.id.info_scroll_view).paddingEnd,
                        paymentButtonHeight
                )
            } else {
                // Otherwise the height is not known yet. The listener waits for the next layout
                // pass and removes itself first, so the bottom padding is set only once.
                findViewById<FrameLayout>(R.id.payment_widget_container).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        val paymentButtonHeight = findViewById<FrameLayout>(R.id.payment_widget_container).height
                        findViewById<NestedScrollView>(R.id.info_scroll_view).setPaddingRelative(
                                findViewById<NestedScrollView>(R.id.info_scroll_view).paddingStart,
                                findViewById<NestedScrollView>(R.id.info_scroll_view).paddingTop,
                                findViewById<NestedScrollView>(R.id.info_scroll_view).paddingEnd,
                                paymentButtonHeight
                        )
                    }

                })
            }
        }
    }

    /**
     * Hides the placeholders that cover the header, details and info areas while nothing is bound.
     */
    private fun hideShimmer() {
        hide(loading_shimmer_details)
        hide(loading_shimmer_info)
        hide(img_voucher_bundle_shimmer)
    }

    /**
     * Shows the placeholders again; every state except Success calls this.
     */
    private fun showShimmer() {
        show(loading_shimmer_details)
        show(loading_shimmer_info)
        show(img_voucher_bundle_shimmer)
    }

    /**
     * Hides the image and both content groups, always paired with showShimmer.
     */
    private fun hideVoucherContent() {
        hide(img_voucher_bundle)
        hide(group_voucher_details_content)
        hide(group_voucher_info_content)
    }

    /**
     * Shows the image and both content groups, always paired with hideShimmer.
     */
    private fun showVoucherContent() {
        show(img_voucher_bundle)
        show(group_voucher_details_content)
        show(group_voucher_info_content)
    }

    /**
     * Closes this screen and opens Rewards with FLAG_ACTIVITY_CLEAR_TOP. If Rewards is already in
     * the task, the activities above it are cleared and that instance is reused.
     */
    private fun openRewards() {
        finish()
        startActivity(
                RewardsActivity.createIntent(this, "Bundle Details", "bundles").apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
        )
    }

    /**
     * Starts the GoPay PIN SDK for a result, using the given activity as its host.
     */
    private fun openGoPayHelp(activity: Activity) {
        with(activity) {
            goPayPinSdk.startGoPayPinForResult(
                    this,
                    "GP Bundles",
                    6
            )
        }
    }

    /**
     * Fails with a clear message before any code reads voucherBundle with !!.
     */
    private fun checkVoucherBundle() {
        if (voucherBundle == null) throw IllegalStateException("VoucherBundle must not be null")
    }

    /**
     * While visible, the overlay consumes every touch so nothing under it can be tapped during an
     * order. Hiding the overlay also removes the touch listener.
     */
    private fun setLoading(loading: Boolean) {
        layout_progress.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            layout_progress.setOnTouchListener { _, _ -> true }
        } else {
            layout_progress.setOnTouchListener(null)
        }
    }

    /**
     * The extra keys are namespaced under the package name. GOPAY_PIN_SDK_REQUEST_CODE is the only
     * request code onActivityResult accepts, PIN_ENTERED_BY_USER is the key of the PIN in that
     * result, and DATE_FORMAT formats both expiry dates.
     */
    companion object {
        private const val BUNDLE_ID = "com.obvaria.voucherbundles.bundle_id"
        private const val VOUCHER_BUNDLE = "com.obvaria.voucherbundles.voucher_bundle"
        private const val BUNDLE_ORDER_DETAIL = "com.obvaria.voucherbundles.bundle_order_detail"
        private const val SOURCE = "com.obvaria.voucherbundles.source"
        private const val GOPAY_PIN_SDK_REQUEST_CODE = 1024
        private const val PIN_ENTERED_BY_USER = "pin_entered_by_user"
        private const val DATE_FORMAT = "dd MMMM, yyyy"

        /** Opens the details of one bundle, tagged with the screen it was opened from. */
        fun createIntent(context: Context, bundleId: String, source: String): Intent =
                Intent(context, BundleDetailsActivity::class.java)
                        .putExtra(BUNDLE_ID, bundleId)
                        .putExtra(SOURCE, source)
    }
}
