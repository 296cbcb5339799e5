/*
 * Handles a successful code check in a sign-up flow: it shows progress with the session email,
 * submits the code, and then links the Facebook token from authData state when linking is still
 * needed. Link success and failure are handled alike, hiding loading and clearing the code, so a
 * failed link shows no error here.
 */
package app.core

import rx.lang.kotlin.plusAssign

import com.obvaria.app.api.customer.CustomerVerificationResponse

class FbAccountNotFoundOtpController constructor() : SignUpOtpComponent(true, true, true) {
    override val isResendEnabled: Boolean = true
    override val isTimerEnabled: Boolean = true
    override val isSkipEnabled: Boolean = true

    /**
     * The view is updated before submitOtp, so progress and the session email are visible while
     * the code is sent.
     */
    override fun onVerificationSuccess(otpCode: String, response: CustomerVerificationResponse) {

        with(view) {
            showProgress()
            showInfo(coreAuth.sessionCache.email)
        }

        view.clearOtp()
        submitOtp(otpCode)

        view.hideError()

        val fbToken = authData.state.facebookRequestToken
        val shouldLinkFacebook = authData.state.isFbConnectNeeded

        // Both conditions are required: a token with isFbConnectNeeded false, or the flag with no
        // token, skips linking entirely.
        if (fbToken != null && shouldLinkFacebook) {
            pendingEvents += with(coreAuth.linkFacebook(fbToken)) {
                subscribe(createSubscriber({
                    view.hideLoading()
                    view.clearOtp()
                }, {
                    view.hideLoading()
                    view.clearOtp()
                }))
            }
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return javaClass == javaClass
    }

    override fun hashCode(): Int {
        var result = isResendEnabled.hashCode()
        result = 31 * result + isTimerEnabled.hashCode()
        result = 31 * result + isSkipEnabled.hashCode()
        return result
    }
}
