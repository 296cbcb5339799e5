/*
 * Hosts the payment widget: a FrameLayout that inflates its container layout, gets its
 * dependencies injected from the application's provider, and hands loading, selection and ordering
 * logic to a PaymentOptionsPresenter built in initComponents. The presenter calls back through the
 * callback interfaces to switch between the loading shimmer, retry and content states, to show or
 * hide the bubble, and to pass order clicks on to the listener. Callers pass price data through
 * setViewModel, and setPaymentIntent rebuilds the presenter and stack handler and then replays the
 * stored data. Attaching to a window starts presenter.load() and wires the click listeners, and
 * detaching clears the presenter's subscriptions and promo badge.
 */
package com.obvaria.gopay.sdk.widget.v2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.core.CoreAuthService
import app.core.BubblePresenter
import app.core.ConversationsNotificationHelper
import app.core.ContactsStore
import app.core.CurrencyFormatter
import app.core.CurrencyFormatterImpl
import app.core.Inject
import app.core.PWBubbleExperimentReader
import app.core.PayLaterHomeTilePresenter
import app.core.PaymentContext
import app.core.PaymentMethodRepository
import app.core.PaymentMethodsView
import app.core.PaymentMethodsView2
import app.core.PaymentOptionsPresenter
import app.core.PaymentOptionPresenter
import app.core.PaymentWidgetView4
import app.core.PaymentWidgetBubbleView
import app.core.PaymentWidgetCallbacks
import app.core.PaymentWidgetContracts
import app.core.PaymentWidgetCtaLayout
import app.core.PaymentWidgetEventListener
import app.core.PriceFormatter2
import app.core.PriceInfo
import app.core.PromoShortDescriptionView
import app.core.RemoteConfigService
import app.core.StatusCallback
import app.core.ViewProperties
import app.core.hide
import app.core.show
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.utils.DebounceClickListener
import app.core.PriceViewBinder
import app.core.PromoViewBinder
import app.core.DepsProvider
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel

/**
 * UI component responsible for managing the state of the payment widget
 * in the payment page.
 *
 * The widget should supply user with necessary context to identify the payment
 * method being used and allow changing.
 *
 * The following are the important use cases:
 * 1. Facilitate user interaction to prompt for confirmation
 * 2. Show price information and the payment method selection
 */
@SuppressLint("ViewConstructor")
class PaymentWidgetView(
  private val activity: Activity,
  private val listener: PaymentWidgetEventListener,
  private val appType: String,
  private var paymentIntent: String,
  private val stackListener: PaymentMethodsView2?
) : FrameLayout(activity), PaymentWidgetCallbacks, PaymentWidgetView4 {

  /**
   * These fields are filled by inject() at the very start of init, because the rest of init reads
   * currencyFormatter and initComponents reads the others.
   */
  @Inject
  lateinit var currencyFormatter: CurrencyFormatter

  @Inject
  lateinit var goPaySdk: ContactsStore

  @Inject
  lateinit var payLaterSdk: PayLaterHomeTilePresenter

  @Inject
  lateinit var paymentMethodsRepository: PaymentMethodRepository

  @Inject
  internal lateinit var coreAuth: CoreAuthService

  @Inject
  internal lateinit var analyticsManager: PaymentContext

  @Inject
  internal lateinit var remoteConfigService: RemoteConfigService

  @Inject
  internal lateinit var bubbleDataSource: PWBubbleExperimentReader

  /**
   * Built once in init and passed as the CTA presenter to every PaymentOptionsPresenter that
   * initComponents creates, so it is kept when the payment intent changes.
   */
  private val conversationsComponent: PriceViewBinder
  /**
   * Reassigned on every initComponents call, so any reference to an older presenter stops
   * receiving this view's events after a payment intent change.
   */
  internal lateinit var presenter: PaymentOptionsPresenter
  /**
   * Assigned in init and then reassigned in initComponents with the current paymentIntent.
   */
  internal var stackHandler: PaymentWidgetStackHandler

  /**
   * Built from the injected currencyFormatter and used whenever setViewModel receives a null
   * formatter.
   */
  private lateinit var defaultPaymentWidgetPriceFormatter: PriceFormatter2

  /**
   * Set only by setViewModel. onLoadStarted reads it only when priceModel is non-null, which can
   * only happen after setViewModel has run.
   */
  private lateinit var priceFormatter: PriceFormatter2

  private var priceModel: PriceModel? = null
  /**
   * Holds priceInfo.serviceType. It is also sent to the consent sheet as text, so a service type
   * of 5 becomes "5".
   */
  private var priceRevision: Int = 0

  private var viewModelConfig: ViewProperties? = null
  private var bubbleCallback: StatusCallback? = null
  /**
   * Kept so that setPaymentIntent can pass the same selection callback to the rebuilt presenter.
   */
  private var onSelectCallback: ((token: String, selectedType: String, isPreviousSelection: Boolean) -> Unit)? = null

  init {
    inject(activity)
    // Inflation must come before initComponents, which looks up pw_bubble_view in the inflated
    // layout.
    View.inflate(activity, com.obvaria.app.kilatrewrite.R.layout.view_payment_widget_container, this)

    conversationsComponent = PriceViewBinder(PaymentWidgetContracts.PaymentWidgetContractImpl(activity, this))
    stackHandler = PaymentWidgetStackHandler(activity, appType, paymentIntent, { paymentOption ->
      onPaymentOptionSelected(paymentOption)
    }, { paymentOption ->
      onPaymentOptionUpdated(paymentOption)
    })
    defaultPaymentWidgetPriceFormatter = CurrencyFormatterImpl(
      currencyFormatter
    )

    // Runs last, because it needs the injected fields, the inflated views and
    // conversationsComponent.
    initComponents()
  }

  private fun inject(activity: Activity) {
    (activity.applicationContext as DepsProvider).goPayInjector2().inject(this)
  }

  private fun onPaymentOptionSelected(paymentOption: PaymentOption?) {
    // A null option is forwarded with an empty token instead of null.
    presenter.selectPaymentOption(paymentOption, paymentOption?.token ?: "")
  }

  private fun onPaymentOptionUpdated(paymentOption: PaymentOption?) {
    presenter.updatePaymentOption(paymentOption)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Loads again on every attach, which pairs with the clearing in onDetachedFromWindow.
    presenter.load()
    this.findViewById<TextView>(com.obrivia.app.R.id.txt_promo_short_descrption).setOnClickListener {
      presenter.trackGpPromoClicked()
      listener.onPromoClicked()
    }
    // The order button and both payment method views share one debounced listener, which decides
    // the action by which view was clicked.
    findViewById<PaymentWidgetCtaLayout>(com.obrivia.app.R.id.order_button).setOnClickListener(orderClickListener)
    findViewById<AsphaltButton>(com.obrivia.app.R.id.retry_button).setOnClickListener {
      listener.onRetryClicked()
    }
    findViewById<View>(com.obrivia.app.R.id.payment_method).setOnClickListener(orderClickListener)
    findViewById<ImageView>(com.obrivia.app.R.id.payment_method_options).setOnClickListener(orderClickListener)
  }

  override fun onPaymentResult(onClickActivate: () -> Any) {
    // Declared before assignment so that the onActivate lambda can dismiss the same sheet before
    // it runs onClickActivate.
    var consentSheet: DialogCard? = null
    consentSheet = payLaterSdk.createConsentSheet(
      context = context,
      serviceType = priceRevision.toString(),
      source = "PaymentWidget",
      onActivate = {
        consentSheet?.dismiss()
        onClickActivate()
      }
    )
    consentSheet.show()
  }

  override fun onPromoClicked2() {
    // Loading state: the retry view and content are hidden and the shimmer is shown.
    // onLoadFinished and onViewReady set the other two exclusive states.
    findViewById<View>(com.obrivia.app.R.id.widget_retry_view).visibility = View.GONE
    findViewById<AsphaltShimmer>(com.obrivia.app.R.id.widget_loading_view).visibility = View.VISIBLE
    findViewById<View>(com.obrivia.app.R.id.widget_view).visibility = View.GONE
  }

  override fun onRetryClicked2() {
    findViewById<TextView>(com.obrivia.app.R.id.promotional_text).show()
    // The click handler reads the text at click time, so the tracked value is whatever the
    // promotional text shows then.
    findViewById<TextView>(com.obrivia.app.R.id.promotional_text).setOnClickListener {
      presenter.trackPromoEvent(findViewById<TextView>(com.obrivia.app.R.id.promotional_text).text.toString())
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Drops the presenter's subscriptions and promo badge; the next attach calls load() again.
    presenter.subscriptions.clear()
    presenter.conversationsSession.promoBadge.clear()
  }

  override fun onOrderClicked(paymentMethod: String, token: String, goPayEnabled: Boolean) {
    listener.onOrderClicked(paymentMethod, token, goPayEnabled)
  }

  override fun onLoadStarted() {
    // Nothing happens until setViewModel has given a non-null priceModel.
    priceModel?.let { priceModel ->
      stackHandler.onMoreOptionsClicked(
        priceModel,
        priceRevision,
        priceFormatter,
        viewModelConfig
      )
    }
  }

  override fun onLoadFinished() {
    findViewById<View>(com.obrivia.app.R.id.widget_retry_view).visibility = View.GONE
    findViewById<AsphaltShimmer>(com.obrivia.app.R.id.widget_loading_view).visibility = View.GONE
    findViewById<View>(com.obrivia.app.R.id.widget_view).visibility = View.VISIBLE
  }

  override fun onViewReady() {
    findViewById<View>(com.obrivia.app.R.id.widget_retry_view).visibility = View.VISIBLE
    findViewById<AsphaltShimmer>(com.obrivia.app.R.id.widget_loading_view).visibility = View.GONE
    findViewById<View>(com.obrivia.app.R.id.widget_view).visibility = View.GONE
  }

  override fun onDetached() {
    findViewById<TextView>(com.obrivia.app.R.id.promotional_text).hide()
  }

  fun setViewModel(
    priceInfo: PriceInfo,
    viewModel: ViewProperties?,
    priceFormatter: PriceFormatter2?,
    onSelect: ((token: String, selectedType: String, isPreviousSelection: Boolean) -> Unit)? = null,
    bubbleStatusCallback: StatusCallback? = null
  ) {
    this.priceModel = priceInfo.priceModel
    this.priceRevision = priceInfo.serviceType
    // A null formatter falls back to the default built from the injected currencyFormatter.
    this.priceFormatter = priceFormatter ?: defaultPaymentWidgetPriceFormatter
    this.bubbleCallback = bubbleStatusCallback
    this.onSelectCallback = onSelect

    this.presenter.setPaymentData(this.priceModel, this.priceRevision, this.priceFormatter,
      onSelect, viewModel)

    // Stored after the presenter call. onLoadStarted and setPaymentIntent read it later.
    this.viewModelConfig = viewModel
  }

  fun setPaymentIntent(paymentIntent: String) {
    // Passing the current intent again does nothing, so the presenter is not rebuilt.
    if (this.paymentIntent != paymentIntent) {
      this.paymentIntent = paymentIntent
      // The old presenter's subscriptions and badge are cleared before initComponents replaces it,
      // so it stops delivering updates.
      this.presenter.subscriptions.clear()
      this.presenter.conversationsSession.promoBadge.clear()
      this.initComponents()
      // The stored price data is replayed only if setViewModel has run, because priceFormatter has
      // no value before that.
      if (this::priceFormatter.isInitialized) {
        this.presenter.setPaymentData(this.priceModel, this.priceRevision, this.priceFormatter,
          this.onSelectCallback, this.viewModelConfig)
      }
      // Loads straight away, even if the view is not attached.
      this.presenter.load()
    }
  }

  fun setPreferredPaymentMethod(preferredPaymentMethodToken: String) {
    this.presenter.setDefaultPaymentOption(preferredPaymentMethodToken)
  }

  override fun onDone() {
    // The external callback is notified first, then the bubble view is hidden. onStatus shows it
    // again.
    bubbleCallback?.onDone()
    findViewById<PaymentWidgetBubbleView>(com.obrivia.app.R.id.pw_bubble_view).hide()
  }

  override fun onStatus(description: String, ctaTitle: String) {
    bubbleCallback?.onStatus(description, ctaTitle)
    findViewById<PaymentWidgetBubbleView>(com.obrivia.app.R.id.pw_bubble_view).show()
  }

  private fun initComponents() {
    // New method and promo presenters are created on each call and bound to this view.
    val paymentOptionSelectListener = PaymentOptionPresenter(common.PaymentMethodViewImpl(context, this), remoteConfigService)
    val promoViewBinder = PromoViewBinder(PromoShortDescriptionView(context, this))

    val bubbleView = findViewById<PaymentWidgetBubbleView>(com.obrivia.app.R.id.pw_bubble_view)
    // The session id is read when the bubble presenter is built, so later session changes are not
    // picked up until initComponents runs again.
    val bubblePresenter = BubblePresenter(bubbleView, this, goPaySdk, payLaterSdk, bubbleDataSource, analyticsManager, coreAuth.getSessionCache().sessionId)
    presenter = PaymentOptionsPresenter(this, listener, paymentMethodsRepository,
      appType, paymentIntent, goPaySdk, payLaterSdk, analyticsManager, currencyFormatter = currencyFormatter, ctaComponentPresenter = conversationsComponent, paymentMethodPresenter = paymentOptionSelectListener, promoComponentPresenter = promoViewBinder, remoteConfigService = remoteConfigService, optionsView = stackListener, paymentWidgetBubblePresenter = bubblePresenter)

    this.stackHandler = PaymentWidgetStackHandler(activity, appType, paymentIntent, { paymentOption ->
      onPaymentOptionSelected(paymentOption)
    }, { paymentOption ->
      onPaymentOptionUpdated(paymentOption)
    })

  }

  override fun onBackPressed() {
    // Opens the top-up screen with an implicit intent by action string, started from the hosting
    // activity.
    val intent = Intent("gojek.gopay.intent.view_top_up")
    activity.startActivity(intent)
  }

  override fun onPaymentSelected() {
    presenter.onBackPressed()
  }

  override fun onPaymentCleared() {
    presenter.clearSelection()
  }

  override fun onPaymentError(paymentMethodName: String) {
    presenter.onError(paymentMethodName)
  }

  /**
   * Debounced click handling: payment_method and payment_method_options open method selection, and
   * any other view using it, here only order_button, places the order.
   */
  private val orderClickListener = object : DebounceClickListener() {
    override fun doClick(v: View) {
      when {
        v == findViewById<View>(com.obrivia.app.R.id.payment_method) || v == findViewById<ImageView>(com.obrivia.app.R.id.payment_method_options) -> {
          presenter.onSelectClicked()
        }
        else -> {
          presenter.onOrderClicked()
        }
      }
    }
  }
}
