/*
 * Drives the detail screen for one selected payment option (cardDetails) alongside the user's
 * other options. Each network action clears input, sends a request through the repository's
 * network service and keeps the subscription in disposables. On success, its callback updates the
 * view and calls applyDefault, which rewrites the isDefault flags of cardDetails and, through
 * updateDefaultFlags, of every matching-model option in otherCards. Failures go through the static
 * handleError, which the card callbacks also share.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.app.initgps.R
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BaseResponse
import com.obvaria.gopay.sdk.widget.analytics.PaymentErrorEvent
import com.obvaria.gopay.sdk.widget.paymentMethods.model.CardTypeModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayWalletModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLaterModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import rx.subscriptions.CompositeSubscription

class PaymentMethodsPresenter2(
    val view: CardWidgetView,
    val cardDetails: PaymentModelType,
    var otherCards: List<PaymentModelType>,
    val paymentMethodsRepository: PaymentMethodRepository,
    val analyticsManager: PaymentContext,
    val appType: String,
    val coreAuth: CoreAuthService,
    val enableDefault: Boolean,
    val goPaySdk: ContactsStore,
    val payLaterSdk: PayLaterHomeTilePresenter,
    val priceFormatter: CurrencyFormatterImpl
) {

    /**
     * Collects the subscriptions returned by the network calls so they can be unsubscribed as a
     * group.
     */
    val disposables = CompositeSubscription()

    /**
     * True only when the stored default for appType is not "CASH" and cardDetails counts as a
     * default method. The failure paths pass this value to view.setLoading.
     */
    fun isDefaultSelectable(): Boolean {
        return paymentMethodsRepository.goPayPreferences.getDefaultPaymentOption(appType) != "CASH" &&
            PaymentWidgetUtils.isDefaultPaymentMethod(cardDetails)
    }

    fun setDefaultMethod(paymentModelType: PaymentModelType) {
        view.clearInput()
        // A null payment method id is sent as an empty string.
        disposables.add(paymentMethodsRepository.networkService.setDefaultPaymentOption2(paymentModelType.type, PaymentWidgetUtils.getPaymentMethodId(paymentModelType) ?: "", object : ResponseCallback<BaseResponse> {
            override fun onSuccess(o: BaseResponse?) {
                (o as BaseResponse).let {
                    if (it.success) {
                        view.showCardList()
                        // Evaluated before applyDefault changes any isDefault flags below.
                        if (PaymentWidgetUtils.isDefaultPaymentMethod(cardDetails)) {
                            view.hideDialog()
                        }
                        view.finish()
                        applyDefault(this@PaymentMethodsPresenter2, paymentModelType)
                        // Once the in-memory flags are updated, the new default's type is saved
                        // for appType. The option id is saved as well only when the type is
                        // "CARD".
                        paymentMethodsRepository.goPayPreferences.setDefaultPaymentOption(appType, paymentModelType.type)
                        if ("CARD" == paymentModelType.type) {
                            paymentMethodsRepository.goPayPreferences.setDefaultPaymentOptionId(appType, PaymentWidgetUtils.getPaymentMethodId(paymentModelType))
                        }
                    } else {
                        handleError(this@PaymentMethodsPresenter2, null)
                        // A null error makes handleError refresh the view; the loading state is
                        // then reset from isDefaultSelectable.
                        view.setLoading(isDefaultSelectable())
                    }
                }
            }

            override fun onError(error: GoPayError): Boolean {
                handleError(this@PaymentMethodsPresenter2, error)
                return true
            }
        }))
    }

    fun removeCard(paymentModelType: PaymentModelType) {
        view.clearInput()
        // Sends the option's payment method id to makeCardDefault. On success the view closes and
        // the flags are recomputed as in setDefaultMethod, but no preference is saved.
        disposables.add(paymentMethodsRepository.networkService.makeCardDefault(PaymentWidgetUtils.getPaymentMethodId(paymentModelType), object : ResponseCallback<BaseResponse> {
            override fun onSuccess(o: BaseResponse?) {
                (o as BaseResponse).let {
                    if (it.success) {
                        view.showCardList()
                        view.finish()
                        applyDefault(this@PaymentMethodsPresenter2, paymentModelType)
                    } else {
                        handleError(this@PaymentMethodsPresenter2, null)
                        view.setLoading(isDefaultSelectable())
                    }
                }
            }

            override fun onError(error: GoPayError): Boolean {
                // Unlike the success-false branch above, the loading state is reset before
                // handleError runs.
                view.setLoading(isDefaultSelectable())
                handleError(this@PaymentMethodsPresenter2, error)
                return true
            }
        }))
    }

    companion object {
        /**
         * Always returns the view to the card list first. With a null error it refreshes the view.
         * A flaky-network error is tracked with the app's own no-network strings and shows
         * progress; any other error is tracked with the server's title, message and numeric code
         * and shown in a dialog. Every event uses the "Settings" label.
         */
        @JvmStatic
        fun handleError(paymentCardMethods: PaymentMethodsPresenter2, e: GoPayError?) {
            paymentCardMethods.view.showCardList()
            e?.let { error ->
                if (error.isDueToFlakyNetworkConnection) {
                    paymentCardMethods.analyticsManager.trackPaymentError(PaymentErrorEvent("Settings", paymentCardMethods.view.getCardLabel(R.string.common_dialog_no_network_title), paymentCardMethods.view.getCardLabel(R.string.common_dialog_no_network_description)))
                    paymentCardMethods.view.showProgress()
                } else {
                    paymentCardMethods.analyticsManager.trackPaymentError(PaymentErrorEvent("Settings", error.messageTitle, error.message, RegexUtil.numericErrorCode(error)))
                    paymentCardMethods.view.showDialog(error.messageTitle, error.message)
                }
            } ?: paymentCardMethods.view.refresh()
        }

        /**
         * When cardDetails is a card, it becomes default only if its paymentOption id equals the
         * chosen option's, and never when the chosen option is not a card. For the other three
         * model types, the flag is true when the types are equal. If cardDetails is none of these
         * four types, nothing changes, including otherCards.
         */
        @JvmStatic
        fun applyDefault(paymentCardMethods: PaymentMethodsPresenter2, paymentModelType: PaymentModelType) {
            val paymentCardMethodsPresenter = paymentCardMethods.cardDetails
            if (paymentCardMethodsPresenter is CardTypeModel) {
                if (paymentModelType is CardTypeModel) {
                    paymentCardMethodsPresenter.paymentOption.isDefault = paymentCardMethodsPresenter.paymentOption.id == paymentModelType.paymentOption.id
                    paymentCardMethods.updateDefaultFlags(paymentModelType)
                } else {
                    paymentCardMethodsPresenter.paymentOption.isDefault = false
                    paymentCardMethods.updateDefaultFlags(paymentModelType)
                }
            } else if (paymentCardMethodsPresenter is PayLaterModel) {
                paymentCardMethodsPresenter.paymentOption.isDefault = paymentModelType.type == paymentCardMethodsPresenter.type
                paymentCardMethods.updateDefaultFlags(paymentModelType)
            } else if (paymentCardMethodsPresenter is GoPayWalletModel) {
                paymentCardMethodsPresenter.paymentOption.isDefault = paymentModelType.type == paymentCardMethodsPresenter.type
                paymentCardMethods.updateDefaultFlags(paymentModelType)
            } else if (paymentCardMethodsPresenter is PayLahModel) {
                paymentCardMethodsPresenter.paymentOption.isDefault = paymentModelType.type == paymentCardMethodsPresenter.type
                paymentCardMethods.updateDefaultFlags(paymentModelType)
            }
        }
    }

    /**
     * Cards compare payment method ids; the other three models compare types. For example,
     * choosing card A marks a listed card A true and a card B false, while a listed non-card turns
     * true only if its type equals the chosen one's. Options of any other model keep their flag.
     */
    private fun updateDefaultFlags(paymentModelType: PaymentModelType) {
        otherCards.forEach {
            if (it is CardTypeModel) {
                it.paymentOption.isDefault = PaymentWidgetUtils.getPaymentMethodId(paymentModelType) == PaymentWidgetUtils.getPaymentMethodId(it)
            } else if (it is PayLaterModel) {
                it.paymentOption.isDefault = paymentModelType.type == it.type
            } else if (it is GoPayWalletModel) {
                it.paymentOption.isDefault = paymentModelType.type == it.type
            } else if (it is PayLahModel) {
                it.paymentOption.isDefault = paymentModelType.type == it.type
            }
        }
    }
}
