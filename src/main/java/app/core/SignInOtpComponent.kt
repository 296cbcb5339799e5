package app.core

import rx.Observable

import android.app.Activity
import android.view.View
import com.obvaria.app.api.NetworkError
import com.obvaria.app.api.signin.LoginRetryResponse
import com.obvaria.app.api.signin.LoginRetryResponseData
import com.obvaria.app.api.signin.SignInNetworkError
import com.obvaria.app.api.signin.SignInResponse
import com.obvaria.app.api.signin.SignInResponseData
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener

/**
 * Presenter for the sign-in OTP screen. startTimer sets up the screen and captures the OTP token
 * from auth state. onOtpReceived sends that token with the typed code to sign in, and stopTimer
 * asks for a resend and keeps the token the server returns. Failures end in dialogs or inline OTP
 * messages.
 */
open class SignInOtpComponent(
    resendFlag: Boolean,
    private val callEnabled: Boolean,
    retryFlag: Boolean
) : OtpPresenter(true, callEnabled, true) {

    /**
     * Passes true for both other flags, though the class replaces those two with its own fixed
     * fields anyway.
     */
    constructor(callEnabled: Boolean) : this(true, callEnabled, true)

    // The first and last flags are always on, whatever the caller passes
    private val resendFlag: Boolean = true
    private val retryFlag: Boolean = true
    
    /**
     * Set in startTimer and replaced by each retry response that carries data. While it is null,
     * onOtpReceived and stopTimer return without sending any request, so startTimer has to run
     * first.
     */
    private var otpToken: String? = null
    
    /**
     * Equality looks only at the three feature flags, and only callEnabled can vary among them, so
     * two instances holding different otpToken values still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignInOtpComponent

        if (isResendEnabled != other.isResendEnabled) return false
        if (isTimerEnabled != other.isTimerEnabled) return false
        if (isSkipEnabled != other.isSkipEnabled) return false

        return true
    }

    /**
     * Combines the same three flags as equals with the usual 31 multiplier, so equal instances get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = isResendEnabled.hashCode()
        result = 31 * result + isTimerEnabled.hashCode()
        result = 31 * result + isSkipEnabled.hashCode()
        return result
    }

    override val isResendEnabled: Boolean get() = resendFlag
    /**
     * The only flag that follows the constructor, through callEnabled.
     */
    override val isTimerEnabled: Boolean get() = callEnabled
    override val isSkipEnabled: Boolean get() = retryFlag

    /**
     * Prepares the OTP screen with progress, title and message texts, the SMS resend option and a
     * 30000 ms (30 second) countdown, then copies the current sign-in OTP token from auth state.
     */
    final override fun startTimer() {
        view.showProgress()
        view.setOtpMessage(R.string.fb_link_back_button)
        view.setOtpTitle(R.string.fb_link_title)
        view.showResendLayout()
        view.setResendMethodSms()
        view.startCountdown(30000L)
        otpToken = authData.state.signInOtpToken
    }

    final override fun getPhoneNumber(): String {
        val state = authData.state
        // Joins country code and phone with no separator, so "+62" and "8123" give "+628123".
        return "${state.countryCode}${state.phone}"
    }

    final override fun hideView() {}

    /**
     * Hides the keyboard, opens the help screen and posts a login event. The cast requires the
     * view's context to be an Activity.
     */
    final override fun onStop(
        authData: AuthData,
        actionCreator: AuthActionDispatcher
    ) {
        (view.getContext() as Activity).hideKeyboard()
        val intent = HelpIntents.Companion.createHelpIntent(view.getContext(), "Login:GO-LOGIN", false, "Login")
        view.getContext().startActivity(intent)
        eventQueue.post(LoginEvent2("Login"))
    }

    final override fun onOtpReceived(otpCode: String) {
        view.showProgress()
        // With no token yet, the method returns after showing progress and sends no request.
        val otpToken = otpToken ?: return
        val loginType = OTP_METHOD
        val token = authData.state.signInOtpToken
        val config = coreAuth.preferences.coreAuthConfig
        // Signs in using the OTP login type, the captured token, the typed code, and the client
        // credentials and scopes from the stored config.
        val loginRequest = coreAuth.signIn(
            config.clientId,
            config.clientSecret,
            loginType, 
            otpToken, 
            otpCode, 
            config.scopes
        )
        // The subscription goes into pendingEvents. Success hands the response data to
        // onSignInSuccess, and any error goes to handleSignInError.
        pendingEvents.add(
            loginRequest.subscribe(
                createSubscriber(
                    success = { signInResponse: SignInResponse -> onSignInSuccess(signInResponse.data) },
                    error = { throwable -> handleSignInError(throwable) }
                )
            )
        )
    }

    final override fun stopTimer() {
        val otpToken = otpToken ?: return
        val state = authData.state
        // A null or empty Facebook request token labels the event "OTP SignIn", and any other
        // value gives "FB Connect SignIn".
        val signInType = if (state.facebookRequestToken.isNullOrEmpty()) {
            "OTP SignIn"
        } else {
            "FB Connect SignIn"
        }
        state.let {
            // The resend event is posted before the retry request and carries the current
            // otpMethod value.
            eventQueue.post(
                ResendSmsEvent(
                    it.email, it.name, it.phone, signInType, it.countryCode, otpMethod
                )
            )
            // Retries with the current token, and errors are wrapped in NetworkError before
            // handleRetryError sees them.
            pendingEvents.add(
                coreAuth.retryLogin(otpToken).subscribe(
                    createSubscriber(
                        success = { response: LoginRetryResponse -> handleRetryResponse(response.data) },
                        error = { throwable -> handleRetryError(NetworkError(throwable)) }
                    )
                )
            )
        }
    }

    /**
     * Null data is ignored. Otherwise the new token is stored for the next sign-in or retry, and
     * the UI follows the next state. Both call and retries_exhausted switch to call-me and restart
     * the countdown one second longer than the server timer, so 30 s gives 31000 ms. The none
     * state hides the resend layout, and any other state changes nothing more.
     */
    private fun handleRetryResponse(data: LoginRetryResponseData?) {
        data?.let {
            otpToken = it.otpToken
            when (it.nextState.state) {
                CALL_METHOD -> {
                    otpMethod = "Phone Call"
                    view.setResendMethodCallMe()
                    view.startCountdown((it.nextState.timerInSeconds + 1) * 1000L)
                }
                RETRIES_EXHAUSTED -> {
                    otpMethod = "Phone Call"
                    view.setResendMethodCallMe()
                    view.startCountdown((it.nextState.timerInSeconds + 1) * 1000L)
                }
                NONE_METHOD -> view.hideResendLayout()
            }
        }
    }

    private fun handleRetryError(networkError: NetworkError) {
        // Error codes 1 and 3 show the no-internet dialog and stop here. The
        // "otp:svc:retries_exhausted" error shows the rate-limit dialog, and every other error
        // shows the generic server error.
        if (networkError.assertError(1L) || networkError.assertError(3L)) {
            showNoInternetError()
            return
        }
        if (networkError.hasError("otp:svc:retries_exhausted")) {
            AsphaltThemeManager.getIllustrationDrawableId(
                view.getContext(),
                Illustration.COMMON_SPOT_HERO_OTP_RATE_LIMIT
            ) { drawable ->
                val title = view.getContext().getString(R.string.ic_otp_rate_limited_header)
                val message = view.getContext().getString(R.string.ic_otp_rate_limited_message)
                val buttonText = view.getContext().getString(R.string.ic_otp_rate_limited_button)
                val dialogComponent = AuthDialogComponent(
                    title, message, buttonText, drawable,
                    View.OnClickListener {
                        // The dialog button dispatches a mode change carrying authData and this
                        // class.
                        actionCreator.dispatch(Action6.ChangeMode(authData, SignInOtpComponent::class.java))
                    }
                )
                callback.navigate(dialogComponent)
            }
        } else {
            showServerError()
        }
    }

    /**
     * Logs and wraps the error, hides loading, then takes the first matching case in order: no
     * internet (codes 1 or 3), expired code, rate limit, invalid code, and otherwise a server
     * error. Every path ends by posting the error event.
     */
    private fun handleSignInError(throwable: Throwable) {
        Logger.error(throwable)
        val networkError = SignInNetworkError(throwable)
        view.hideLoading()
        when {
            networkError.assertError(1L) || networkError.assertError(3L) -> showNoInternetError()
            networkError.isOtpCodeExpired() -> view.showOtpError(networkError.getErrorMessageFromResponse()?.message)
            networkError.isRateLimited() -> {
                // Rate limiting also hides the resend layout, so this screen offers no further
                // resend.
                view.showNetworkErrorAlert(networkError)
                view.hideResendLayout()
            }
            networkError.isLoginOtpInvalid() -> view.showOtpError(networkError.getErrorMessageFromResponse()?.message)
            else -> showServerError()
        }
        sendNetworkErrorEvent(networkError)
    }

    private fun showServerError() {
        // The illustration arrives through a callback, and the dialog is shown only once the
        // drawable is ready. Its button just dismisses the dialog.
        AsphaltThemeManager.getIllustrationDrawableId(
            view.getContext(),
            Illustration.COMMON_SPOT_HERO_SERVER_ERROR
        ) { drawable ->
            val title = view.getContext().getString(R.string.ic_generic_error_header)
            val message = view.getContext().getString(R.string.ic_generic_error_subheader)
            val buttonText = view.getContext().getString(R.string.ic_generic_error_ok)
            callback.navigate(
                AuthDialogComponent(
                    title, message, buttonText, drawable,
                    object : DebounceClickListener() {
                        override fun doClick(v: View) {
                            callback.dismiss()
                        }
                    }
                )
            )
        }
    }

    private fun showNoInternetError() {
        AsphaltThemeManager.getIllustrationDrawableId(
            view.getContext(),
            Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION
        ) { drawable ->
            val title = view.getContext().getString(R.string.ic_otp_network_error_header)
            val message = view.getContext().getString(R.string.ic_otp_network_error_subheader)
            val buttonText = view.getContext().getString(R.string.ic_otp_network_error_okay)
            callback.navigate(
                AuthDialogComponent(
                    title, message, buttonText, drawable,
                    object : DebounceClickListener() {
                        override fun doClick(v: View) {
                            // Works like showServerError, but after dismissing, the button calls
                            // handleError, which asks the callback to retry.
                            callback.dismiss()
                            handleError()
                        }
                    }
                )
            )
        }
    }

    private fun handleError() {
        callback.retry()
    }

    /**
     * A non-numeric HTTP code becomes null, so "503" gives 503 and "abc" gives null.
     */
    open fun sendNetworkErrorEvent(networkError: SignInNetworkError) {
        eventQueue.post(
            FbLinkErrorEvent(
                "OTP",
                authData.state.phone,
                networkError.getErrorMessageForLogging(),
                networkError.getHttpErrorCode()?.toIntOrNull(),
                networkError.isRateLimited()
            )
        )
    }

    /**
     * Runs in this order: track user properties, clear the OTP, greet the customer, post the
     * success event, submit the customer details, then finish sign-in.
     */
    open fun onSignInSuccess(signInResponseData: SignInResponseData) {
        val customer = signInResponseData.customer
        view.trackUserProperties()
        view.clearOtp()
        view.showGreeting(customer.name)
        authData.state.let {
            eventQueue.post(FbLinkEvent(it.phone, it.countryCode, "OTP"))
        }
        submitCustomerDetails(customer.id, customer.name, customer.email, customer.phone)
        view.finishSignIn()
    }

    /**
     * CALL_METHOD, RETRIES_EXHAUSTED and NONE_METHOD are matched against nextState.state in
     * handleRetryResponse, and OTP_METHOD is the login type sent on sign-in.
     */
    companion object {
        const val RETRIES_EXHAUSTED = "retries_exhausted"
        private const val OTP_METHOD = "otp"
        const val CALL_METHOD = "call"
        const val SMS_METHOD = "sms"
        const val NONE_METHOD = "none"
    }
}
