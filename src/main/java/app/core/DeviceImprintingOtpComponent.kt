/*
 * Runs the OTP step that verifies a device during Facebook sign-in. startTimer fills the OTP
 * screen and copies the device imprinting token from auth state into otpToken. onOtpReceived sends
 * that token with the typed code to imprintDevice; on success the companion logs in with the
 * stored Facebook request token, submits the returned customer and shows success. stopTimer serves
 * as resend: it calls retryLogin, stores the returned token, and lets the response's next state
 * switch resend to a phone call or hide it. Failures are sorted by error code into inline OTP
 * errors, alerts or full-screen dialogs.
 */
package app.core

import android.view.View
import com.obvaria.app.api.NetworkError
import com.obvaria.app.api.customer.Customer
import com.obvaria.app.api.fbconnect.DeviceImprintingResponse
import com.obvaria.app.api.fbconnect.FbLoginResponse
import com.obvaria.app.api.fbconnect.FbNetworkError
import com.obvaria.app.api.signin.LoginRetryResponse
import com.obvaria.app.api.signin.LoginRetryResponseData
import com.obvaria.app.api.signin.SignInNetworkError
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap

/**
 * Presenter built with resend and skip shown and the timer hidden; the overrides below report the
 * same three flags.
 */
class DeviceImprintingOtpComponent
    : OtpPresenter(showResend = true,
        showTimer = false,
        showSkip = true) {

    // Token sent to imprintDevice and retryLogin. It is null until startTimer copies it from auth
    // state, and each retry response replaces it.
    private var otpToken: String? = null

    // These three flags are read only by hashCode, so every instance gets the same hash.
    private val supportsResend: Boolean = true
    private val showsTimer: Boolean = false
    private val isAutoSubmit: Boolean = true

    companion object {
        /**
         * Server error codes matched by hasError in onImprintingError: the expired and invalid
         * codes both show an inline OTP error, and too-many-requests shows an alert.
         */
        private var INVALID_OTP_CODE: String = "auth:otp:invalid"
        private var TOO_MANY_REQUESTS_CODE: String = "auth:request:too_many"
        private var EXPIRED_OTP_CODE: String = "auth:otp:expired"

        /**
         * Runs after imprinting succeeds. It logs in again with the Facebook request token kept in
         * auth state, which must be non-null or !! throws. Success passes the customer to
         * onCustomerLoaded, and failure is wrapped as FbNetworkError for onFbError.
         */
        fun subscribeDeviceImprinting(component: DeviceImprintingOtpComponent) {
            component.apply {
                coreAuth.loginWithFacebook(authData.state.facebookRequestToken!!)
                        .subscribe(createSubscriber(
                                success = { response: FbLoginResponse -> onCustomerLoaded(component, response.data.customer) },
                                error = { error: Throwable -> onFbError(component, FbNetworkError(error)) }
                        ))
            }
        }

        fun onImprintingSuccess(component: DeviceImprintingOtpComponent) {
            component.apply {
                callback.onOtpVerified()
            }
        }

        /**
         * Ends the flow: clears the loading state and the OTP input, submits the customer's id,
         * name, email and phone, posts a link event, then shows success.
         */
        fun onCustomerLoaded(component: DeviceImprintingOtpComponent, customer: Customer) {
            component.apply {
                view.apply {
                    hideLoading()
                    hideOtpInput()
                }
                submitCustomerDetails(customer.id, customer.name, customer.email, customer.phone)
                eventQueue.post(FbLinkEvent("FB Connect", 3))
                view.showSuccess()
            }
        }

        /**
         * Every imprinting failure is logged first, with phone, message, HTTP code (a non-numeric
         * code becomes null) and the rate-limit flag; only then is the screen chosen.
         */
        fun onImprintingError(component: DeviceImprintingOtpComponent, e: Throwable) {
            component.apply {
                val networkError = SignInNetworkError(e)
                with(networkError) {
                    eventQueue.post(FbLinkErrorEvent("FB Connect",
                            authData.state.phone,
                            getErrorMessageForLogging(), getHttpErrorCode()?.toIntOrNull(), isRateLimited()))
                }
                with(view) {
                    hideLoading()

                    // Checked in order, so the first matching code wins; any unmatched code falls
                    // through to the server error screen.
                    when {
                        networkError.hasError(EXPIRED_OTP_CODE) -> {
                            showOtpError(networkError.getErrorMessageFromResponse()?.message)
                        }
                        networkError.hasError(INVALID_OTP_CODE) -> {
                            showOtpError(networkError.getErrorMessageFromResponse()?.message)
                        }
                        networkError.hasError(TOO_MANY_REQUESTS_CODE) -> {
                            showNetworkErrorAlert(networkError)
                        }
                        else -> {
                            showServerError(networkError)
                        }
                    }
                }
            }
        }

        /**
         * A device-not-verified error restarts the 30000 ms countdown and stores the token from
         * the error body in auth state, where startTimer reads it. The error's data must be
         * present or !! throws. Any other Facebook error shows the no-internet dialog.
         */
        fun onFbError(component: DeviceImprintingOtpComponent, e: FbNetworkError) {
            with(component) {
                if (e.isDeviceNotVerified) {
                    with(view) {
                        startCountdown(30000)
                        val fbLoginErrorResponse = e.fbLoginErrorResponse
                        // Keeps the auth state, with its Facebook request token, and sets only the
                        // device imprinting token to the new OTP token.
                        authData.state = AuthState.copy(authData.state, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, fbLoginErrorResponse.data!!.otpToken, null, null, 458751)
                    }
                } else {
                    showNoInternet()
                }
            }
        }
    }

    // Report the same flags that were passed to the superclass constructor.
    override val isResendEnabled: Boolean get() = true
    override val isTimerEnabled: Boolean get() = false
    override val isSkipEnabled: Boolean get() = true

    // Prepares the whole screen, not just a timer: device imprint texts, a visible input, SMS as
    // the resend method and a 30000 ms countdown, then takes the imprinting token from auth state.
    override fun startTimer() {
        view.apply {
            setOtpMessage(R.string.otp_facebook_device_imprint_body)
            setOtpTitle(R.string.otp_facebook_title)
            showOtpInput()
            setResendMethodSms()
            startCountdown(30000)
            otpToken = authData.state.deviceImprintingToken
        }
    }

    // Acts as resend. With no token nothing happens. Otherwise the retryLogin subscription is kept
    // in pendingEvents, and a resend event records the current otpMethod.
    override fun stopTimer() {
        if (otpToken != null) {
            pendingEvents.add(coreAuth.retryLogin(otpToken as String)
                    .subscribe(createSubscriber(
                            success = { response: LoginRetryResponse -> onLoginRetryResponse(this, response.data) },
                            error = { error: Throwable -> onNetworkError(this, NetworkError(error)) }
                    )))

            val state = authData.state
            eventQueue.post(ResendSmsEvent(state.email, state.name, state.phone,
                    "FB Connect SignIn", state.countryCode, otpMethod))
        }
    }

    // Null data is ignored. Otherwise the new token replaces otpToken, so the next code or resend
    // uses it. Example: CALL_METHOD with timerInSeconds 29 switches resend to a phone call and
    // starts a (29 + 1) * 1000 = 30000 ms countdown. NONE_METHOD hides resend, and other states
    // leave the screen unchanged.
    private fun onLoginRetryResponse(component: DeviceImprintingOtpComponent, data: LoginRetryResponseData?) {
        data?.let {
            otpToken = it.otpToken
            with(data.nextState) {
                when {
                    state == SignInOtpComponent.CALL_METHOD || state == SignInOtpComponent.RETRIES_EXHAUSTED -> {
                        component.apply {
                            view.setResendMethodCallMe()
                            otpMethod = "Phone Call"
                            view.startCountdown((timerInSeconds + 1) * 1000L)
                        }
                    }
                    state == SignInOtpComponent.NONE_METHOD -> {
                        component.view.hideResendLayout()
                    }
                    else -> {}
                }
            }
            // Loading is hidden for every non-null response, whichever branch ran.
            view.hideLoading()
        }
    }

    // Error codes 1 and 3 lead to the no-internet dialog. Exhausted retries lead to a dialog whose
    // button dispatches ChangeMode to SignInOtpComponent. Anything else leads to a server error
    // dialog whose button calls retry.
    private fun onNetworkError(component: DeviceImprintingOtpComponent, e: NetworkError) {
        when {
            e.assertError(1L) || e.assertError(3L) -> {
                showNoInternet()
            }

            e.hasError("otp:svc:retries_exhausted") -> {
                // The dialog is built inside the callback, once the illustration drawable id is
                // known and can be passed as buttonResId.
                AsphaltThemeManager.getIllustrationDrawableId(
                        view.context,
                        Illustration.COMMON_SPOT_HERO_OTP_RATE_LIMIT,
                        {
                            component.callback.navigate(AuthDialogComponent(
                                    title = component.view.context.getString(R.string.auth_otp_to_many_retries_title),
                                    message = component.view.context.getString(R.string.auth_otp_to_many_retries_description),
                                    buttonText = component.view.context.getString(R.string.auth_change_phone_number),
                                    buttonClickListener = View.OnClickListener {
                                        component.apply {
                                            actionCreator.dispatch(Action6.ChangeMode(authData, SignInOtpComponent::class.java))
                                        }
                                    }, buttonResId = it))
                        })
            }

            else -> {
                AsphaltThemeManager.getIllustrationDrawableId(
                        view.context,
                        Illustration.COMMON_SPOT_HERO_SERVER_ERROR,
                        {
                            component.callback.navigate(AuthDialogComponent(
                                    title = component.view.context.getString(R.string.auth_server_error_title),
                                    message = component.view.context.getString(R.string.auth_server_error_description),
                                    buttonText = component.view.context.getString(R.string.auth_retry),
                                    buttonClickListener = object : DebounceClickListener() {
                                        override fun doClick(v: View) {
                                            component.callback.retry()
                                        }
                                    }, buttonResId = it))
                        })
            }
        }
    }

    // Shared by onFbError and onNetworkError; its button calls callback.retry.
    private fun showNoInternet() {
        AsphaltThemeManager.getIllustrationDrawableId(
                view.context,
                Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION,
                {
                    callback.navigate(AuthDialogComponent(
                            title = view.context.getString(R.string.auth_no_internet_title),
                            message = view.context.getString(R.string.auth_no_internet_description),
                            buttonText = view.context.getString(R.string.auth_retry),
                            buttonClickListener = object : DebounceClickListener() {
                                override fun doClick(v: View) {
                                    callback.retry()
                                }
                            }, buttonResId = it))
                })
    }

    // Left empty: the countdown restarts only in startTimer, onFbError and onLoginRetryResponse.
    override fun resetTimer() {}

    // Shows progress and sends otpToken with the code. otpToken must already be set by startTimer
    // or a retry, or !! throws. Success moves on to the Facebook login in
    // subscribeDeviceImprinting, and failure goes to onImprintingError.
    override fun onOtpReceived(otpCode: String) {
        view.showProgress()
        pendingEvents.add(coreAuth.imprintDevice(otpToken!!, otpCode).subscribe(createSubscriber(
                success = { _: DeviceImprintingResponse -> subscribeDeviceImprinting(this) },
                error = { error: Throwable -> onImprintingError(this, error) }
        )))
    }

    override fun onStart(authData: AuthData, actionCreator: AuthActionDispatcher) {}

    // Returns the phone from auth state, or an empty string when none is stored.
    override fun getPhoneNumber(): String = authData.state.phone ?: ""

    // Any two instances of this exact class are equal, which agrees with hashCode, since it
    // depends only on constant flags.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceImprintingOtpComponent


        return true
    }

    override fun hashCode(): Int {
        var result = supportsResend.hashCode()
        result = 31 * result + showsTimer.hashCode()
        result = 31 * result + isAutoSubmit.hashCode()
        return result
    }

    // Holds a map and its default location for prepareMap; the public constructor sets both
    // lateinit fields that prepareMap reads.
    class MapConfig {
        private lateinit var googleMap: ConsumerGoogleMap
        private lateinit var defaultLocation: LatLng

        private constructor()

        constructor(googleMap: ConsumerGoogleMap, defaultLocation: LatLng) {
            this.googleMap = googleMap
            this.defaultLocation = defaultLocation
        }

        /**
         * Readies the map while the user's location is looked up: nothing drawn, the camera on the
         * default location (as on map ready), and the my-location dot once the permission is given.
         */
        fun prepareMap(activity: android.app.Activity) {
            googleMap.clear()
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(defaultLocation, 10f))
            if (com.obvaria.asphalt.location.isLocationPermissionAvailable(activity)) {
                googleMap.isMyLocationEnabled = true
            }
        }
    }

}
