/*
 * Drives the sign-up one-time-code screen: startTimer prepares the SMS prompt and takes the
 * sign-up token from the auth state, stopTimer uses that token to request a new code, and
 * onOtpReceived sends a typed code with the session's user id and access token for verification.
 * Network results arrive through subscriptions kept in pendingEvents and go to companion helpers
 * that update the view, switch the resend method, or open illustrated dialogs through
 * callback.navigate. otpToken and nextState are the shared state, and each non-null retry response
 * overwrites both. startTimer must run before a code is submitted, because verification reads the
 * token with a non-null assertion.
 */
package app.core

import android.app.Activity
import android.view.View
import com.obvaria.app.api.customer.CustomerVerificationResponse
import com.obvaria.app.api.signin.LoginRetryResponse
import com.obvaria.app.api.signin.LoginRetryResponseData
import com.obvaria.app.api.signin.NextState
import com.obvaria.app.api.signup.SignupOtpValidationNetworkError
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener

open class SignUpOtpComponent(
    allowResend: Boolean,
    allowCallMe: Boolean,
    allowEditNumber: Boolean
) : OtpPresenter(showResend = true, showTimer = true, showSkip = true) {
    // All flags are always enabled, whatever the arguments are
    private val allowResend: Boolean = true
    private val allowCallMe: Boolean = true
    private val allowEditNumber: Boolean = true
    /**
     * Set by startTimer from authData and replaced by each non-null retry response; while it is
     * null, stopTimer does nothing.
     */
    private var otpToken: String? = null

    companion object {
        /**
         * Checks run in a fixed order (assertError(1L), expiry, rate limit, invalid code, anything
         * else), so an error matching several checks is handled only by the first. Every branch
         * ends with PhoneVerificationFailedEvent carrying the entered code.
         */
        private fun handleOtpVerificationError(
            component: SignUpOtpComponent,
            error: SignupOtpValidationNetworkError,
            otp: String
        ) {
            component.view.hideLoading()
            if (error.assertError(1L)) {
                component.showNoInternetError()
            } else if (error.isOtpExpired()) {
                component.view.showOtpError(error.getErrorMessageFromResponse()?.message)
            } else if (error.isOtpRateLimitError()) {
                component.view.showNetworkErrorAlert(error)
                // Only the rate-limit case also blocks submission, so no further codes can be sent
                // from this screen.
                component.view.disableSubmit()
            } else if (error.isOtpInvalid()) {
                component.view.showOtpError(error.getErrorMessageFromResponse()?.message)
            } else {
                component.showServerError()
            }
            component.eventQueue.post(PhoneVerificationFailedEvent(component.authData.state, otp, error))
        }

        /**
         * Mirrors the verification handler for failed resend requests, but assertError(1L) and
         * assertError(3L) both lead to the no-internet dialog, and loading is hidden after
         * whichever branch ran rather than first.
         */
        private fun handleRetryFailure(component: SignUpOtpComponent, networkContext: SignupOtpValidationNetworkError) {
            if (networkContext.assertError(1L) || networkContext.assertError(3L)) {
                component.showNoInternetError()
            } else if (networkContext.isOtpRateLimitError()) {
                component.view.showNetworkErrorAlert(networkContext)
            } else if (networkContext.isOtpRetryExhaustedError()) {
                val theme = AsphaltThemeManager
                // The dialog is built inside the callback, once the illustration id is known; the
                // view's context must be an Activity or these casts throw.
                theme.getIllustrationDrawableId((component.view.getContext() as Activity), Illustration.COMMON_SPOT_HERO_OTP_RATE_LIMIT) { iconId ->
                    val title = (component.view.getContext() as Activity).getString(2131886270)
                    val message = (component.view.getContext() as Activity).getString(2131886263)
                    val buttonText = (component.view.getContext() as Activity).getString(2131886253)
                    showErrorDialog(component, title, message, iconId, buttonText)
                }
            } else {
                component.showServerError()
            }
            component.view.hideLoading()
        }

        // Switches the resend method to a phone call when the server asks for it
        private fun applyRetryResponse(component: SignUpOtpComponent, response: LoginRetryResponseData?) {
            if (response != null) {
                component.otpToken = response.otpToken
                component.nextState = response.nextState
                val nextState = response.nextState
                val state = nextState.state
                // The call and retries-exhausted states both switch to call-me, and the countdown
                // gets one extra second: timerInSeconds 30 gives startCountdown(31000).
                if (state == SignInOtpComponent.CALL_METHOD || nextState.state == SignInOtpComponent.RETRIES_EXHAUSTED) {
                    component.otpMethod = "Phone Call"
                    component.view.setResendMethodCallMe()
                    component.view.startCountdown((nextState.timerInSeconds + 1) * 1000L)
                } else if (nextState.state == SignInOtpComponent.NONE_METHOD) {
                    component.view.disableSubmit()
                }
                component.view.hideLoading()
            }
        }

        private fun showErrorDialog(
            component: SignUpOtpComponent,
            title: String,
            message: String,
            iconId: Int,
            buttonText: String
        ) {
            // The button dispatches an auth action naming this class instead of just dismissing,
            // so the action dispatcher decides what follows.
            val listener = View.OnClickListener { _ ->
                component.actionCreator.dispatch(Action6.AuthActionEvent(component.authData, SignUpOtpComponent::class.java))
            }
            component.callback.navigate(AuthDialogComponent(title, message, buttonText, iconId, listener))
        }

        private fun closeScreen(component: SignUpOtpComponent) {
            component.callback.finish()
        }
    }

    /**
     * Starts as the SMS method through init; applyRetryResponse replaces it with the server's
     * state.
     */
    private var nextState: NextState? = null

    init {
        this.nextState = NextState(SignInOtpComponent.SMS_METHOD)
    }

    constructor() : this(true, true, true)

    /**
     * No separator is inserted: countryCode "+44" and phone "7000" give "+447000".
     */
    final override fun getPhoneNumber(): String {
        val info = this.authData.state
        return info.countryCode + info.phone
    }

    override val isResendEnabled: Boolean get() = this.allowResend

    final override fun resetTimer() {}
    override val isTimerEnabled: Boolean get() = this.allowCallMe
    override val isSkipEnabled: Boolean get() = this.allowEditNumber

    // Requests a new OTP for the current token and reports the resend
    final override fun stopTimer() {
        if (otpToken != null) {
            val info = this.authData.state
            // "FB Connect SignUp" is reported only when a Facebook request token is present and
            // non-empty; a null or empty token gives "OTP SignUp".
            val method = if (info.facebookRequestToken != null && info.facebookRequestToken!!.isNotEmpty()) "FB Connect SignUp" else "OTP SignUp"
            // Posted before the request is made, so the resend is reported even when the retry
            // later fails.
            eventQueue.post(ResendSmsEvent(info.email, info.name, info.phone, method, info.countryCode, otpMethod))
            view.showProgress()
            val observable = coreAuth.retryLogin(otpToken!!)
            val subscriber = SubscriberFactory.createSubscriber(
                { response: LoginRetryResponse -> applyRetryResponse(this@SignUpOtpComponent, response.data) },
                { throwable: Throwable -> handleRetryFailure(this@SignUpOtpComponent, SignupOtpValidationNetworkError(throwable)) }
            )
            pendingEvents.add(observable.subscribe(subscriber))
        }
    }

    final override fun startTimer() {
        view.setOtpTitle(2131886331)
        view.setOtpMessage(2131886330)
        view.showResendLayout()
        view.setResendMethodSms()
        // The first countdown is fixed at 30000 ms; later countdowns come from the server's
        // timerInSeconds.
        view.startCountdown(30000)
        // The token is read last; until this runs, stopTimer skips the request and onOtpReceived
        // throws on its non-null assertion.
        otpToken = authData.state.signUpOtpToken
    }

    final override fun onStart(authData: AuthData, actionCreator: AuthActionDispatcher) {
        (this@SignUpOtpComponent.view.getContext() as Activity).startActivity(HelpIntents.Companion.createHelpIntent((this@SignUpOtpComponent.view.getContext() as Activity), "Login:GO-SIGNUP", false, "Signup"))
        eventQueue.post(LoginEvent2("Signup"))
    }

    final override fun onOtpReceived(otpCode: String) {
        view.showProgress()
        pendingEvents.add(
            coreAuth.verifyCustomer(
                coreAuth.getSessionCache().userId,
                coreAuth.getSessionCache().accessToken,
                otpToken!!,
                otpCode
            ).subscribe(
                { result -> onVerificationSuccess(otpCode, result) },
                { error -> handleOtpVerificationError(this@SignUpOtpComponent, SignupOtpValidationNetworkError(error), otpCode) }
            )
        )
    }

    /**
     * Open so subclasses can replace success handling. The view shows the phone number from the
     * session cache first, order details are submitted before the code, and the OTP field is
     * cleared only at the end.
     */
    open fun onVerificationSuccess(otpCode: String, response: CustomerVerificationResponse) {
        this@SignUpOtpComponent.view.hideLoading()
        this@SignUpOtpComponent.view.setPhoneNumber(this@SignUpOtpComponent.coreAuth.getSessionCache().getPhone())
        this@SignUpOtpComponent.view.showSuccess()
        submitOrderDetails()
        submitOtp(otpCode)
        this@SignUpOtpComponent.view.clearOtp()
    }

    /**
     * The button both dismisses the dialog and finishes the screen, so after a connection failure
     * the user leaves this flow.
     */
    private fun showNoInternetError() {
        AsphaltThemeManager.getIllustrationDrawableId(
            (this@SignUpOtpComponent.view.getContext() as Activity),
            Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION
        ) { iconId ->
            val title = (this@SignUpOtpComponent.view.getContext() as Activity).getString(2131886269)
            val message = (this@SignUpOtpComponent.view.getContext() as Activity).getString(2131886262)
            val buttonText = (this@SignUpOtpComponent.view.getContext() as Activity).getString(2131886252)
            val listener = object : DebounceClickListener() {
                public override fun doClick(v: View) {
                    this@SignUpOtpComponent.callback.dismiss()
                    closeScreen(this@SignUpOtpComponent)
                }
            }
            this@SignUpOtpComponent.callback.navigate(AuthDialogComponent(title, message, buttonText, iconId, listener))
        }
    }

    /**
     * Unlike the no-internet dialog, the button only dismisses, leaving the user on the screen to
     * try again.
     */
    private fun showServerError() {
        AsphaltThemeManager.getIllustrationDrawableId((this@SignUpOtpComponent.view.getContext() as Activity), Illustration.COMMON_SPOT_HERO_SERVER_ERROR) { iconId ->
            val title = (this@SignUpOtpComponent.view.getContext() as Activity).getString(2131886271)
            val message = (this@SignUpOtpComponent.view.getContext() as Activity).getString(2131886264)
            val buttonText = (this@SignUpOtpComponent.view.getContext() as Activity).getString(2131886254)
            val listener = object : DebounceClickListener() {
                public override fun doClick(v: View) {
                    this@SignUpOtpComponent.callback.dismiss()
                }
            }
            this@SignUpOtpComponent.callback.navigate(AuthDialogComponent(title, message, buttonText, iconId, listener))
        }
    }

    /**
     * Equality requires the exact same class and compares only the three enabled flags, ignoring
     * otpToken and nextState.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val that = other as SignUpOtpComponent
        if (isResendEnabled != that.isResendEnabled) return false
        if (isTimerEnabled != that.isTimerEnabled) return false
        return isSkipEnabled == that.isSkipEnabled
    }

    /**
     * Combines the same three flags as equals with factor 31, as ((resend × 31) + timer) × 31 +
     * skip, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = isResendEnabled.hashCode()
        result = 31 * result + isTimerEnabled.hashCode()
        return 31 * result + isSkipEnabled.hashCode()
    }
}
