/*
 * Chooses which payment-suggestion bubble to show in the payment widget, fills in its text, and
 * reports what the user sees and taps. showBubble is the entry point. It loads the bubble copy,
 * then checks PayLater eligibility first and GoPay second, and hands one bubble to the view
 * through showPaymentBubble, or to setListeners in the activation case. The lambdas given to the
 * view call back into trackBubbleClick and trackBubbleDisplayed. Those forward the outcome to
 * bubbleActionListener and send an analytics event. The companion helpers are pure text builders:
 * they choose between saving, discount, cashback and generic copy and substitute the formatted
 * amount.
 */
package app.core

import com.obvaria.app.kilatrewrite.R
import com.obvaria.gofinance.sdk.exceptions.PayLaterProfileNotFoundException
import com.obvaria.gopay.sdk.widget.analytics.BubbleClickedEvent
import com.obvaria.gopay.sdk.widget.analytics.BubbleDisplayedEvent
import com.obvaria.gopay.sdk.widget.v2.components.bubble.BubbleDescriptionDetailsDataModel
import com.obvaria.gopay.sdk.widget.v2.components.bubble.BubbleDescriptions
import com.obvaria.gopay.sdk.widget.v2.components.bubble.BubbleDetails
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import org.json.JSONException
import org.json.JSONObject

class BubblePresenter(
    private val view: BubbleView,
    private val bubbleActionListener: PaymentWidgetView4,
    private val goPaySdk: ContactsStore,
    private val payLaterSdk: PayLaterHomeTilePresenter,
    private val dataRepository: BubbleDescriptionProvider,
    private val analyticsManager: PaymentContext,
    private val userLanguage: String
) {

    /**
     * PayLater takes priority over GoPay. When the bubble copy is missing, onDone is called at
     * once so the widget is not left waiting. When a looked-up bubble model is null, nothing is
     * shown and no listener callback fires from here.
     */
    fun showBubble(
        priceModel: PriceModel,
        serviceId: Int,
        defaultPaymentOptionType: String,
        priceFormatter: PriceFormatter2
    ) {
        val response = dataRepository.getBubbleDescription()

        if (response != null) {
            // The first value is whether PayLater can be offered. The second is a status code from
            // checkPayLaterEligibility, which is only read when PayLater is not offered.
            val pairAmount = getPayLaterAvailability(priceModel, defaultPaymentOptionType, serviceId)
            val payLaterAvailable = pairAmount.first
            val pairLiveData = pairAmount.second

            if (payLaterAvailable) {
                val model = response.findBubbleByMethodId("paylater")
                model?.let {

                    showPaymentBubble(
                        "PAY_LATER",
                        it.bubbleDetails.getMessagesForLanguage(userLanguage),
                        priceModel,
                        priceFormatter,
                        defaultPaymentOptionType
                    )
                }

            } else {
                // Status 1: PayLater still has to be activated
                if (pairLiveData == 1) {
                    val bubbleActionYes = { description: String, ctaText: String ->
                        trackBubbleClick(
                            "activate_paylater", priceModel.promoDetails?.applied ?: false,
                            description, ctaText
                        )
                    }
                    val bubbleActionNo = { description: String, ctaText: String ->

                        trackBubbleDisplayed(
                            PaymentMethodMapper.bubbleActionToPaymentMethod("activate_paylater"),
                            priceModel.promoDetails?.applied ?: false,
                            description, ctaText
                        )
                    }
                    view.setListeners(bubbleActionYes, bubbleActionNo)
                } else {
                    val model = response.findBubbleByMethodId("gopay")

                    model?.let { showGoPayBubble(defaultPaymentOptionType, it.bubbleDetails, priceModel, priceFormatter) }
                }
            }
        } else bubbleActionListener.onDone()
    }

    /**
     * Both the local checks and the rules check from PaymentWidgetUtils must pass. The rules check
     * always runs, even when the local checks fail, so its status code is still returned.
     */
    private fun getPayLaterAvailability(priceModel: PriceModel, defaultPaymentOptionType: String, serviceId: Int): Pair<Boolean, Int> {
        val isPayLaterSdkEligible = isPayLaterEligible(priceModel.gopayPrice != null, defaultPaymentOptionType, serviceId)

        val pairLiveData = PaymentWidgetUtils.checkPayLaterEligibility(
            PaymentWidgetUtils.getPriceAmount(priceModel), payLaterSdk, serviceId
        ).let { Pair(it.first, it.second) }

        val isPayLaterRulesEligible = pairLiveData.first

        val payLaterAvailable = isPayLaterSdkEligible && isPayLaterRulesEligible
        return Pair(payLaterAvailable, pairLiveData.second)
    }

    private fun isPayLaterEligible(
        hasGoPay: Boolean,
        defaultPaymentOptionType: String,
        serviceId: Int
    ) = try {
        hasGoPay && defaultPaymentOptionType != "PAY_LATER" &&
                payLaterSdk.isServiceAvailable(serviceId)
    } catch (e: PayLaterProfileNotFoundException) {
        false
    }

    private fun showGoPayBubble(
        defaultPaymentOptionType: String,
        bubbleDetails: BubbleDetails,
        priceModel: PriceModel,
        priceFormatter: PriceFormatter2
    ) {
        val goPayAvailable = getGoPayAvailability(priceModel, defaultPaymentOptionType).first

        // When GoPay cannot be offered, onDone ends the bubble flow with nothing shown.
        if (goPayAvailable)
            showPaymentBubble(
                "GOPAY_WALLET",
                bubbleDetails.getMessagesForLanguage(userLanguage),
                priceModel,
                priceFormatter,
                defaultPaymentOptionType
            )
        else
            bubbleActionListener.onDone()

    }

    private fun getGoPayAvailability(priceModel: PriceModel, defaultPaymentOptionType: String): Pair<Boolean, Int> {
        // GoPay is never suggested when it or PayLater is already the default option, or when the
        // price has no GoPay variant.
        val isGoPaySdkEligible =
            priceModel.gopayPrice != null && defaultPaymentOptionType != "PAY_LATER" && defaultPaymentOptionType != "GOPAY_WALLET"

        val pairLiveData = PaymentWidgetUtils.checkGoPayBalance(
            PaymentWidgetUtils.getPriceAmount(priceModel), goPaySdk
        ).let { Pair(it.first, it.second) }

        val isGoPayRulesEligible = pairLiveData.first
        val goPayAvailable = isGoPaySdkEligible && isGoPayRulesEligible
        return Pair(goPayAvailable, pairLiveData.second)
    }

    private fun showPaymentBubble(
        paymentMethod: String,
        descriptionMessages: BubbleDescriptions,
        priceModel: PriceModel,
        priceFormatter: PriceFormatter2,
        defaultPaymentOptionType: String
    ) {
        // Savings exist only when the price paid with this method is strictly below the alternate
        // price. Missing discount or cashback values count as 0.
        val hasSavings = PaymentWidgetUtils.getPriceAmount(priceModel) < PaymentWidgetUtils.getAlternatePriceAmount(priceModel)
        val discount = priceModel.gopayPrice?.discount?.toLong() ?: 0L
        val cashback = priceModel.gopayPrice?.cashback?.toLong() ?: 0L

        val bubbleDescription = createBubbleDescription(
            hasSavings, cashback, discount,
            descriptionMessages, priceFormatter, paymentMethod, defaultPaymentOptionType
        )

        // The first lambda takes no arguments and tracks the click using the description built
        // here. The second lambda receives the text the view actually displayed.
        view.bind(
            bubbleDescription, {
                trackBubbleClick(
                    PaymentMethodMapper.paymentMethodToBubbleAction(paymentMethod),
                    priceModel.promoDetails?.applied ?: false,
                    bubbleDescription.bubbleMessages.description,
                    bubbleDescription.bubbleMessages.ctaTitle
                )
            },
            { description: String, ctaText: String ->
                trackBubbleDisplayed(
                    paymentMethod,
                    priceModel.promoDetails?.applied ?: false,
                    description, ctaText
                )
            }
        )
    }

    /**
     * Actions other than the four below skip the listener calls and are only tracked. Each known
     * action calls onDone before its specific callback.
     */
    fun trackBubbleClick(
        bubbleAction: String, isPromoApplied: Boolean, description: String,
        ctaText: String
    ) {
        when (bubbleAction) {
            "select_gopay" -> {
                bubbleActionListener.onDone()
                bubbleActionListener.onPaymentError("GOPAY_WALLET")
            }
            "select_paylater" -> {
                bubbleActionListener.onDone()
                bubbleActionListener.onPaymentError("PAY_LATER")
            }
            "top_up_gopay" -> {
                bubbleActionListener.onDone()
                bubbleActionListener.onPaymentSelected()
            }
            "activate_paylater" -> {
                bubbleActionListener.onDone()
                bubbleActionListener.onPaymentCleared()
            }
        }
        val paymentMethod = PaymentMethodMapper.bubbleActionToPaymentMethod(bubbleAction)
        val bubbleClickedEvent = BubbleClickedEvent(paymentMethod, isPromoApplied, description, ctaText)

        // The event is serialised with Gson and re-parsed as a JSONObject for the tracker. A parse
        // failure is printed and swallowed, so tracking never interrupts the click handling above.
        try {
            val eventData = JSONObject(analyticsManager.gson.toJson(bubbleClickedEvent))
            analyticsManager.eventTracker.trackEvent("GP Bubble Clicked", eventData)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    fun trackBubbleDisplayed(
        paymentMethod: String, isPromoApplied: Boolean, description: String,
        ctaText: String
    ) {
        // The listener hears about the display before the analytics event is sent, so it is
        // notified even if serialisation fails.
        bubbleActionListener.onStatus(description, ctaText)
        val bubbleDisplayedEvent = BubbleDisplayedEvent(paymentMethod, isPromoApplied, description, ctaText)
        try {
            val data = JSONObject(analyticsManager.gson.toJson(bubbleDisplayedEvent))
            analyticsManager.eventTracker.trackEvent("GP Bubble Displayed", data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    companion object {

        /**
         * Any method name other than "PAY_LATER", including unknown ones, gets the GoPay label.
         */
        private fun getPaymentMethodLabelRes(paymentMethodName: String): Int =
            when (paymentMethodName) {
                "PAY_LATER" -> R.string.go_pay_widget_pay_later
                else -> R.string.go_pay_widget_go_pay
            }

        /**
         * The checks run in priority order and the first match wins. For example, with hasSavings,
         * discount 5000 and cashback 2000, the label is the formatted 7000 with the totalSaving
         * copy. With hasSavings and cashback 0, it is the formatted 5000 with the discount copy.
         * When GoPay is already the default, the generic copy is always used with a null label.
         */
        private fun createBubbleDescription(
            hasSavings: Boolean, cashback: Long,
            discount: Long, descriptionMessages: BubbleDescriptions,
            priceFormatter: PriceFormatter2,
            paymentMethod: String, defaultPaymentOptionType: String
        ): PaymentWidgetBubbleDescription {
            var label: String? = null

            if (defaultPaymentOptionType != "GOPAY_WALLET") {

                if (hasSavings && cashback > 0) {
                    label = priceFormatter.formatPrice(discount + cashback)
                    return buildBubbleDescription(descriptionMessages.totalSaving, paymentMethod, label)
                }

                if (hasSavings) {
                    label = priceFormatter.formatPrice(discount)
                    return buildBubbleDescription(descriptionMessages.discount, paymentMethod, label)
                }

                if (cashback > 0) {
                    label = priceFormatter.formatPrice(cashback)
                    return buildBubbleDescription(descriptionMessages.cashback, paymentMethod, label)
                }

            }
            return buildBubbleDescription(descriptionMessages.genericMessage, paymentMethod, label)
        }

        private fun buildBubbleDescription(
            descriptionMessages: BubbleDescriptionDetailsDataModel,
            paymentMethod: String, savedAmount: String?
        ): PaymentWidgetBubbleDescription {

            val paymentMethodNameId = getPaymentMethodLabelRes(paymentMethod)

            // Every "%s" is replaced, not just the first. When savedAmount is null, the text is
            // kept as is, so a placeholder in generic copy stays visible.
            val description: String? = if (descriptionMessages.description.contains("%s", false) && savedAmount != null) {
                descriptionMessages.description.replace(
                    "%s", savedAmount, true
                )
            } else {
                descriptionMessages.description
            }

            return PaymentWidgetBubbleDescription(
                BubbleDescriptionDetailsDataModel(description, descriptionMessages.ctaTitle)
                , paymentMethod,
                paymentMethodNameId, savedAmount
            )
        }
    }
}
