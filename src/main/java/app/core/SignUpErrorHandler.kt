package app.core

import com.obvaria.app.api.signup.SignUpNetworkError
import app.core.Xa

fun <T : Any> SignUpComponent.SignUpErrorHandler() = Xa<T> {
    // Loading is cleared before the error is handled so any dialog is shown without the spinner.
    callback.setLoading(false)
    handleSignUpError(this, SignUpNetworkError(it as Throwable))
}
