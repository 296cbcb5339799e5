/*
 * Drives a card top-up flow for a view. loadCards fills the card list, fetchTransactionFee prices
 * an amount for the selected card, requestOtp asks for a code for a chosen phone number, and
 * submitTopUp sends the payment. Every request after loading reads the card at selectedCardIndex,
 * so cards must be loaded and the index in range first. submitTopUp can answer with phone numbers
 * and a referenceId instead of a result; that referenceId then goes with requestOtp and the next
 * submitTopUp. All requests join one CompositeSubscription, and unhandled failures are posted to
 * the EventBus with a stage label.
 */
package app.core

import app.core.TransactionStatusPresenter.Companion.getFormattedCardNumberToDisplay
import com.obvaria.gopay.bca.network.BcaOtpRequest
import com.obvaria.gopay.bca.network.BcaPhoneNumber
import com.obvaria.gopay.bca.network.BcaPhoneNumbersResponse
import com.obvaria.gopay.bca.network.BcaTopUpCardRequest
import com.obvaria.gopay.bca.network.BcaTopUpCardResponse
import com.obvaria.gopay.bca.network.BcaTransactionFeeResponse
import com.obvaria.gopay.events.GPTopUpErrors
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BaseResponse
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsResponse
import com.obvaria.gopay.topup.success.GoPayTopUpSuccessModel
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.subscriptions.CompositeSubscription

class BcaTopUpPresenter(
        val view: GoPayTopUpView,
        private val goPayBcaService: BcaCardApi,
        val goPaySdk: ContactsStore,
        val goPayPreferences: KycUploadProgressStore,
        val eventBus: EventBus,
        private val goPayRemoteConfig: GoPayNavigation,
        private val goPayWidgetService: BcaCardService
) {


    /**
     * Set from a client-error response that carries phone numbers, and sent with OTP and top-up
     * requests. submitTopUp's success and error callbacks reset it to null.
     */
    var referenceId: String? = null
    /**
     * Passed to topUpCard with the OTP code; inside this class it is only ever reset to null, in
     * the success and error callbacks of submitTopUp.
     */
    var pendingReference: String? = null
    /**
     * Amount plus fee from the last successful fee lookup, or 0 if none succeeded. For example,
     * 100000 with a 2500 fee gives 102500, and the success model later reports 102500 minus
     * 100000, that is 2500, as the fee.
     */
    private var totalAmount: Long = 0

    /**
     * Index into cards for every request; a successful load resets it to 0.
     */
    var selectedCardIndex = 0
    var selectedPhoneNumber: BcaPhoneNumber? = null

    var cards: ArrayList<BcaCardDetails> = arrayListOf()
    var subscriptions = CompositeSubscription()
    /**
     * Handle on the notify-later timer, kept so each top-up callback can cancel it.
     */
    var subscription: Subscription? = null
    var phoneNumbers = arrayListOf<BcaPhoneNumber>()
    private val notifyLaterTimeout: Long

    init {
        // Read once at construction from remote config as a number of seconds, defaulting to 200.
        this.notifyLaterTimeout = goPayRemoteConfig.remoteConfigService.provider.getLong("pay_bca_notify_later_timeout",
                200)
    }


    fun loadCards() {
        view.showContent()
        // The response replaces the card list instead of adding to it.
        subscriptions.add(goPayWidgetService.getCardDetails(
        null,
        object : ErrorHandlingCallback<BcaCardDetailsResponse>(view) {

            override fun onSuccess(response: BcaCardDetailsResponse) {

                val data = response.data
                if (response.success && data != null) {

                    // Clearing first keeps a repeated load from duplicating cards, and the reset
                    // keeps the index inside the new list.
                    cards.clear()
                    selectedCardIndex = 0
                    // This local shadows the field, so the field is reached below through
                    // this@BcaTopUpPresenter.
                    val cards = (data.cards)
                    // A missing or empty card list dismisses the dialog instead of hiding the
                    // keyboard.
                    if (cards != null && cards.isNotEmpty()) {
                        for (card in cards) {
                            this@BcaTopUpPresenter.cards.add(card)
                        }
                        view.hideKeyboard()
                    } else
                        view.dismissDialog()
                } else {
                    // A response with success false or without data ends here.
                    view.showAccountLinked()
                }
            }

            override fun onError(error: GoPayError): Boolean {
                // The base ErrorHandlingCallback gets the first chance; the branches below run
                // only when it returns false.
                if (!super.onError(error)) {
                    when {
                        // A flaky connection offers a retry that reruns loadCards, and also calls
                        // showAccountLinked, as the retryable case does.
                        error.isDueToFlakyNetworkConnection() -> {
                            view.showResult { loadCards() }
                            view.showAccountLinked()
                        }
                        error.retryOnError() && !error.isRateLimitReached() -> {
                            view.showAccountLinked()
                        }
                        else -> view.showBlockingError(error.messageTitle, error.message, true)
                    }
                    postError(error, "Fetch Card")
                }
                return false
            }
        }))

    }

    fun fetchTransactionFee(amount: Long) {

        view.showConfirmDialog()
        // Needs a loaded card at selectedCardIndex; with an empty list the index lookup throws
        // before any request is made.
        subscriptions.add(goPayBcaService.getTransactionFee(amount, cards[selectedCardIndex].cardId, object : ErrorHandlingCallback<BcaTransactionFeeResponse>(view) {
            override fun onSuccess(response: BcaTransactionFeeResponse) {
                val data = response.data
                if (response.success && data != null) {
                    // Only a successful response with data updates totalAmount; otherwise the
                    // previous total stays.
                    totalAmount = data.amount + data.transactionFee
                    view.setAmountRange(data.amount, data.transactionFee)
                }
            }

            override fun onError(error: GoPayError): Boolean {
                // resetForm runs for every error, including errors the base callback consumes.
                view.resetForm()
                if (!super.onError(error)) {
                    when {
                        error.isDueToFlakyNetworkConnection() -> {
                            view.showResult { fetchTransactionFee(amount) }
                        }
                        error.retryOnError() && !error.isRateLimitReached() -> {
                            // Errors that may be retried and have not hit the rate limit show a
                            // failure carrying the requested amount.
                            view.showFailureWithAmount(error, amount)
                        }
                        else -> view.showBlockingError(error.messageTitle, error.message, true)
                    }
                    postError(error, "Top Up pre-processing")
                }
                return false
            }

        }))

    }

    fun submitTopUp(amount: Long, deviceId: String, otpCode: String) {
        // The amount is sent as its decimal string with the current referenceId, which stays null
        // unless an earlier phone-number response set it.
        val request = BcaTopUpCardRequest(deviceId, amount.toString(), cards[selectedCardIndex].cardId, referenceId)
        // Shows the fee-inclusive total from the last fee lookup, or 0 if none succeeded.
        view.setAmount(totalAmount)
        // The timer starts before the request, so it can finish the screen if no callback arrives
        // in time; every callback below cancels it.
        startTimeout()
        subscriptions.add(goPayBcaService.topUpCard(request, pendingReference, otpCode, object : BcaCardApi.TopUpServiceCallback<BcaTopUpCardResponse> {
            override fun onSuccess(response: BcaTopUpCardResponse) {
                // cancel the pending notify-later timer
                if (subscription != null && !subscription!!.isUnsubscribed) {
                    subscription!!.unsubscribe()
                }
                // Both references are cleared whether or not the response reports success.
                pendingReference = null
                referenceId = null

                if (response.success) {
                    val data = response.data
                    // The fee passed to the success screen is totalAmount minus amount.
                    val result = GoPayTopUpSuccessModel(
                            data?.referenceId,
                            cards[selectedCardIndex]?.getFormattedCardNumberToDisplay(),
                            amount,
                            totalAmount - amount)

                    view.showTopUpSuccess(result)
                } else {
                    // A response with success false shows the dialog and then the generic error.
                    view.showSuccessDialog()
                    view.handleGenericError()
                }

            }

            // Only when the response carries both data and a phone list does the list replace
            // phoneNumbers and its referenceId get stored for requestOtp and the next submitTopUp;
            // otherwise only the dialog changes.
            override fun onClientError(response: BcaPhoneNumbersResponse?) {
                // cancel the pending notify-later timer
                if (subscription != null && !subscription!!.isUnsubscribed) {
                    subscription!!.unsubscribe()
                }
                view.showSuccessDialog()
                val data = response?.data
                val numbers = data?.phoneNumbers

                if (numbers != null && data != null) {
                    phoneNumbers.clear()
                    referenceId = data.referenceId
                    phoneNumbers.addAll(numbers)
                    view.hideRetry()
                }
            }

            override fun onServerError(response: BcaPhoneNumbersResponse?) {
                // cancel the pending notify-later timer
                if (subscription != null && !subscription!!.isUnsubscribed) {
                    subscription!!.unsubscribe()
                }
                view.showSuccessDialog()
                val errors = response?.errorList
                // Only the first entry of errorList is shown; a missing or empty list falls back
                // to the generic error.
                if (errors != null && errors.isNotEmpty()) {
                    val error = errors[0]
                    view.showMessage(error.message)
                } else {
                    view.handleGenericError()
                }
            }

            // This callback type has no base error handler, so every error is handled here, and
            // both references are cleared before anything else.
            override fun onError(error: GoPayError): Boolean {
                referenceId = null
                pendingReference = null

                view.showSuccessDialog()
                if (subscription != null && !subscription!!.isUnsubscribed) {
                    subscription!!.unsubscribe()
                }

                // A non-numeric errorCode parses to 0, which matches no case below and ends in
                // showLabelValue.
                val statusCode = try {
                    Integer.parseInt(error.errorCode)
                } catch (e: NumberFormatException) {
                    0
                }
                postError(error, "Top Up post processing")
                // A flaky connection is checked before the status code, and its retry reuses the
                // same amount, device id and OTP code.
                if (error.isDueToFlakyNetworkConnection()) {
                    view.showResult { submitTopUp(amount, deviceId, otpCode) }
                } else {
                    // Each listed status code maps to its own view call; for example, 429 shows
                    // the error's title and message as is, and 465 shows them as a timeout.
                    when (statusCode) {
                        401 -> {
                            view.onCancel()
                        }
                        461 -> {
                            view.showCardUnavailable()
                        }
                        429 -> {
                            view.showTitleAndMessage(error.messageTitle, error.message)
                        }
                        465 -> {
                            view.showTimeoutMessage(error.messageTitle, error.message)
                        }
                        492 -> {
                            view.showBcaError(error)
                        }
                        493 -> {
                            view.showNetworkError(error)
                        }
                        496 -> {
                            view.showLoadError(error)
                        }
                        497 -> {
                            view.showError(error)
                        }
                        504 -> {
                            view.showFailure(error)
                        }
                        400 -> {
                            view.showUnknownError(error)
                        }
                        422 -> {
                            view.showServerError(error)
                        }
                        else -> view.showLabelValue(error.messageTitle, error.message)
                    }
                }
                return false
            }

        }))
    }

    fun requestOtp(bcaPhoneNumber: BcaPhoneNumber) {
        view.showEmptyState()
        // Built from the selected card, the chosen phone's id, the referenceId stored by
        // submitTopUp, and the amount read from the view at call time.
        subscriptions.add(goPayBcaService.requestOtp(BcaOtpRequest(cards[selectedCardIndex]?.cardId, bcaPhoneNumber.phoneId, referenceId, view.getAmount()), object : ErrorHandlingCallback<BaseResponse>(view) {
            override fun onSuccess(response: BaseResponse) {
                view.disableSubmit()
                view.clearInput()
            }

            override fun onError(error: GoPayError): Boolean {
                // disableSubmit runs for every error, before the base callback is asked.
                view.disableSubmit()
                if (!super.onError(error)) {
                    // Errors here are posted under the same stage label that submitTopUp uses.
                    postError(error, "Top Up post processing")
                    when {
                        error.isDueToFlakyNetworkConnection() -> {
                            view.showResult { requestOtp(bcaPhoneNumber) }
                        }
                        error.retryOnError() && !error.isRateLimitReached() -> {
                            view.showPhoneError(error, bcaPhoneNumber)
                        }
                        else -> {
                            // A non-numeric error code becomes 0 and is treated like any other
                            // code that is not 495.
                            val statusCode = try {
                                Integer.parseInt(error.errorCode)
                            } catch (e: NumberFormatException) {
                                0
                            }
                            // Code 495 or a reached rate limit gets a dialog error; any other code
                            // blocks the screen.
                            if (statusCode == 495 || error.isRateLimitReached()) {
                                view.showDialogError(error)
                            } else {
                                view.showBlockingError(error.messageTitle, error.message, true)
                            }
                        }
                    }
                }
                return false
            }

        }))
    }

    /**
     * Wraps the error's title, message and code, plus the caller's stage label, in one
     * GPTopUpErrors event on the shared EventBus.
     */
    fun postError(error: GoPayError, errorStage: String) {
        eventBus.post(GPTopUpErrors(error.messageTitle, error.message, error.errorCode,
                errorStage))

    }

    // unless the timeout is left at its default of 200, finish the screen once it elapses
    private fun startTimeout() {
        if (notifyLaterTimeout != 200L) {
            // The timer emits once after notifyLaterTimeout seconds on the main thread, and
            // subscribe() is what starts it. The map step unsubscribes and finishes the screen.
            // The handle is stored in subscription, where the top-up callbacks cancel it.
            subscription = Observable.timer(notifyLaterTimeout, TimeUnit.SECONDS).observeOn(mainThread()).subscribeOn(mainThread()).map {
                subscription?.unsubscribe()
                view.finishScreen()
            }.subscribe()
        }
    }

}
