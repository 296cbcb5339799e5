/*
 * Builds an Rx success action that stops loading, posts a SignUpSuccessEvent tagged "FB Connect"
 * or "OTP" depending on the Facebook token, then dispatches Action6.ShowError with the response
 * message and otpToken.
 */
package app.core

import rx.functions.Action1

import com.obvaria.app.api.signup.SignUpResponse

fun <T : Any> SignUpComponent.SignUpSuccessHandler(name: String, phone: String, countryCode: String, email: String, token: String?) = Action1<T>{
    callback.setLoading(false)
    val response = it as SignUpResponse
    val provider = if (!authData.state.facebookRequestToken.isNullOrEmpty()) {
        "FB Connect"
    } else {
        "OTP"
    }

    eventQueue.post(
        SignUpSuccessEvent(
            email, name, phone,
            countryCode, provider, token
        )
    )

    actionCreator.dispatch(
        Action6.ShowError(
            javaClass, response.data.message,
            name, phone, countryCode, email, response.data.otpToken
        )
    )
}
