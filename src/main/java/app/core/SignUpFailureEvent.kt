package app.core

/** Sign-up was rejected; the source is Facebook when the state holds a Facebook token. */
class SignUpFailureEvent(
    @JvmField val email: String?,
    @JvmField val name: String?,
    @JvmField val error: String?,
    @JvmField val phone: String?,
    @JvmField val countryCode: String?,
    state: AuthState
) : BaseEventSubscriber() {
    @JvmField
    val signUpSource: String = if (state.facebookRequestToken.isNullOrEmpty()) "OTP" else "FB Connect"
}
