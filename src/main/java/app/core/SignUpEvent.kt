package app.core

/** The sign-up form was submitted; only whether passwords were typed is tracked. */
class SignUpEvent(
    @JvmField val email: String,
    @JvmField val name: String?,
    @JvmField val phone: String?,
    @JvmField val password: String?,
    @JvmField val confirmPassword: String?
) : BaseEventSubscriber()
