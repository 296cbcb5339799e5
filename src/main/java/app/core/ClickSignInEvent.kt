package app.core

/** Sign-in was opened; signInSource is "OTP" or "FB Connect". */
class ClickSignInEvent(@JvmField val signInSource: String?) : BaseEventSubscriber()
