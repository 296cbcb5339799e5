package app.core

import com.obvaria.app.api.fbconnect.FBLinkResponse
import com.obvaria.app.api.signin.SignInNetworkError
import com.obvaria.app.api.signin.SignInResponseData

class FbAccountFoundOtpComponent : SignInOtpComponent(true, true, true) {

    override val allowsRetry = true
    override val allowsSkip = true
    override val allowsBack = true

    override fun sendNetworkErrorEvent(networkError: SignInNetworkError) {
        eventQueue.post(
            FbLinkErrorEvent(
                context = "FB Connect",
                userId = authData.state.userId,
                description = networkError.errorMessageForLogging,
                errorCode = networkError.httpErrorCode
            )
        )
    }

    override fun onSignInSuccess(signInResponseData: SignInResponseData) {

        val signInPayload = signInResponseData.customer

        // queue event for login success
        eventQueue.post(
            FbLinkEvent(
                userId = authData.state.userId,
                accessToken = authData.state.accessToken,
                context = "FB Connect"
            )
        )

        // The customer is saved before showSuccess is called, so the view never reports success
        // for an unsaved customer.
        saveCustomer(signInPayload.id, signInPayload.email, signInPayload.name, signInPayload.phone)

        view.showSuccess()

        // Fetch the customer profile only when a refresh token exists and remember-me is set
        val token = authData.state.refreshToken
        val rememberMe = authData.state.rememberMe
        // Both conditions must hold: a null token skips the request, and a stored token alone is
        // not enough without remember-me.
        if (token != null && rememberMe) {
            val profileRequest = coreAuth.fetchCustomerProfile(token)
            // Adding the subscription to subscriptions ties it to the component's lifetime rather
            // than leaving it unowned.
            subscriptions.add(
                ResponseStream.subscribe(
                    createSubscriber(
                        // on next
                        { response: FBLinkResponse ->
                            view.hideProgress()
                            // The success callback hides progress and then shows an error, just as
                            // the error callback does, so either outcome ends with the error view.
                            view.showError()
                        },
                        // on error
                        {
                            view.hideProgress()
                            view.showError()
                        }
                    ),
                    profileRequest
                )
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance never equals this one, because the runtime classes must match.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        // There are no fields of its own, so once the class and super checks pass, the instances
        // are equal.
        other as FbAccountFoundOtpComponent

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The three flags are constants, so these steps always add the same amount to the
        // superclass hash.
        result = 31 * result + allowsRetry.hashCode()
        result = 31 * result + allowsSkip.hashCode()
        result = 31 * result + allowsBack.hashCode()
        return result
    }
}
