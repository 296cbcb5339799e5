/*
 * Runs a three-step card-saving flow against two services and reports each outcome to a view and
 * to analytics. fetchAccessToken gets a key and charge settings, merges them into
 * midtransGetTokenRequest, and then calls requestMidtransToken. A response with a redirect URL and
 * token id goes to view.showDialog, and registerCard later submits a token id. The three calls
 * share one error pattern: a flaky network arms a retry listener, and any other error is tracked
 * as a CardErrorEvent and then shown as a retry dialog or a toast. midtransGetTokenRequest must be
 * assigned before any step runs, because every callback reads its card number.
 */
package app.core

import afu.plume.RegexUtil
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BcaCardRegisterRequest
import com.obvaria.gopay.sdk.widget.analytics.CardErrorEvent
import com.obvaria.gopay.sdk.widget.analytics.SaveCardSuccessfulEvent
import com.obvaria.gopay.sdk.widget.network.midtrans.MidtransGetTokenResponse
import com.obvaria.gopay.sdk.widget.network.response.BcaAccessTokenResponse
import com.obvaria.gopay.sdk.widget.network.response.PaymentWidgetRegisterCardResponse
import rx.subscriptions.CompositeSubscription

class CardRegisterPresenter(
        private val goPayWidgetService: BcaCardService,
        private val goPayWidgetMidtransNetworkService: MidtransRepository,
        private val view: PaymentOptionsView,
        private val analyticsManager: PaymentContext) {

    /**
     * Holds the card fields from the start of the flow. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var midtransGetTokenRequest: MidtransGetTokenRequest

    private val subscriptions = CompositeSubscription()

    fun fetchAccessToken() {
        // Each request starts with view.clearItems, and each callback begins with view.showEmpty
        // whatever the outcome.
        view.clearItems()
        subscriptions.add(goPayWidgetService.getAccessToken("generic",
                object : ResponseCallback<BcaAccessTokenResponse> {
            override fun onSuccess(response: BcaAccessTokenResponse) {
                view.showEmpty()
                // The flow goes on only if the call succeeds and apiKey is non-null. A failed
                // response or a missing key ends in view.refresh with no analytics event.
                if (response.success && response.data?.apiKey != null) {
                    with(response.data) {
                        // Card number, expiry and CVV are copied from the previous request. The
                        // key, charge amount, currency and the require3dSecure and requirePreAuth
                        // flags come from the response.
                        midtransGetTokenRequest = MidtransGetTokenRequest(apiKey, initialChargeAmount,
                                midtransGetTokenRequest.cardNumber, midtransGetTokenRequest.cardExpMonth,
                                midtransGetTokenRequest.cardExpYear, midtransGetTokenRequest.cardCvv,
                                require3dSecure, requirePreAuth, initialChargeCurrency)
                    }

                    requestMidtransToken()
                } else {
                    view.refresh()
                }
            }

            override fun onError(error: GoPayError): Boolean {
                view.showEmpty()

                // On a flaky connection nothing is tracked, and the item listener is armed to
                // repeat fetchAccessToken.
                if (error.isDueToFlakyNetworkConnection()) {
                    view.setItemListener { fetchAccessToken() }
                } else {
                    analyticsManager.track(CardErrorEvent(
                            RegexUtil.cardBrandForCardNumber(midtransGetTokenRequest.cardNumber),
                            error.messageTitle,
                            error.message,
                            afu.org.checkerframework.checker.regex.RegexUtil.numericErrorCode(error),
                            0
                        ))

                    // A retry dialog appears only if the error allows a retry and the rate limit
                    // is not reached. A retryable error that hit the rate limit falls through to a
                    // plain toast.
                    if (error.retryOnError() && !error.isRateLimitReached()) {
                        view.showDialogWithListener(error.messageTitle, error.message, { fetchAccessToken() })
                    } else {
                        view.showToast(error.messageTitle, error.message)
                    }
                }
                return false
            }
        }))
    }

    fun requestMidtransToken() {
        view.clearItems()
        val responseCallback = object : ResponseCallback<MidtransGetTokenResponse> {
            override fun onSuccess(response: MidtransGetTokenResponse) {
                view.showEmpty()
                // Both redirectUrl and tokenId must be non-null to hand off to the view. Otherwise
                // the status fields decide what is shown.
                if (response.redirectUrl != null && response.tokenId != null) {
                    view.showDialog(response.redirectUrl, response.tokenId)
                } else {
                    // statusCode is compared as the string "400". That case is tracked with the
                    // invalid-card strings and code 400, and it ends in view.showLoader rather
                    // than a message.
                    if (response.statusCode == "400") {
                        analyticsManager.track(
                                CardErrorEvent(
                                        RegexUtil.cardBrandForCardNumber(midtransGetTokenRequest.cardNumber),
                                        view.getString(R.string.go_pay_widget_midtrans_invalid_card_title),
                                        view.getString(R.string.go_pay_widget_midtrans_invalid_card_message),
                                        400,
                                        0
                                    ))
                        view.showLoader()
                    } else if (response.validationMessages != null && !response.validationMessages.isEmpty()) {
                        // Only the first validation message is shown, with an empty title. An
                        // empty list falls through to statusMessage.
                        view.showToast("", response.validationMessages[0])
                    } else {
                        if (response.statusMessage != null) {
                            // The status message toast has a null title. With no message at all,
                            // the view is refreshed.
                            view.showToast(null, response.statusMessage)
                        } else {
                            view.refresh()
                        }
                    }
                }
            }

            override fun onError(error: GoPayError): Boolean {
                view.showEmpty()
                if (error.isDueToFlakyNetworkConnection()) {
                    // The network retry restarts at fetchAccessToken, so a new access token is
                    // fetched before the token request is sent again.
                    view.setItemListener { fetchAccessToken() }
                } else {
                    analyticsManager.track(CardErrorEvent(
                            RegexUtil.cardBrandForCardNumber(midtransGetTokenRequest.cardNumber),
                            error.messageTitle,
                            error.message,
                            afu.org.checkerframework.checker.regex.RegexUtil.numericErrorCode(error),
                            0
                        ))

                    if (error.retryOnError() && !error.isRateLimitReached()) {
                        view.showDialogWithListener(error.messageTitle, error.message, { requestMidtransToken() })
                    } else {
                        // A 400 here ends in showLoader, the same as a "400" status on success;
                        // an errorCode that does not parse as an Int shows the toast.
                        if (error.errorCode.toIntOrNull() == 400) {
                            view.showLoader()
                        } else {
                            view.showToast(error.messageTitle, error.message)
                        }
                    }
                }
                return false
            }
        }

        // Sends whatever midtransGetTokenRequest holds at call time, normally the copy built in
        // fetchAccessToken.
        subscriptions.add(goPayWidgetMidtransNetworkService.getToken(midtransGetTokenRequest, responseCallback))
    }

    fun registerCard(tokenId: String) {
        view.clearItems()
        // Only the fixed type "generic" and the token id are filled in; the other fields are null
        // or 0.
        subscriptions.add(goPayWidgetService.registerCard(
                BcaCardRegisterRequest("generic", tokenId, null, null, null, null, 0),
                object : ResponseCallback<PaymentWidgetRegisterCardResponse> {
                    override fun onSuccess(response: PaymentWidgetRegisterCardResponse) {
                        view.showEmpty()
                        view.hideLoader()

                        // The brand comes from midtransGetTokenRequest, so that field must still
                        // hold the card that was tokenised.
                        analyticsManager.track(
                                SaveCardSuccessfulEvent(
                                        RegexUtil.cardBrandForCardNumber(midtransGetTokenRequest.cardNumber), 0))
                    }

                    override fun onError(error: GoPayError): Boolean {
                        view.showEmpty()

                        if (error.isDueToFlakyNetworkConnection()) {
                            // Both retry paths capture tokenId, so a retry resends the same token
                            // instead of restarting the flow.
                            view.setItemListener { registerCard(tokenId) }
                        } else {
                            analyticsManager.track(CardErrorEvent(
                                    RegexUtil.cardBrandForCardNumber(midtransGetTokenRequest.cardNumber),
                                    error.messageTitle,
                                    error.message,
                                    afu.org.checkerframework.checker.regex.RegexUtil.numericErrorCode(error),
                                    0
                                ))

                            if (error.retryOnError() && !error.isRateLimitReached()) {
                                view.showDialogWithListener(error.messageTitle, error.message, { registerCard(tokenId) })
                            } else {
                                view.showToast(error.messageTitle, error.message)
                            }
                        }
                        return false
                    }
                }))
    }

}
