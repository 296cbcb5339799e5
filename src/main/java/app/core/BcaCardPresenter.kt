/*
 * Drives the BCA card screens: it fetches SDK credentials, registers a card and updates its daily
 * top-up limit, each through a service callback that reports back to the view. Each error handler
 * first defers to ErrorHandlingCallback, then chooses a no-connection retry prompt, a
 * retryable-error view call or a blocking error. userDetails stays null until a token fetch
 * succeeds.
 */
package app.core

import com.obvaria.gopay.bca.model.BcaUserDetails
import com.obvaria.gopay.bca.network.BcaUpdateDailyTopUpLimitRequest
import com.obvaria.gopay.events.GPTopUpErrors
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BaseResponse
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obvaria.gopay.sdk.network.response.BcaCardRegisterRequest
import com.obvaria.gopay.sdk.widget.network.response.BcaAccessTokenResponse
import com.obvaria.gopay.sdk.widget.network.response.PaymentWidgetRegisterCardResponse
import rx.subscriptions.CompositeSubscription
import org.greenrobot.eventbus.EventBus

internal class BcaCardPresenter(
    val view: BcaCardRegisterView,
    val cardDetails: BcaCardDetails?,
    private val goPayBcaService: BcaCardApi,
    private val goPayPreferences: KycUploadProgressStore,
    private val eventBus: EventBus,
    private val goPayWidgetService: BcaCardService
) {

    val paymentSource = "bca"
    /**
     * Collects the subscription of every request started here, so they can be unsubscribed
     * together.
     */
    var disposables = CompositeSubscription()
    private var savedCardDetails: BcaCardDetails? = null
    var userDetails: BcaUserDetails? = null

    init {
        if (cardDetails != null) savedCardDetails = cardDetails
    }

    /** The BCA card form always runs against the production environment the caller names. */
    fun getBcaEnvironment(productionEnvironment: String): String = productionEnvironment

    /**
     * Clears the form, then asks for a "bca" access token; the no-connection retry calls this
     * method again, which clears the form on each attempt.
     */
    fun fetchAccessToken() {
        view.clearForm()
        disposables.add(goPayWidgetService.getAccessToken("bca", AccessTokenCallback(view)))
    }

    private inner class AccessTokenCallback(view: PaymentCallback) : ErrorHandlingCallback<BcaAccessTokenResponse>(view) {

        override fun onSuccess(response: BcaAccessTokenResponse) {
            view.showEmptyState()

            // Both the success flag and a non-null payload are required; if either is missing, the
            // generic error is shown and userDetails keeps its earlier value.
            if (response.success && response.data != null) {
                response.data?.apply {
                    userDetails = BcaUserDetails(
                        apiKey, apiSeed, merchantId, customerIdMerchant, accessToken
                    )
                }

                // The constructor's cardDetails decides the next step: null leads to
                // showRegisterSuccess, and any card only hides the progress.
                if (cardDetails == null) view.showRegisterSuccess()
                else view.hideProgress()

            } else {
                view.handleGenericError()
            }
        }

        override fun onError(error: GoPayError): Boolean {
            view.showEmptyState()
            // Every branch returns false; when the base handler has already dealt with the error
            // (returned true), no further view call is made.
            return if (super.onError(error)) false
            else if (error.isDueToFlakyNetworkConnection()) {
                view.showNoInternetConnection { fetchAccessToken() }
                false
            } else if (error.retryOnError() && !error.isRateLimitReached()) {
                view.showFailedToFetchSdkCredentials(error)
                false
            } else {
                view.showBlockingError(error.getMessageTitle(), error.message, true)
                false
            }
        }
    }

    fun registerCard(cardRegisterRequest: BcaCardRegisterRequest) {
        view.showProgress()
        disposables.add(goPayWidgetService.registerCard(cardRegisterRequest, object : ErrorHandlingCallback<PaymentWidgetRegisterCardResponse>(view) {
            override fun onSuccess(response: PaymentWidgetRegisterCardResponse) {
                // retry is called first on both paths, before the view call that depends on the
                // outcome.
                view.retry()
                view.goBack()
            }

            override fun onError(error: GoPayError): Boolean {
                view.retry()
                return if (super.onError(error)) false
                else {
                    if (error.isDueToFlakyNetworkConnection()) view.showNoInternetConnection { registerCard(cardRegisterRequest) }
                    else if (error.retryOnError() && !error.isRateLimitReached())
                        view.onFailedToSendCardRegistrationDetailsToServer(cardRegisterRequest, error)
                    else view.showBlockingError(error.getMessageTitle(), error.message, true)
                    // Posted for each error the base handler did not take, whichever view branch
                    // ran, and tagged "Card Registration" with the error's title, message and
                    // code.
                    eventBus.post(GPTopUpErrors(error.getMessageTitle(), error.message, error.getErrorCode(), "Card Registration"))
                    false
                }
            }
        }))
    }

    fun updateDailyTopUpLimit(cardId: String?, limit: String?) {
        view.showCardForm()
        // Integer.parseInt throws for a null or non-numeric limit before any request is made;
        // "500000" becomes 500000, which is sent and later passed to showStep.
        val amount = Integer.parseInt(limit)
        val updateDailyTopUpLimit = BcaUpdateDailyTopUpLimitRequest(amount)
        // A null cardId is sent as an empty string, so the call still goes ahead.
        disposables.add(goPayBcaService.updateDailyTopUpLimit(cardId ?: "", updateDailyTopUpLimit, object :
            ErrorHandlingCallback<BaseResponse>(view) {
            override fun onSuccess(response: BaseResponse) {
                view.retry()
                view.showStep(amount)
            }

            override fun onError(error: GoPayError): Boolean {
                view.retry()
                return if (super.onError(error)) false
                else {
                    if (error.isDueToFlakyNetworkConnection()) view.showNoInternetConnection { updateDailyTopUpLimit(cardId, limit) }
                    else if (error.retryOnError() && !error.isRateLimitReached()) view.onFailedToUpdateCardDetails(cardId, limit, error)
                    else view.showBlockingError(error.getMessageTitle(), error.message, true)
                    false
                }
            }

        }))
    }


}
