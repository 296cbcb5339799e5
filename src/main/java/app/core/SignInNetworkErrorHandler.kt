/*
 * Clears the loading state, then wraps a failed sign-in request in a SignInNetworkError for the
 * component, using the country code and phone fixed at construction.
 */
package app.core

import com.obvaria.app.api.signin.SignInNetworkError

class SignInNetworkErrorHandler(
    private val component: SignInComponent,
    private val countryCode: String,
    private val phone: String
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        component.callback.setLoading(false)
        component.handleNetworkError(SignInNetworkError(error), countryCode, phone)
    }
}
