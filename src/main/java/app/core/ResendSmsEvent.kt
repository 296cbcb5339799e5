package app.core

/** The user asked for the OTP again; resendMethod is SMS or call. */
class ResendSmsEvent(
    @JvmField val email: String?,
    @JvmField val name: String?,
    @JvmField val phone: String?,
    @JvmField val source: String?,
    @JvmField val internationalCode: String?,
    @JvmField val resendMethod: String?
) : BaseEventSubscriber()
