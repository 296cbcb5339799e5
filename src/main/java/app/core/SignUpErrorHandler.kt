/*
 * Builds an Rx error action that stops loading and passes the throwable to handleSignUpError.
 */
package app.core

import rx.functions.Action1

import com.obvaria.app.api.signup.SignUpNetworkError

fun <T : Any> SignUpComponent.SignUpErrorHandler() = Action1<T> {
    callback.setLoading(false)
    handleSignUpError(this, SignUpNetworkError(it as Throwable))
}
