/*
 * Clears the loading state, then passes a verification response to the component for dispatch,
 * using the country code and phone fixed at construction.
 */
package app.core

import com.obvaria.app.api.signin.SignInVerificationTrigerredResponse

class SignInVerificationHandler(
    private val component: SignInComponent,
    private val countryCode: String,
    private val phone: String
) : Function1<SignInVerificationTrigerredResponse, Unit> {

    override fun invoke(response: SignInVerificationTrigerredResponse) {
        component.callback.setLoading(false)
        component.dispatchVerification(response, countryCode, phone)
    }
}
