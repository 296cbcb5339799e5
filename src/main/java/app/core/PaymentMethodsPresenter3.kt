/*
 * Fetches payment options or saved cards through goPayWidgetService, rebuilds the shared
 * paymentModels list from the response plus priceModel or widgetModel, and hands the result to the
 * view. The options path renders priced items through updatePaymentOptions, while the cards path
 * renders raw models through showPaymentModels. Failed requests share one pattern: on a flaky
 * network a tap repeats the same call, and other errors are tracked with their numeric code and
 * then either fall back or show the error. Choosing a method stores it as the default in the
 * repository preferences; a non-cash method that is not yet the default is stored only after the
 * server accepts it.
 */
package app.core

import afu.plume.RegexUtil
import afu.plume.RegexUtil.Companion.swap
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.initgps.R as InitGpsR
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BaseResponse
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsResponse
import com.obvaria.gopay.sdk.widget.network.response.GetPaymentOptionsResponse
import com.obvaria.gopay.sdk.widget.network.response.Metadata
import com.obvaria.gopay.sdk.widget.network.response.PaymentMethod
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.paymentMethods.model.AddNewCardModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardsErrorModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CashTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayPaymentWidgetModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWidgetPriceModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.OtherMethods
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PopularMethods
import com.obvaria.gopay.sdk.widget.paymentMethods.model.VoucherModel
import com.obvaria.gopay.sdk.widget.v2.model.Price
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel

/**
 * priceModel decides which groups the options path builds (gopayPrice for the wallet and card
 * entries, cashPrice for cash), and widgetModel plays that role for the cards path in
 * buildPaymentModels. Either may be null, and the matching group is then left out.
 */
class PaymentMethodsPresenter3(
    val view: PaymentWidgetView2,
    private val goPayWidgetService: BcaCardService,
    val widgetModel: GoPayPaymentWidgetModel?,
    private val priceModel: PriceModel?,
    val goPaySdk: ContactsStore,
    private val payLaterSdk: PayLaterHomeTilePresenter,
    val cardsEnabled: Boolean,
    val paymentMethodsRepository: PaymentMethodRepository,
    private val appType: String,
    private val paymentMode: Int,
    private val paymentIntent: String,
    private val priceFormatter: PriceFormatter2,
    val analyticsManager: PaymentContext,
    val remoteConfig: RemoteConfigService,
    private val currencyFormatter: CurrencyFormatter2
) {

    /**
     * Holds the subscriptions of the option, card and card-default requests and of the notice
     * subject. clear() in onBack unsubscribes them all but leaves the composite usable for later
     * adds.
     */
    val subscriptions = rx.subscriptions.CompositeSubscription()
    /**
     * Rebuilt from scratch by showDefaultPaymentOptions, showPaymentOptions and
     * buildPaymentModels, trimmed by removeVoucher, and read by updatePaymentOptions. The same
     * instance is handed to paylahPresenter and read by WalletRefreshCallback, so changes here are
     * seen there.
     */
    val paymentModels = mutableListOf<PaymentModelType>()
    /**
     * Built on first use, which happens in showPaymentOptions only when a gopay price exists. Its
     * two lambdas let it ask this presenter to re-price the current list or to fetch the options
     * again.
     */
    val paylahPresenter by lazy {
        PayLahOptionsPresenter(
            paymentModels,
            paymentMethodsRepository,
            { refreshPaymentOptions() },
            { fetchPaymentOptions() },
            analyticsManager
        )
    }

    /**
     * Asks the service for options that match paymentIntent. A successful response replaces
     * paymentModels with the returned options and methods, while an unsuccessful response or a
     * non-network error falls back to the default list built from priceModel.
     */
    fun fetchPaymentOptions() {
        view.dismiss()
        subscriptions.add(goPayWidgetService.getPaymentOptions(paymentIntent, object :
            ResponseCallback<GetPaymentOptionsResponse> {
            override fun onError(error: GoPayError): Boolean {
                view.showAddCard()

                // On a flaky network nothing is rebuilt: the current list stays, a tap on an item
                // repeats this fetch, and the event is tracked with the localized no-network title
                // and text instead of the error's own.
                if (error.isDueToFlakyNetworkConnection) {
                    view.setItemClickListener {
                        fetchPaymentOptions()
                    }
                    analyticsManager.trackPaymentError(
                        "Selector",
                        view.getMessage(InitGpsR.string.common_dialog_no_network_title),
                        view.getMessage(InitGpsR.string.common_dialog_no_network_description)
                    )
                } else {
                    // Other errors are tracked with the server's title, message and numeric code,
                    // then replaced by the fallback list, so the widget can still offer cash or
                    // the card error entry.
                    analyticsManager.trackPaymentError(
                        "Selector",
                        error.messageTitle,
                        error.message,
                        afu.org.checkerframework.checker.regex.RegexUtil.numericErrorCode(error)
                    )
                    showDefaultPaymentOptions()
                }
                return false
            }

            override fun onSuccess(response: GetPaymentOptionsResponse) {
                val getPaymentOptionsResponse = response as GetPaymentOptionsResponse
                // A response whose success flag is false is handled like a non-network error, and
                // the fallback list is shown.
                if (getPaymentOptionsResponse.success) {
                    showPaymentOptions(
                        getPaymentOptionsResponse.data.paymentOptions,
                        getPaymentOptionsResponse.data.paymentMethods
                    )
                } else {
                    showDefaultPaymentOptions()
                }

            }
        }))
    }

    /**
     * Loads saved cards with the fixed intent "intent_pay" rather than paymentIntent, and builds
     * the cards-path list through buildPaymentModels.
     */
    fun fetchBcaCards() {
        view.dismiss()
        subscriptions.add(goPayWidgetService.getCardDetails("intent_pay", object :
            ResponseCallback<BcaCardDetailsResponse> {
            override fun onError(error: GoPayError): Boolean {
                view.showAddCard()

                if (error.isDueToFlakyNetworkConnection) {
                    view.setItemClickListener {
                        fetchBcaCards()
                    }
                    analyticsManager.trackPaymentError(
                        "Selector",
                        view.getMessage(InitGpsR.string.common_dialog_no_network_title),
                        view.getMessage(InitGpsR.string.common_dialog_no_network_description)
                    )
                } else {
                    // A retryable error that has not hit the rate limit still builds the list,
                    // with no cards and success false, so the card error entry is added. Otherwise
                    // only the error is shown and the list is not rebuilt.
                    if (error.retryOnError() && !error.isRateLimitReached) {
                        buildPaymentModels(null, false)
                    } else {
                        view.showError(error.messageTitle, error.message)
                    }
                    analyticsManager.trackPaymentError(
                        "Selector",
                        error.messageTitle,
                        error.message,
                        afu.org.checkerframework.checker.regex.RegexUtil.numericErrorCode(error)
                    )
                }
                return false
            }

            override fun onSuccess(response: BcaCardDetailsResponse) {
                val cardDetailsResponse = response as BcaCardDetailsResponse
                view.showAddCard()
                val data = cardDetailsResponse.data
                // Both the flag and non-null data are needed. Data whose cards field is null
                // yields a list without cards and, because success is true, without the card error
                // entry as well.
                if (cardDetailsResponse.success && data != null) {
                    buildPaymentModels(data.cards?.toMutableList(), cardDetailsResponse.success)
                } else {
                    view.showError(null, null)
                }
            }
        }))
    }

    /**
     * Tells the view, when it updates a selection, whether a voucher row is present.
     */
    fun hasVoucherModel(): Boolean {
        return paymentModels.any {
            it is VoucherModel
        }
    }

    fun trackDeeplinkClicked() {
        analyticsManager.trackDeeplinkClicked("Widget", "GoPay_Wallet")
    }

    /**
     * Asks the service to make the chosen card the default. On success the view updates its
     * selection and is told whether a voucher row is shown; a network failure makes a tap repeat
     * this same request.
     */
    fun loadPaymentMethodDetails(paymentModelType: PaymentModelType) {
        view.showNoOptions()
        subscriptions.add(
            goPayWidgetService.makeCardDefault(
                PaymentWidgetUtils.getPaymentMethodId(paymentModelType),
                object : ResponseCallback<BaseResponse> {
                    override fun onError(error: GoPayError): Boolean {
                        view.onBack()
                        if (error.isDueToFlakyNetworkConnection) {
                            view.setItemClickListener {
                                loadPaymentMethodDetails(paymentModelType)
                            }
                            analyticsManager.trackPaymentError(
                                "Selector",
                                view.getMessage(InitGpsR.string.common_dialog_no_network_title),
                                view.getMessage(InitGpsR.string.common_dialog_no_network_description)
                            )
                        } else {
                            view.showError(error.messageTitle, error.message)
                            analyticsManager.trackPaymentError(
                                "Selector",
                                error.messageTitle,
                                error.message,
                                afu.org.checkerframework.checker.regex.RegexUtil.numericErrorCode(error)
                            )
                        }
                        return false
                    }

                    override fun onSuccess(response: BaseResponse) {
                        view.onBack()
                        view.updateSelection(hasVoucherModel(), paymentModelType)
                    }
                }))
    }

    /**
     * Builds the header of the wallet and card group. A voucher price, when present, replaces the
     * base price entirely; an isFree price shows the localized free text instead of the amount; a
     * null discount becomes an empty string. For example, a free voucher price gives the free text
     * even when the base amount is non-zero.
     */
    fun createPopularMethods(
        it: GoPayWidgetPriceModel,
        voucherPriceModel: GoPayWidgetPriceModel?
    ): PopularMethods {
        return if (voucherPriceModel != null) {
            PopularMethods(
                if (voucherPriceModel.isFree) view.getMessage(R.string.go_pay_widget_free) else voucherPriceModel.totalAmount,
                voucherPriceModel.totalDiscount ?: ""
            )
        } else {
            PopularMethods(
                if (it.isFree) view.getMessage(R.string.go_pay_widget_free) else it.totalAmount,
                it.totalDiscount ?: ""
            )
        }
    }

    /**
     * Makes the same price choice as createPopularMethods, but for the header of the cash group.
     */
    fun createOtherMethods(
        it: GoPayWidgetPriceModel,
        voucherPriceModel: GoPayWidgetPriceModel?
    ): OtherMethods {
        return if (voucherPriceModel != null) {
            OtherMethods(
                if (voucherPriceModel.isFree) view.getMessage(R.string.go_pay_widget_free) else voucherPriceModel.totalAmount,
                voucherPriceModel.totalDiscount ?: ""
            )
        } else {
            OtherMethods(
                if (it.isFree) view.getMessage(R.string.go_pay_widget_free) else it.totalAmount,
                it.totalDiscount ?: ""
            )
        }
    }

    /**
     * Turns paymentModels into the items the view draws. It maps the models to options, adds price
     * labels through currencyFormatter, fills in card details, marks the stored default option and
     * id as selected, overwrites labels from the gopay or cash price, then marks availability.
     * paymentOptions is non-null only when called from showPaymentOptions; the refresh and
     * fallback paths pass null.
     */
    private fun updatePaymentOptions(paymentOptions: List<PaymentOption>?) {
        // Wraps currencyFormatter so that applyPriceLabels formats amounts through it; the
        // constructor's priceFormatter is kept for the gopay and cash labels further down.
        val currencyPriceFormatter = PriceFormatter2 { currencyFormatter.formatPrice(it) }
        val items = PaymentOptionMapper(true, appType)
            .mapToOptions(paymentModels, goPaySdk, payLaterSdk, priceModel)
        val sdkItems = PaymentOptionPricer
            .applyPriceLabels(items, goPaySdk, payLaterSdk, currencyPriceFormatter)
        val processedItems = CardOptionMapper.mapCardDetails(sdkItems)
        // Both values are read from the repository on every call, so the selection reflects
        // whatever default is stored at that moment.
        val defaultPaymentOption = paymentMethodsRepository.getDefaultPaymentOption(appType)
        val defaultPaymentOptionId = paymentMethodsRepository.getDefaultPaymentOptionId(appType)
        PaymentOptionTypes.update(paymentOptions)
        val defaultItems = PaymentOptionSelector()
            .markSelected(processedItems, defaultPaymentOption, defaultPaymentOptionId)
        val priceTextFormatter = PriceMessageMapper(priceFormatter)

        // An applied promo supplies the prices; otherwise the regular prices are used
        val promoDetails = priceModel?.promoDetails
        // The trailing fallback covers an applied promo that lacks this price. For example, an
        // applied promo with a null gopayPrice falls back to priceModel.gopayPrice, and the result
        // is null only when the regular price is missing too.
        val gopayPrice: Price? =
            (if (promoDetails != null && promoDetails.applied) promoDetails.gopayPrice else priceModel?.gopayPrice)
                ?: priceModel?.gopayPrice
        val cashPrice: Price? =
            (if (promoDetails != null && promoDetails.applied) promoDetails.cashPrice else priceModel?.cashPrice)
                ?: priceModel?.cashPrice

        // Non-cash items take the gopay label and cash items take the cash label, so each item is
        // overwritten at most once. When the matching price is null, the item keeps its earlier
        // cardPromoData.
        val gopayPricedItems = defaultItems.map { item ->
            if (gopayPrice != null && item.cardType != "CASH") {
                item.copy(cardPromoData = priceTextFormatter.buildPriceLabel(gopayPrice))
            } else {
                item
            }
        }
        val pricedItems = gopayPricedItems.map { item ->
            if (cashPrice != null && item.cardType == "CASH") {
                item.copy(cardPromoData = priceTextFormatter.buildPriceLabel(cashPrice))
            } else {
                item
            }
        }
        val updatedItems = PromoBadgeApplier.markAvailability(pricedItems, paymentMethodsRepository)
        view.showAddCard()
        view.onBack()
        view.showPaymentItems(updatedItems)
    }

    /**
     * Handles a tap on a method. Cash is stored locally with no request. A method that is not yet
     * the default is first set on the server and stored only if the response reports success. A
     * method that is already the default is stored and toggled at once. A null model only reaches
     * view.selectModel.
     */
    fun onPaymentMethodSelected(paymentModelType: PaymentModelType?) {
        view.selectModel(paymentModelType)
        // The safe call makes a null model fail this check, and inside the branch the model is
        // smart-cast to non-null.
        if (paymentModelType?.type == "CASH") {
            paymentMethodsRepository.goPayPreferences.setDefaultPaymentOption(appType, paymentModelType.type)
            view.showProgress()
        } else if (paymentModelType != null && !PaymentWidgetUtils.isDefaultPaymentMethod(
                paymentModelType
            )
        ) {
            view.showNoOptions()
            goPayWidgetService.setDefaultPaymentOption2(
                paymentModelType.type,
                PaymentWidgetUtils.getPaymentMethodId(
                    paymentModelType
                ) ?: "", object : ResponseCallback<BaseResponse> {
                    override fun onError(error: GoPayError): Boolean {
                        view.onBack()
                        if (error.isDueToFlakyNetworkConnection) {
                            // The retry repeats the whole method, including selectModel and the
                            // default check.
                            view.setItemClickListener {
                                onPaymentMethodSelected(paymentModelType)
                            }
                            analyticsManager.trackPaymentError(
                                "Selector",
                                view.getMessage(InitGpsR.string.common_dialog_no_network_title),
                                view.getMessage(InitGpsR.string.common_dialog_no_network_description)
                            )
                        } else {
                            view.showError(error.messageTitle, error.message)
                            analyticsManager.trackPaymentError(
                                "Selector",
                                error.messageTitle,
                                error.message,
                                afu.org.checkerframework.checker.regex.RegexUtil.numericErrorCode(error)
                            )
                        }
                        return false
                    }

                    override fun onSuccess(response: BaseResponse) {
                        val baseResponse = response as BaseResponse
                        view.onBack()
                        // Only a success flag stores the choice; otherwise a generic error with no
                        // title or message is shown and the stored default stays unchanged.
                        if (baseResponse.success) {
                            storePaymentMethod(paymentModelType)
                            view.toggleSelection(false, paymentModelType)
                        } else {
                            view.showError(null, null)
                        }
                    }
                })
        } else if (paymentModelType != null) {
            storePaymentMethod(paymentModelType)
            view.toggleSelection(false, paymentModelType)
        }
    }

    /**
     * Tracks an error reported by the view under the same "Selector" name, without a numeric code.
     */
    fun trackPaymentError(title: String, message: String) {
        analyticsManager.trackPaymentError(
            "Selector",
            title,
            message
        )
    }

    /**
     * Blank ids are ignored. A valid id shows a notice and subscribes to the shared subject, so
     * each emission refetches the options; an invalid id clears the input. The subscription is
     * kept in subscriptions, so onBack ends it.
     */
    fun selectPaymentId(paymentId: String) {
        if (paymentId.isBlank()) {
            return
        }
        if (view.isValid(paymentId)) {
            view.onBack()
            view.showNotice(paymentId)
            subscriptions.add(
                PaymentDependencies.instance.subject.subscribe {
                    fetchPaymentOptions()
                }
            )
        } else {
            view.onBack()
            view.clearInput()
        }
    }

    /**
     * Always stores the type. Only CARD also stores the method id, so other types leave any
     * previously stored id as it was.
     */
    private fun storePaymentMethod(paymentModelType: PaymentModelType) {
        paymentMethodsRepository.goPayPreferences.setDefaultPaymentOption(appType, paymentModelType.type)
        if (paymentModelType.type == "CARD") {
            paymentMethodsRepository.goPayPreferences.setDefaultPaymentOptionId(
                appType,
                PaymentWidgetUtils.getPaymentMethodId(
                    paymentModelType
                )
            )
        }
    }

    /**
     * A null error shows the submitting state, the code GoPay-828 shows the ready state, and any
     * other error shows its title and message.
     */
    fun handlePaymentError(goPayError: GoPayError?) {
        view.onBack()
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

    /**
     * Drops the fetches still in flight (called before a new fetch and when the widget is left).
     */
    fun onBack() {
        subscriptions.clear()
    }

    /**
     * Re-prices the shown options with the current wallet balance once a list has been built.
     */
    fun startBalancePolling() {
        if (paymentModels.isNotEmpty()) refreshPaymentOptions()
    }

    /**
     * Only options without an error code can be selected; the others show why they cannot.
     */
    fun onPaymentOptionClicked(paymentOption: GoPayPaymentModel) {
        // Any code other than -1, zero included, goes to the error view.
        if (paymentOption.paymentMethodErrorCode == -1) onPaymentMethodSelected(paymentOption.paymentModelType)
        else view.showPaymentOptionError(paymentOption)
    }

    fun isAnyPaymentMethodsAvailable(): Boolean = paymentModels.isNotEmpty()

    /**
     * Removes every voucher row and redraws the raw models, not the priced items of
     * updatePaymentOptions.
     */
    fun removeVoucher() {
        paymentModels.removeAll { it is VoucherModel }
        view.showPaymentModels(paymentModels)
    }

    /**
     * Re-prices the current list without a request; paylahPresenter, startBalancePolling and
     * WalletRefreshCallback reach it this way.
     */
    fun refreshPaymentOptions() {
        updatePaymentOptions(null)
    }

    /**
     * Builds the fallback list used when options cannot be loaded: the card error entry when a
     * gopay price exists, then cash when a cash price exists. With neither price the list is empty
     * but still passes through updatePaymentOptions.
     */
    private fun showDefaultPaymentOptions() {
        paymentModels.clear()
        if (priceModel?.gopayPrice != null) {
            paymentModels.add(CardsErrorModel(cardsEnabled))
        }
        if (priceModel?.cashPrice != null) {
            paymentModels.add(CashTypeModel())
        }
        updatePaymentOptions(null)
    }

    /**
     * Builds the options-path list in a fixed order: option models, then method models, then cash
     * last. The first two are included only when a gopay price exists.
     */
    private fun showPaymentOptions(
        paymentOptions: List<PaymentOption>?,
        paymentMethods: List<PaymentMethod>?
    ) {
        paymentModels.clear()
        if (priceModel?.gopayPrice != null) {
            PaymentModelFactory(remoteConfig).let {
                // A null options list becomes empty for the option models, but
                // getPaymentMethodModels still receives the original, possibly null, value.
                paymentModels.addAll(
                    it.getPaymentOptionModels(
                        paymentOptions ?: listOf(),
                        payLaterSdk,
                        paymentMode
                    )
                )
                paymentModels.addAll(it.getPaymentMethodModels(paymentMethods, paymentOptions))
            }
            // Runs after both addAll calls, so the shared list already holds the new models when
            // paylahPresenter syncs.
            paylahPresenter.syncPaymentOption()
        }
        if (priceModel?.cashPrice != null) {
            paymentModels.add(CashTypeModel())
        }
        updatePaymentOptions(paymentOptions)
    }

    /**
     * Builds the cards-path list from widgetModel in this order: voucher row, wallet header,
     * cards, the card error entry when success is false, the add-card entry, cash header, cash.
     * The result is shown unpriced through showPaymentModels.
     */
    private fun buildPaymentModels(
        cards: MutableList<BcaCardDetails>?,
        success: Boolean
    ) {
        // Each card becomes a CARD option that carries its number and name in Metadata; a null
        // card id becomes an empty string.
        val cardModels = cards?.map { details ->
            val cardId = details.cardId ?: ""
            val cardTypeId = RegexUtil.listingIconForCardNumber(details.credentialNumber)
            CardTypeModel(
                PaymentOption(
                    0,
                    details.isDefault,
                    "CARD",
                    cardId,
                    "",
                    Metadata(details.credentialNumber, details.cardName, 16),
                    cardTypeId
                )
            )
        }?.toMutableList()
        if (cardModels != null && cardModels.isNotEmpty()) {
            // Passes to swap the position of the first card flagged default; the guard above keeps
            // this off an empty list.
            cardModels.swap(cardModels.indexOfFirst { it.paymentOption.isDefault })
        }

        paymentModels.clear()
        widgetModel?.voucherDetailsModel?.let {
            paymentModels.add(VoucherModel(it.title, R.drawable.ic_go_pay_notification_promo, it.description))
        }
        widgetModel?.gopayAmount?.let {
            paymentModels.add(createPopularMethods(it, it.voucherPriceModel))
            if (cardModels != null && cardModels.isNotEmpty()) {
                for (cardModel in cardModels) {
                    paymentModels.add(cardModel)
                }
            }
            // Only the error path of fetchBcaCards passes false, and that is how that path shows
            // the card error entry.
            if (!success) {
                paymentModels.add(CardsErrorModel(cardsEnabled))
            }
            paymentModels.add(AddNewCardModel())
        }
        // The cash group is added only when widgetModel carries a cash amount, independently of
        // the wallet group.
        widgetModel?.cashAmount?.let {
            paymentModels.add(createOtherMethods(it, it.voucherPriceModel))
            paymentModels.add(CashTypeModel())
        }
        view.showPaymentModels(paymentModels)
    }
}
