/*
 * Loads payment options from the repository, combines them with a price supplied by the host, and
 * picks and shows the payment method. The host calls setPaymentData, and load fetches the options
 * off the main thread; both paths end in updateStateFromPrice. Once a price is set and options are
 * loaded or loading failed, setState(STATE_PRICE) reaches applySelectedOption. That method is the
 * hub: it picks the option, updates the method, CTA, promo and bubble presenters, fires the
 * one-shot selection callback and stores the default type. User actions such as chooseOption,
 * setDefaultPaymentOption and the bubble handlers change the user default and run it again.
 */
package app.core

import afu.plume.RegexUtil
import app.core.PaymentWidgetUtils.Companion.getAlternatePriceAmount
import app.core.PaymentWidgetUtils.Companion.getPaymentBalance
import app.core.PaymentWidgetUtils.Companion.getPriceAmount
import app.core.PaymentWidgetUtils.Companion.isPayLaterEligible
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.conversations.network.data.Member
import com.obvaria.conversations.utils.ConversationsConstants
import com.obvaria.gofinance.sdk.exceptions.PayLaterProfileNotFoundException
import com.obvaria.gopay.sdk.widget.analytics.CrossSellingClickedEvent
import com.obvaria.gopay.sdk.widget.analytics.PaymentSelectedEvent
import com.obvaria.gopay.sdk.widget.analytics.SelectPaymentClickedEvent
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.v2.model.PWPaymentMethodModel
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PaymentOptionsPresenter(
  val view: PaymentWidgetCallbacks,
  private val listener: PaymentWidgetEventListener,
  var paymentMethodsRepository: PaymentMethodRepository,
  private val appType: String,
  private val paymentIntent: String,
  val goPaySdk: ContactsStore,
  val payLaterSdk: PayLaterHomeTilePresenter,
  val analyticsManager: PaymentContext,
  private val currencyFormatter: CurrencyFormatter2,
  private val ctaComponentPresenter: PriceViewBinder,
  val paymentMethodPresenter: PaymentOptionPresenter,
  private val promoComponentPresenter: PromoViewBinder,
  private val remoteConfigService: RemoteConfigService,
  private var optionsView: PaymentMethodsView2?,
  private val paymentWidgetBubblePresenter: BubblePresenter
) {

  /**
   * Holds the options left after the remote-config filter in applyPaymentOptions. It stays null
   * until a load succeeds with a list, and showPriceModel treats null as still loading unless
   * loadFailed is set.
   */
  var paymentOptions: List<PaymentOption>? = null
  /**
   * The host's service type from setPaymentData, passed on to the selection, eligibility, bubble
   * and analytics calls.
   */
  var paymentStatus: Int = 0
  var priceModel: PriceModel? = null
  lateinit var priceFormatter: PriceFormatter2
  var pendingAction: ViewProperties? = null
  /**
   * One-shot: the next applySelectedOption invokes it with the type, the token and the GoPay flag,
   * then clears it.
   */
  var onPaymentSelected: ((selectedMethodType: String, selectedPaymentToken: String, isGoPayOption: Boolean) -> Unit)? = null
  /**
   * Set when the fetch fails and reset when it succeeds. It lets showPriceModel show the price
   * with no options instead of staying in the loading state.
   */
  private var loadFailed = false
  private var currentState: Int = STATE_LOADING
  val subscriptions = CompositeSubscription()
  val conversationsSession =
    PaymentWidgetSession(goPaySdk, payLaterSdk, remoteConfigService, appType)

  fun load() {
    conversationsSession.refreshBalanceConfig()
    // The fetch runs on the io scheduler and its results arrive on the main thread. Both outcomes
    // recompute the state, so a price already set by setPaymentData gets shown.
    subscriptions.add(
      paymentMethodsRepository.getPaymentOptions(paymentIntent)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe({ options ->
          loadFailed = false
          applyPaymentOptions(options as List<PaymentOption>?)
          updateStateFromPrice()
        }) {
          loadFailed = true
          updateStateFromPrice()
        })

    // Runs right after subscribing, usually before the io fetch reports, so the widget shows the
    // loading or price state at once.
    if (priceModel == null) {
      setState(STATE_LOADING)
    } else {
      setState(STATE_PRICE)
    }
  }

  private fun updateStateFromPrice() {
    if (priceModel == null) {
      setState(STATE_LOADING)
    } else {
      setState(STATE_PRICE)
    }
  }

  /**
   * LOADING and ERROR discard priceModel, so the host must call setPaymentData again before a
   * price can show. PRICE needs priceModel and throws IllegalStateException without it.
   */
  fun setState(state: Int) {
    currentState = state
    when (state) {
      STATE_LOADING -> {
        priceModel = null
        view.onPromoClicked2()
      }
      STATE_ERROR -> {
        priceModel = null
        view.onViewReady()
      }
      STATE_PRICE -> {
        val priceModel = priceModel
          ?: throw IllegalStateException("Payment info not available!!")
        showPriceModel(priceModel)
      }
    }
  }

  /**
   * A price needs a cash or a GoPay amount, and an applied promo needs one of its own. Example:
   * with options null and loadFailed false, the view keeps its onPromoClicked2 state; after a
   * failed fetch the selection is applied even with no options.
   */
  private fun showPriceModel(priceModel: PriceModel) {
    when {
      priceModel.cashPrice == null && priceModel.gopayPrice == null -> throw IllegalStateException(
        "cashPrice & gopayPrice both can't be null"
      )
      priceModel.promoDetails?.applied == true && priceModel.promoDetails.cashPrice == null && priceModel.promoDetails.gopayPrice == null -> throw IllegalStateException(
        "Invalid Promo!! cashPrice & gopayPrice both can't be null"
      )
      paymentOptions == null && !loadFailed -> view.onPromoClicked2()
      else -> {
        view.onLoadFinished()
        applySelectedOption()
      }
    }
  }

  /**
   * Returns early when there is no price. The method presenter picks the option from the price,
   * the stored default type and id, the service type and both SDKs, and every later step uses that
   * result.
   */
  internal fun applySelectedOption() {
    val priceModel = priceModel ?: return
    val optionDefaultPayLater =
      paymentMethodPresenter.selectPaymentOption(
        priceModel,
        paymentMethodsRepository.goPayPreferences.getDefaultPaymentOption(appType),
        goPaySdk,
        payLaterSdk,
        paymentStatus,
        paymentMethodsRepository.goPayPreferences.getDefaultPaymentOptionId(appType)
      )
    paymentMethodPresenter.updateCheaperOptions(priceModel, countPayableOptions())
    paymentMethodPresenter.showPaymentOption(optionDefaultPayLater, appType)
    // Fired once and then set to null, so later reselections don't call the host's setPaymentData
    // callback again.
    onPaymentSelected?.invoke(
      optionDefaultPayLater.type,
      optionDefaultPayLater.token,
      PaymentWidgetUtils.isGoPayMethod(optionDefaultPayLater)
    )
    onPaymentSelected = null
    ctaComponentPresenter.apply {
      applyViewProperties(pendingAction)
      showPrice(priceModel, optionDefaultPayLater, priceFormatter)
      showPromo(
        priceModel,
        optionDefaultPayLater,
        priceFormatter,
        pendingAction
      )
    }
    showPaymentBubble(optionDefaultPayLater.type, priceModel)
    promoComponentPresenter.applyPromo(
      priceModel,
      paymentMethodPresenter.selectedOption
    )
    // Stores the chosen type as the default unless selection gave the NOT_SET placeholder.
    // optionsView gets a single call and is then dropped, so later runs and applyPaymentOptions no
    // longer reach it.
    if (optionDefaultPayLater.type != "NOT_SET") {
      paymentMethodsRepository.goPayPreferences.setDefaultPaymentOption(appType, optionDefaultPayLater.type)
      optionsView?.showError()
    } else {
      optionsView?.showLoading()
    }
    optionsView = null
  }

  private fun showPaymentBubble(
    canonicalPaymentOption: String,
    priceModel: PriceModel
  ) {
    // For the Gojek app, the remote flag (default false) picks the bubble presenter or the
    // pay-later status path. Every other app gets view.onDetached.
    if (appType == "Gojek") {
      if (remoteConfigService.firebaseConfig.provider.getBoolean(
          "paylater_bubble_335",
          false
        )
      ) {
        paymentWidgetBubblePresenter.showBubble(
          priceModel,
          paymentStatus,
          canonicalPaymentOption,
          priceFormatter
        )
      } else {
        showPayLaterStatus(canonicalPaymentOption)
      }
    } else {
      view.onDetached()
    }
  }

  private fun showPayLaterStatus(canonicalPaymentOption: String) {
    // The only outcome other than onDetached is onRetryClicked2. It needs a non-PAY_LATER choice,
    // an available service, update(false) returning true and pay later not enabled. A missing
    // pay-later profile also ends in onDetached.
    try {
      if (appType == "Gojek" && canonicalPaymentOption != "PAY_LATER") {
        if (payLaterSdk.isServiceAvailable(paymentStatus)) {
          if (payLaterSdk.canUserUsePayLaterlUseCase.update(false)) {
            if (payLaterSdk.isPayLaterEnabled()) {
              view.onDetached()
              return
            }
            view.onRetryClicked2()
            return
          }
        } else {
          view.onDetached()
          return
        }
      }
    } catch (e: PayLaterProfileNotFoundException) {
      view.onDetached()
      return
    }
    view.onDetached()
  }

  /**
   * Example: GOPAY, PAY_LATER and CARD with the user not pay-later eligible gives 2. Options that
   * are not loaded give 0.
   */
  private fun countPayableOptions(): Int =
    paymentOptions?.filter {
      !(it.type == "PAY_LATER" && !isPayLaterEligible(
        payLaterSdk,
        paymentStatus
      ))
    }?.size ?: 0

  /**
   * A null option reaches the listener as an empty type with GoPay false and leaves
   * userDefaultOption unchanged. The default-option event is tracked after the selection is
   * applied again.
   */
  fun selectPaymentOption(selectedOption: PaymentOption?, selectedToken: String) {
    listener.onPaymentMethodChange(
      selectedOption?.type ?: "",
      selectedToken,
      selectedOption?.let { PaymentWidgetUtils.isGoPayMethod(it) } ?: false
    )
    selectedOption?.let {
      paymentMethodPresenter.userDefaultOption = it
    }
    applySelectedOption()
    selectedOption?.let {
      analyticsManager.trackDefaultPaymentOptionEvent(it.type)
    }
  }

  fun trackPaymentOptionSelected(paymentOption: PaymentOption?) {
    paymentOption?.let {
      analyticsManager.trackPaymentSelectedEvent(
        PaymentSelectedEvent(
          "Selector",
          paymentStatus,
          priceModel?.run {
            if (PaymentWidgetUtils.isGoPayMethod(paymentOption)) {
              getPriceAmount(this)
            } else {
              getAlternatePriceAmount(this)
            }
          },
          getPaymentBalance(paymentOption, goPaySdk, payLaterSdk),
          paymentOption.type,
          paymentMethodsRepository.goPayPreferences.getDefaultPaymentOption(appType) == paymentOption.type,
          if (paymentOption.type == "CARD") {
            // Only CARD options get a brand, taken from the card number in their metadata.
            RegexUtil.cardBrandForCardNumber(paymentOption.metadata?.credential_number)
          } else {
            null
          }
        )
      )
    }
  }

  fun chooseOption(paymentOption: PaymentOption) {
    // Tracks first, then stores the default type, then selects. The unlink result and its error
    // are both ignored here, while PayLaterSubscriptionAction makes the same call with real
    // handlers.
    trackPaymentOptionSelected(paymentOption)
    paymentMethodsRepository.goPayPreferences.setDefaultPaymentOption(appType, paymentOption.type)
    selectPaymentOption(paymentOption, paymentOption.token)
    subscriptions.add(
      paymentMethodsRepository.unlinkPaymentMethod(paymentOption.type, paymentOption.id)
        .subscribe({ }, { })
    )
  }

  /**
   * Picks the first loaded PAY_LATER option; does nothing if there is none.
   */
  fun autoSelectPayLater() {
    paymentOptions?.firstOrNull { it.type == "PAY_LATER" }
      ?.let {
        chooseOption(it)
      }
  }

  /** Takes the host's price, service type, formatter, one-shot selection callback and CTA properties. */
  fun setPaymentData(
    priceModel: PriceModel?,
    serviceType: Int,
    priceFormatter: PriceFormatter2,
    onSelect: ((token: String, selectedType: String, isPreviousSelection: Boolean) -> Unit)?,
    viewProperties: ViewProperties?
  ) {
    this.priceModel = priceModel
    this.paymentStatus = serviceType
    this.priceFormatter = priceFormatter
    this.onPaymentSelected = onSelect
    this.pendingAction = viewProperties
    // priceFormatter is assigned only here and applySelectedOption reads this lateinit field, so
    // it throws if that method is reached before the first call.
    updateStateFromPrice()
  }

  /** The host's preferred method: the loaded option with this token becomes the default. */
  fun setDefaultPaymentOption(token: String) {
    // Does nothing when options are not loaded or no option has this token. The preference is
    // stored by type, so options of the same type share it.
    paymentOptions?.firstOrNull { it.token == token }?.let {
      paymentMethodsRepository.goPayPreferences.setDefaultPaymentOption(appType, it.type)
      paymentMethodPresenter.userDefaultOption = it
      applySelectedOption()
    }
  }

  /** An option picked in the payment-methods sheet. */
  fun updatePaymentOption(paymentOption: PaymentOption?) {
    paymentOption?.let { chooseOption(it) }
  }

  /** The payment-method row was tapped: the methods sheet opens. */
  fun onSelectClicked() {
    val priceModel = priceModel
    analyticsManager.track(
      SelectPaymentClickedEvent(
        paymentStatus,
        priceModel?.let { getPriceAmount(it) } ?: 0L,
        goPaySdk.balance,
        paymentMethodPresenter.selectedOption.type,
        priceModel?.promoDetails?.applied ?: false
      )
    )
    view.onLoadStarted()
  }

  /** The order button: with no method chosen the method row shakes, else the host places the order. */
  fun onOrderClicked() {
    val option = paymentMethodPresenter.selectedOption
    // notSetOption stands for no chosen method.
    if (option == paymentMethodPresenter.notSetOption) {
      paymentMethodPresenter.view.hideLoading()
      return
    }
    view.onOrderClicked(option.type, option.token, PaymentWidgetUtils.isGoPayMethod(option))
  }

  /** Bubble "top_up_gopay": opens GoPay top-up. */
  fun onBackPressed() {
    view.onBackPressed()
  }

  /** Bubble "activate_paylater": the consent sheet, then pay later is selected. */
  fun clearSelection() {
    view.onPaymentResult(AutoSelectPayLaterAction(this))
  }

  /** Bubble "select_gopay" / "select_paylater": selects the loaded option of that type. */
  fun onError(paymentType: String) {
    // Only the first loaded option of that type is chosen; nothing happens when there is none.
    paymentOptions?.firstOrNull { it.type == paymentType }?.let { chooseOption(it) }
  }

  fun trackGpPromoClicked() {
    analyticsManager.trackDeeplinkClicked("PaymentWidget", "Promo")
  }

  /** The pay-later cross-selling line was tapped. */
  fun trackPromoEvent(message: String) {
    analyticsManager.track(CrossSellingClickedEvent(message, "PAY_LATER"))
  }

  private fun applyPaymentOptions(paymentList: List<PaymentOption>?) {
    // A null list leaves paymentOptions null and the default at notSetOption. Example: GOPAY
    // (isDefault) and CARD, with CARD rejected by isPaymentMethodEnabled, keeps only GOPAY, which
    // becomes the user default.
    val paymentModelFactory = PaymentModelFactory(remoteConfigService)

    paymentOptions = paymentList?.filter { paymentModelFactory.isPaymentMethodEnabled(it.type) }
    paymentMethodPresenter.userDefaultOption =
      paymentOptions?.firstOrNull { option -> option.isDefault }
        ?: paymentMethodPresenter.notSetOption
    // Reaches optionsView only before the first applySelectedOption has cleared it.
    paymentOptions?.run {
      optionsView?.showPaymentMethods(
        this.map { option ->
          PWPaymentMethodModel(option.type, option.token)
        }
      )
    }
  }

  /**
   * Values accepted by setState; any other value only updates currentState.
   */
  companion object {
    const val STATE_ERROR = 1
    const val STATE_LOADING = 0
    const val STATE_PRICE = 2
  }

}
