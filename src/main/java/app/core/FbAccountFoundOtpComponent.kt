/*
 * Runs the one-time-code sign-in step used when a Facebook account is found, with resend, skip and
 * timer all enabled. A network error posts a link error event. On success it posts a link event,
 * submits the customer's details and shows success. It then fetches the customer profile only if a
 * refresh token exists and remember-me is set, and keeps that subscription in pendingEvents.
 */
package app.core

import com.obvaria.app.api.fbconnect.FBLinkResponse
import com.obvaria.app.api.customer.CustomerProfileResponse
import com.obvaria.app.api.signin.SignInNetworkError
import com.obvaria.app.api.signin.SignInResponseData

class FbAccountFoundOtpComponent : SignInOtpComponent(true, true, true) {

    override val isResendEnabled = true
    override val isSkipEnabled = true
    override val isTimerEnabled = true

    override fun sendNetworkErrorEvent(networkError: SignInNetworkError) {
        // The HTTP code goes through toIntOrNull, so a missing or non-numeric code gives a null
        // errorCode instead of throwing.
        eventQueue.post(
            FbLinkErrorEvent(
                context = "FB Connect",
                userId = coreAuth.sessionCache.userId,
                description = networkError.getErrorMessageForLogging(),
                errorCode = networkError.getHttpErrorCode()?.toIntOrNull()
            )
        )
    }

    override fun onSignInSuccess(signInResponseData: SignInResponseData) {

        val signInPayload = signInResponseData.customer

        // queue event for login success
        eventQueue.post(
            FbLinkEvent(
                coreAuth.sessionCache.userId,
                authData.state.accessToken,
                "FB Connect"
            )
        )

        submitCustomerDetails(signInPayload.id, signInPayload.name, signInPayload.email, signInPayload.phone)

        view.showSuccess()

        // Fetch the customer profile only when a refresh token exists and remember-me is set
        val token = authData.state.refreshToken
        val rememberMe = coreAuth.isRemembered()
        if (token != null && rememberMe) {
            val profileRequest = coreAuth.fetchCustomerProfile()
            // The profile request is tracked in pendingEvents, and both of its outcomes hide the
            // loading state.
            pendingEvents.add(
                profileRequest.subscribe(
                    createSubscriber(
                        // on next
                        { response: CustomerProfileResponse ->
                            view.hideLoading()
                        },
                        // on error
                        {
                            view.hideLoading()
                            // Passing null gives the view no specific message to show.
                            view.showError(null)
                        }
                    )
                )
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Beyond the exact class check, equality rests entirely on super.equals, because this
        // class adds no fields of its own to compare.
        if (!super.equals(other)) return false

        other as FbAccountFoundOtpComponent

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // All three flags are constant true, so every instance adds the same values to the parent
        // hash, and equal objects still hash alike.
        result = 31 * result + isResendEnabled.hashCode()
        result = 31 * result + isSkipEnabled.hashCode()
        result = 31 * result + isTimerEnabled.hashCode()
        return result
    }
}
