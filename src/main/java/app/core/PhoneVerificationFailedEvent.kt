package app.core

import com.obvaria.app.api.NetworkError

/** An entered OTP was rejected. */
class PhoneVerificationFailedEvent(state: AuthState, @JvmField val verificationCode: String?, error: NetworkError) : BaseEventSubscriber() {
    @JvmField val name: String? = state.name
    @JvmField val email: String? = state.email
    @JvmField val phone: String? = state.phone
    @JvmField val error: String? = error.message
    // 7 is the Facebook auth OTP, 4 the plain OTP (see AuthUtils.getOtpTypeLabel).
    @JvmField val signUpSource: Int? = if (state.facebookRequestToken.isNullOrEmpty()) 4 else 7
}
