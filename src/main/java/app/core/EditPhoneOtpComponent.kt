/*
 * Runs the one-time-code step of changing a phone number from the profile. stopTimer sends an
 * edit-profile request built from the name, email and phone in authData state plus newPhone, and
 * starts the view's countdown only when that request succeeds. onOtpReceived then verifies the
 * typed code for verificationPhone and reports the outcome both to the view and, as events, to
 * eventQueue. Each request's subscription is added to pendingEvents. Name, email and phone in the
 * state are force-unwrapped, so they must be set before either call or it throws
 * NullPointerException.
 */
package app.core

import rx.lang.kotlin.plusAssign

import com.obvaria.app.api.customer.EditProfileRequest

import android.content.DialogInterface
import com.obvaria.app.api.NetworkError
import com.obvaria.app.api.signup.SmsCodeVerifyNetworkError
import com.obvaria.app.api.v1.SmsCodeVerifyRequestV1
import com.obvaria.app.api.v1.SmsCodeVerifyResponseV1
import com.obrivia.app.R

/**
 * isNewPhone is only copied into the posted events; verificationPhone is force-unwrapped in
 * onOtpReceived, so it must be non-null by the time a code is submitted.
 */
class EditPhoneOtpComponent(val isNewPhone: Boolean, private val newPhone: String?, private val verificationPhone: String?) : OtpPresenter(true, false, true) {
    override val isResendEnabled: Boolean = true
    override val isTimerEnabled: Boolean = false
    override val isSkipEnabled: Boolean = true

    override fun getPhoneNumber(): String = ""

    /**
     * Does not count down itself; it prepares the view with the success state, the title, the
     * current state phone as the message and SMS as the resend method, then starts the view's
     * countdown.
     */
    override fun startTimer() {
        with(view) {
            showSuccess()
            setOtpTitle(R.string.otp_verification_title)
            setOtpMessage(authData.state.phone)
            setResendMethodSms()
            // 30000 ms gives a 30-second countdown; the path after the edit request in stopTimer
            // uses OtpPresenter.timeoutMillis instead.
            startTimer(30000L)
        }
    }

    override fun onStart(authData: AuthData, actionCreator: AuthActionDispatcher) {

    }

    /**
     * Never expected in this flow, so reaching it fails loudly rather than silently resetting
     * anything.
     */
    override fun resetTimer() {
        throw IllegalStateException("Edit info in edit profile flow should not happen")
    }

    override fun stopTimer() {
        // Throws NullPointerException before any request is made if name, email or phone in the
        // state is null.
        pendingEvents += coreAuth.editProfile(EditProfileRequest(authData.state.name!!, authData.state.email!!, authData.state.phone!!), newPhone,
                { _, _ ->
                    view.startTimer(OtpPresenter.timeoutMillis)
                },
                {
                    val networkError = NetworkError(it)
                    // Errors matching assertError(1L) get the network-error display; every other
                    // failure goes to showFailure.
                    if (networkError.assertError(1L)) {
                        view.showNetworkError(networkError)
                    } else {
                        view.showFailure(networkError)
                    }
                })
    }

    override fun onOtpReceived(otpCode: String) {
        // Read before the verify call, so both the success event and the failure event carry the
        // session id as it was when the code arrived.
        val oldPhone = coreAuth.sessionCache.sessionId

        view.hideError()

        // customerId is converted with toInt, so the request carries it as an Int.
        pendingEvents += coreAuth.verifySmsCode(SmsCodeVerifyRequestV1(coreAuth.sessionCache.customerId.toInt(),
                authData.state.phone!!,
                otpCode), verificationPhone!!,
                { smsCodeVerifyResponse: SmsCodeVerifyResponseV1 ->
                    eventQueue.post(PhoneNumberUpdateVerificationEvent("OTP", oldPhone, authData.state.phone, authData.state.countryCode, isNewPhone))

                    view.hideLoading()
                    // Clearing the OTP field waits until the user presses OK on this dialog.
                    showOkDialog(DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        view.clearOtp()
                    })
                },

                {
                    val error = SmsCodeVerifyNetworkError(it)

                    view.hideLoading()

                    // Branches are tested in order, so an error flagged as an invalid code gets a
                    // warning even if it would also match a later branch; the assertError(2L)
                    // branch only posts a failure event and shows nothing on the view.
                    when {
                        error.isOtpInvalid -> {
                            view.showWarning(error.getErrorMessageFromResponse()?.message)
                        }

                        error.assertError(2L) -> {
                            eventQueue.post(UpdatePhoneNumberFailedEvent(oldPhone,
                                    authData.state.phone,
                                    error.message,
                                    authData.state.countryCode,
                                    isNewPhone,
                                    "OTP"))
                        }

                        error.isOtpExpired -> {
                            view.showErrorMessage(error.getErrorMessageFromResponse()?.message)
                        }

                        else -> {
                            view.showNetworkError(error)
                        }
                    }
                })
    }

    /**
     * The last line compares this object's class with itself, so any two instances of the same
     * runtime class are equal, whatever their constructor values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return javaClass == javaClass
    }

    /**
     * Built only from the three constant flags, so every instance yields the same hash, which
     * agrees with the class-only equality above.
     */
    override fun hashCode(): Int {
        var result = isResendEnabled.hashCode()
        result = 31 * result + isTimerEnabled.hashCode()
        result = 31 * result + isSkipEnabled.hashCode()
        return result
    }

    /**
     * Builds a BaseDialog on the view's context and shows it immediately.
     */
    private fun showOkDialog(listener: DialogInterface.OnClickListener) {
        val ownerContext = view.context
        val builder = BaseDialog(ownerContext)
        with(builder) {
            with(params) {
                title = ownerContext.getString(R.string.approvallocation_otp_alert_form_title)
                message = ownerContext.getString(R.string.approvallocation_otp_alert_desc)
                // With cancelable set to false, the listener passed in is what closes the dialog;
                // in onOtpReceived it dismisses it and clears the code.
                cancelable = false

                val okText = "OK"
                positiveButtonText = okText
                positiveButtonListener = listener
            }
        }

        with(builder) {
            show()
        }
    }
}
