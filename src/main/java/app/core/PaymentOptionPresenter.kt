package app.core

import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel

// Moved out of ConversationsNotificationHelper.kt, where it stood as a nested class that nothing there uses.
/**
 * Every option starts out as NOT_SET, a copy of cash with a different type. That sentinel
 * means no payment method has been chosen.
 */
class PaymentOptionPresenter(@JvmField var view: common.PaymentMethodView, private var remoteConfig: RemoteConfigService) {
    @JvmField var cashOption: PaymentOption = PaymentOption("CASH", "", "CASH")
    @JvmField var notSetOption: PaymentOption = cashOption.copy(type = "NOT_SET")
    @JvmField var userDefaultOption: PaymentOption = notSetOption
    @JvmField var selectedOption: PaymentOption = notSetOption

    fun selectPaymentOption(
        priceModel: PriceModel,
        usersDefaultMethod: String,
        goPaySdk: ContactsStore,
        payLaterSdk: PayLaterHomeTilePresenter,
        serviceType: Int,
        lastUsedCardId: String?
    ): PaymentOption {
        // Only cash can be offered when there is neither a GoPay price nor a GoPay promo
        val isOnlyCashPaymentPriceAvailable =
            priceModel.gopayPrice == null && priceModel.promoDetails?.gopayPrice == null
        // Cash is forced when no GoPay price exists. A stored default is kept only if its type
        // matches userDefaultOption, and a card must also be the last card used.
        selectedOption = if (isOnlyCashPaymentPriceAvailable) {
            cashOption
        } else if (usersDefaultMethod != "NOT_SET") {
            if (usersDefaultMethod == "CASH") {
                cashOption
            } else if (usersDefaultMethod == userDefaultOption.type) {
                if (userDefaultOption.type != "CARD") {
                    userDefaultOption
                } else if (userDefaultOption.id == lastUsedCardId) {
                    userDefaultOption
                } else {
                    notSetOption
                }
            } else {
                notSetOption
            }
        } else {
            notSetOption
        }

        // If the remote flag is on and the user has no default, fall back to cash, but only
        // when a cash price exists.
        if (selectedOption == notSetOption && usersDefaultMethod == "NOT_SET"
            && remoteConfig.firebaseConfig.provider.getBoolean("feature_pay_pw_default_cash", false)) {
            if (priceModel.cashPrice != null) {
                selectedOption = cashOption
            }
        }

        // A chosen option is dropped back to NOT_SET if its price is missing or the option
        // cannot cover the total.
        if (selectedOption != notSetOption) {
            val isPriceAvailable = if (selectedOption == cashOption) {
                priceModel.cashPrice != null
            } else {
                priceModel.gopayPrice != null
            }
            if (isPriceAvailable) {
                val option = selectedOption
                // The total comes from the GoPay price for options that use it, and from the
                // regular price for all others.
                val totalAmount = if (PaymentWidgetUtils.isGoPayMethod(option)) {
                    PaymentWidgetUtils.getPriceAmount(priceModel)
                } else {
                    PaymentWidgetUtils.getAlternatePriceAmount(priceModel)
                }
                // first: whether the option can be applied to the total amount
                val canBeApplied = when (option.type) {
                    "PAYLAH" -> Pair(true, -1)
                    "PAY_LATER" -> PaymentWidgetUtils.checkPayLaterEligibility(totalAmount, payLaterSdk, serviceType)
                    "CARD" -> {
                        val metadata = option.metadata
                        // A card counts as applicable unless its metadata marks it expired. A
                        // card with no metadata is accepted.
                        if (metadata != null && metadata.is_expired) Pair(false, 0) else Pair(true, -1)
                    }
                    "CASH" -> Pair(true, -1)
                    "GOPAY_WALLET" -> PaymentWidgetUtils.checkGoPayBalance(totalAmount, goPaySdk)
                    else -> Pair(false, -1)
                }
                if (!canBeApplied.first) {
                    selectedOption = notSetOption
                }
            } else {
                selectedOption = notSetOption
            }
        }
        return selectedOption
    }

    fun showPaymentOption(paymentOption: PaymentOption, appType: String) {
        val paymentView = view
        if (notSetOption == paymentOption) {
            paymentView.showLoading()
        } else {
            paymentView.showErrorRes(
                PaymentWidgetUtils.getSelectedIconResourceForType(paymentOption.type, paymentOption.metadata?.credential_number, appType)
            )
            paymentView.showPaymentOption(paymentOption, appType)
        }
    }

    fun updateCheaperOptions(priceModel: PriceModel, cheaperOptionsCount: Int) {
        val totalAmount = PaymentWidgetUtils.getAlternatePriceAmount(priceModel)
        // Savings are the regular total minus the GoPay total, for example 20000 - 18000 =
        // 2000. Zero or less hides the hint.
        val savings = totalAmount - PaymentWidgetUtils.getPriceAmount(priceModel)
        // The cheaper hint shows only for a real selection that does not already use GoPay
        // pricing, when a GoPay price exists.
        if (cheaperOptionsCount > 0 && !PaymentWidgetUtils.isGoPayMethod(selectedOption)
            && selectedOption != notSetOption && priceModel.gopayPrice != null) {
            if (!PaymentWidgetUtils.isPriceEnabled(priceModel) && savings > 0L) {
                val resources = view.context.resources
                // Counts above one use the formatted plural string, and exactly one uses a
                // fixed text.
                if (cheaperOptionsCount > 1) {
                    val text = resources.getString(R.string.go_pay_widget_x_cheaper_options, cheaperOptionsCount.toString())
                    view.showMessage(text)
                    return
                }
                view.showMessage("1 CHEAPER OPTION")
                return
            }
        }
        view.onRetry()
    }
}
