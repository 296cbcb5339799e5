/*
 * The presenter loads payment choices through the repository's network service and turns them into
 * models for the view. When isManagePreferences is true it requests payment options and methods,
 * builds models with PaymentModelFactory and renders a priced, selection-marked list. Otherwise it
 * requests card details and shows the cards plus an add-card entry, or a default pair of entries
 * when the request fails. paymentModels is the shared state: each show and filter method reads it,
 * and each load replaces its contents. Network and bus subscriptions are collected in
 * compositeSubscription, and a selection from the deeplink flow subscribes to a bus that reloads
 * on every event.
 */
package app.core

import rx.Subscription
import rx.subscriptions.CompositeSubscription

import afu.plume.RegexUtil
import afu.plume.RegexUtil.Companion.swap
import com.obvaria.app.initgps.R
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsData
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsResponse
import com.obvaria.gopay.sdk.widget.analytics.PaymentErrorEvent
import com.obvaria.gopay.sdk.widget.analytics.PaymentSelectedEvent
import com.obvaria.gopay.sdk.widget.network.response.GetPaymentOptionsResponse
import com.obvaria.gopay.sdk.widget.network.response.Metadata
import com.obvaria.gopay.sdk.widget.network.response.PaymentMethod
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.paymentMethods.model.AddNewCardModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardsErrorModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWalletModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLaterModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import org.json.JSONException
import org.json.JSONObject

internal class PaymentMethodsPresenter(
  private val view: PaymentMethodsView,
  private val paymentMethodsRepository: PaymentMethodRepository,
  val networkUtils: ZoneHolder,
  private val goPaySdk: ContactsStore,
  private val payLaterSdk: PayLaterHomeTilePresenter,
  private val isManagePreferences: Boolean,
  val analyticsManager: PaymentContext,
  val appType: String,
  private val currencyFormatter: CurrencyFormatter,
  private val remoteConfigService: RemoteConfigService
) {

  /**
   * Created on first use, which happens in onPaymentOptionsLoaded or fetchPayLahFlow. By then
   * construction has finished, so paymentModels (declared below) is initialized. The helper shares
   * that same list instance and gets two callbacks: one rebuilds the view list with null options,
   * the other refetches everything.
   */
  private val payLahPresenter: PayLahOptionsPresenter by lazy {
    PayLahOptionsPresenter(
      paymentModels,
      paymentMethodsRepository,
      { buildPaymentMethodList(null) },
      { fetchPaymentMethods() },
      analyticsManager
    )
  }

  private val compositeSubscription = CompositeSubscription()
  /**
   * Holds only the most recent bus subscription, so it can be removed from the composite before a
   * new one is added.
   */
  private var busSubscription: Subscription? = null
  private val paymentModels: MutableList<PaymentModelType> = ArrayList()


  /**
   * Both branches are asynchronous: results arrive through the callbacks, and the returned
   * subscription is added to compositeSubscription. This method is also reached through
   * payLahPresenter's refetch callback and through bus events.
   */
  internal fun fetchPaymentMethods() {
    view.showLoading()
    view.showEmptyState()
    view.showRetry()
    if (isManagePreferences) {
      compositeSubscription.add(
        paymentMethodsRepository.networkService.getPaymentOptions(
          "MANAGE_PREFERENCES",
          object : ResponseCallback<GetPaymentOptionsResponse> {
            override fun onSuccess(data: GetPaymentOptionsResponse?) {
              val response = data as GetPaymentOptionsResponse
              // A response whose success flag is false goes to handlePaymentError with null, which
              // clears the list without logging anything.
              if (response.success) {
                onPaymentOptionsLoaded(response.data.paymentOptions, response.data.paymentMethods)
              } else {
                handlePaymentError(null)
              }
            }

            override fun onError(error: GoPayError): Boolean {
              handlePaymentError(error)
              return true
            }
          })
      )
    } else {
      compositeSubscription.add(
        paymentMethodsRepository.networkService.getCardDetails("intent_pay",
          object : ResponseCallback<BcaCardDetailsResponse> {
            // Only a successful response with non-null data reaches handleBcaCards. Any other
            // response, and every error, ends in the same two default entries.
            override fun onSuccess(data: BcaCardDetailsResponse?) {
              val response = data as BcaCardDetailsResponse
              if (response.success && response.data != null) {
                handleBcaCards(response.data)
              } else {
                showDefaultPaymentMethods()
              }
            }

            override fun onError(error: GoPayError): Boolean {
              showDefaultPaymentMethods()
              return true
            }
          })
      )
    }
  }

  private fun showDefaultPaymentMethods() {
    // The models are replaced, not appended, so calling it twice does not duplicate entries.
    paymentModels.clear()
    paymentModels.add(CardsErrorModel(false))
    paymentModels.add(AddNewCardModel())
    view.refreshList()
    view.showSupportedTypes(paymentModels)
  }

  /**
   * Model types not listed here do nothing. AddNewCardModel navigates back and logs no selection
   * event.
   */
  internal fun showPaymentMethod(paymentModelType: PaymentModelType, defaultPaymentMethod: String) {
    when (paymentModelType) {
      is CardTypeModel -> showCardPaymentMethod(paymentModelType, defaultPaymentMethod)
      is GoPayWalletModel -> showGoPayWalletPaymentMethod(paymentModelType, defaultPaymentMethod)
      is PayLaterModel -> showPayLaterPaymentMethod(paymentModelType, defaultPaymentMethod)
      is PayLahModel -> showPayLahPaymentMethod(paymentModelType, defaultPaymentMethod)
      is AddNewCardModel -> view.navigateBack()
    }
  }

  internal fun showPayLahPaymentMethod(
    paymentOption: PayLahModel, defaultPaymentMethod: String
  ) {
    // The view receives this model plus the other supported types as alternatives. Its own type
    // string is excluded, and the selection is logged afterwards.
    view.showSelectedPayment(paymentOption, getFilteredPaymentMethods("PAYLAH"))
    trackPaymentOptionSelected(paymentOption.paymentOption, defaultPaymentMethod)
  }

  internal fun showPayLaterPaymentMethod(
    paylaterModel: PayLaterModel, defaultPaymentMethod: String
  ) {
    view.showSelectedPayment(paylaterModel, getFilteredPaymentMethods("PAY_LATER"))
    trackPaymentOptionSelected(paylaterModel.paymentOption, defaultPaymentMethod)
  }

  internal fun showGoPayWalletPaymentMethod(
    goPayWalletModel: GoPayWalletModel, defaultPaymentMethod: String
  ) {
    view.showSelectedPayment(goPayWalletModel, getFilteredPaymentMethods("GOPAY_WALLET"))
    trackPaymentOptionSelected(goPayWalletModel.paymentOption, defaultPaymentMethod)
  }

  internal fun showCardPaymentMethod(
    cardDetails: CardTypeModel, defaultPaymentMethod: String
  ) {
    // Unlike the wallet, pay-later and PAYLAH paths, this one keeps any entry whose mapped option
    // is non-null instead of checking supportedTypes. It also excludes only this exact card model
    // rather than the whole CARD type. For example, with cards A and B and a wallet, selecting A
    // offers B and the wallet.
    view.showSelectedPayment(cardDetails, PaymentOptionMapper(false, appType)
      .mapToOptions(paymentModels, goPaySdk, payLaterSdk, null)
      .filter {
        PaymentWidgetUtils.getPaymentOption(it.paymentModelType) != null
      }.filter {
        it.paymentModelType != cardDetails
      }.filter {
        // A PAYLAH entry survives only while its paymentMethodErrorCode equals -1.
        !(it.cardType == "PAYLAH" && it.paymentMethodErrorCode != -1)
      }.map(GoPayPaymentModel::paymentModelType)
    )
    trackPaymentOptionSelected(cardDetails.paymentOption, defaultPaymentMethod)
  }


  internal fun fetchPayLahFlow() {
    view.hideEmptyState()
    // A successful request passes the selected name to onPaymentOptionSelected, and a failure goes
    // to handleCardsError.
    payLahPresenter.requestPayLahDeeplink({ onPaymentOptionSelected(it) },
      { handleCardsError(it) })
    val paymentPreferences = paymentMethodsRepository.goPayPreferences
    // The flag is written as soon as the request starts, not when it completes.
    paymentPreferences.preferences.edit().putBoolean("PAYLAH_LINK_CLICKED", true).apply()
  }

  /**
   * The default is stored per appType. buildPaymentMethodList also passes this method as
   * PaymentOptionSelector's callback.
   */
  internal fun saveDefaultPaymentMethod(paymentMethodId: String) {
    paymentMethodsRepository.goPayPreferences.setDefaultPaymentOption(
      appType,
      paymentMethodId
    )
  }

  private fun onPaymentOptionsLoaded(
    paymentOptions: List<PaymentOption>,
    paymentMethods: List<PaymentMethod>
  ) {
    view.refreshList()
    val payLaterActive = -1
    val paymentModelList = mutableListOf<PaymentModelType>()
    val paymentModelFactory =
      PaymentModelFactory(remoteConfigService)
    // Option models are added before method models, so the list shows options first.
    paymentModelList.addAll(
      paymentModelFactory.getPaymentOptionModels(
        paymentOptions,
        payLaterSdk,
        payLaterActive
      )
    )
    paymentModelList.addAll(
      paymentModelFactory.getPaymentMethodModels(
        paymentMethods,
        paymentOptions
      )
    )
    // The list is built locally and then swapped in, so paymentModels changes only after both
    // factory calls have returned.
    paymentModels.clear()
    paymentModels.addAll(paymentModelList)
    buildPaymentMethodList(paymentOptions)
    // Runs after the list has been rendered, so the PAYLAH helper works from the newly loaded
    // models.
    payLahPresenter.syncPaymentOption()
  }


  /**
   * Lists the supported payment methods other than the given type, leaving out PayLah while it reports an error
   */
  private fun getFilteredPaymentMethods(paymentType: String): List<PaymentModelType> {
    // Example: if the models map to GOPAY_WALLET, PAY_LATER and PAYLAH (error code -1), and all
    // three types are supported, a call with "PAY_LATER" returns the wallet and PAYLAH models in
    // that order.
    return PaymentOptionMapper(false, appType)
      .mapToOptions(paymentModels, goPaySdk, payLaterSdk, null)
      .filter {
        it.cardType != paymentType
      }.filter { widgetItem ->
        PaymentOptionTypes.supportedTypes().contains(widgetItem.cardType)
      }.filter {
        !(it.cardType == "PAYLAH" && it.paymentMethodErrorCode != -1)
      }.map(GoPayPaymentModel::paymentModelType)
  }

  /**
   * A pipeline: map the models with the first flag set to true, add price labels, map card
   * details, mark the stored default as selected, then apply availability. The payLahPresenter
   * callback calls it with null, which reuses the current paymentModels and passes null to
   * PaymentOptionTypes.update.
   */
  private fun buildPaymentMethodList(paymentOptions: List<PaymentOption>?) {
    // This local variable shadows the constructor field, wrapping it for the pricer.
    val currencyFormatter = CurrencyFormatterImpl(currencyFormatter)
    val widgetItems = PaymentOptionMapper(true, appType)
      .mapToOptions(paymentModels, goPaySdk, payLaterSdk, null)
    val pricedItems = PaymentOptionPricer
      .applyPriceLabels(widgetItems, goPaySdk, payLaterSdk, currencyFormatter)
    val cardItems = CardOptionMapper.mapCardDetails(pricedItems)
    val selectedItemMapper = PaymentOptionSelector { saveDefaultPaymentMethod(it) }
    val defaultPaymentOption = paymentMethodsRepository.getDefaultPaymentOption(appType)
    val defaultPaymentOptionId = paymentMethodsRepository.getDefaultPaymentOptionId(appType)
    // Runs before markSelected and before the view update, so the type list reflects the options
    // from this load.
    PaymentOptionTypes.update(paymentOptions)
    val selectedItems = selectedItemMapper.markSelected(cardItems, defaultPaymentOption, defaultPaymentOptionId)
    val result = PromoBadgeApplier
      .markAvailability(selectedItems, paymentMethodsRepository)
    view.hideRetry()
    view.showPaymentMethods(result)
  }


  /**
   * selectedPaymentId receives the caller's defaultPaymentMethod, so the logged flag is true only
   * when the chosen option's type equals it. A card brand is computed only for CARD options.
   */
  private fun trackPaymentOptionSelected(
    option: PaymentOption,
    selectedPaymentId: String
  ) {
    try {
      val paymentSelectedEvent = PaymentSelectedEvent(
        "Settings",
        PaymentWidgetUtils.getPaymentBalance(option, goPaySdk, payLaterSdk),
        option.type,
        option.type == selectedPaymentId,
        if (option.type == "CARD") RegexUtil.cardBrandForCardNumber(option.metadata?.credential_number) else null
      )
      val eventJson =
        JSONObject(analyticsManager.gson.toJson(paymentSelectedEvent))
      analyticsManager.eventTracker.logEvent(
        "GP Payment Option Selected",
        eventJson
      )
    } catch (exception: org.json.JSONException) {
      // Serialization failures are caught here. The view call made before tracking has already
      // happened.
      exception.printStackTrace()
    }
  }

  /**
   * Each card becomes a CardTypeModel of type CARD, and a null cardId is replaced with "". The
   * resulting list ends with an add-card entry in both branches.
   */
  internal fun handleBcaCards(bcaCardDetailsResponse: BcaCardDetailsData) {
    view.refreshList()
    if (bcaCardDetailsResponse.cards?.isNotEmpty() == true) {
      val cardModels = bcaCardDetailsResponse.cards.map { cardDetails ->
        val cardId = cardDetails.cardId ?: ""
        val cardType = RegexUtil.listingIconForCardNumber(cardDetails.credentialNumber)
        val paymentOption = PaymentOption(
          0,
          cardDetails.isDefault,
          "CARD",
          cardId,
          "",
          Metadata(
            cardDetails.credentialNumber,
            cardDetails.cardName,
            16
          ),
          cardType
        )
        CardTypeModel(paymentOption)
      }
      val cardItems = cardModels.toMutableList().apply {
        // indexOfFirst returns -1 when no card is flagged as default, and that index is what swap
        // receives.
        val indexOfDefaultItem = indexOfFirst { item ->
          item.paymentOption.isDefault
        }
        // moves the default card to the front
        swap(indexOfDefaultItem)
      }
      paymentModels.clear()
      paymentModels.addAll(cardItems)
      paymentModels.add(AddNewCardModel())
      view.showSupportedTypes(paymentModels)
    } else {
      // This branch clears paymentModels, so only the add-card entry remains.
      paymentModels.clear()
      paymentModels.add(AddNewCardModel())
      view.showSupportedTypes(paymentModels)
    }
  }

  /**
   * Blank names are ignored entirely. A name the view rejects clears the input and adds no
   * subscription.
   */
  private fun onPaymentOptionSelected(paymentTypeName: String) {
    if (paymentTypeName.isNotBlank()) {
      if (view.isValid(paymentTypeName)) {
        view.hideRetry()
        view.showNotice(paymentTypeName)
        // Each successful selection replaces the previous bus subscription. Every later update on
        // the bus then triggers a full fetchPaymentMethods, and the subscription stays in
        // compositeSubscription.
        busSubscription?.let { compositeSubscription.remove(it) }
        val subscription = PaymentDependencies.instance.subject.subscribe {
            fetchPaymentMethods()
          }
        busSubscription = subscription
        compositeSubscription.add(subscription)

      } else {
        view.hideRetry()
        view.clearInput()
      }
    }
  }

  /**
   * There are three outcomes. A flaky-network error logs a no-network event using the view's
   * strings and only hides loading, leaving the current list in place. Any other error logs its
   * title, message and numeric code, then clears the list. A null error, which comes from success
   * being false, clears the list without logging.
   */
  private fun handlePaymentError(error: GoPayError?) {
    if (error != null) {
      if (error.isDueToFlakyNetworkConnection()) {
        try {
          val paymentErrorEvent = PaymentErrorEvent(
            "Settings", view.getCardLabel(R.string.common_dialog_no_network_title),
            view.getCardLabel(R.string.common_dialog_no_network_description)
          )
          val eventJson = JSONObject(analyticsManager.gson.toJson(paymentErrorEvent))
          analyticsManager.eventTracker.logEvent("GP Payment Error", eventJson)
        } catch (exception: JSONException) {
          exception.printStackTrace()
        }
        view.hideLoading()
      } else {
        try {
          val paymentErrorEvent = PaymentErrorEvent(
            "Settings", error.messageTitle,
            error.message, afu.org.checkerframework.checker.regex.RegexUtil.numericErrorCode(error)
          )
          val eventJson = JSONObject(analyticsManager.gson.toJson(paymentErrorEvent))
          analyticsManager.eventTracker.logEvent("GP Payment Error", eventJson)
        } catch (exception: JSONException) {
          exception.printStackTrace()
        }

        view.refreshList()
        view.clearPaymentMethods()
      }
    } else {
      view.refreshList()
      view.clearPaymentMethods()
    }
  }

  /**
   * Retry is hidden in every case. The error code "GoPay-828" shows the ready state, any other
   * error shows its title and message, and a null error shows the submitting state.
   */
  internal fun handleCardsError(goPayError: GoPayError?) {
    view.hideRetry()
    if (goPayError != null) {
      if (goPayError.goPayErrorCode == "GoPay-828") {
        view.showReady()
      } else {
        view.showDetails(goPayError.messageTitle, goPayError.message)
      }
    } else {
      view.showSubmitting()
    }
  }
}
