package app.core

/** Sign-in failed; the rate-limit flag is sent under errorKey. */
class FbLinkErrorEvent(
    context: String?,
    @JvmField val userId: String?,
    description: String?,
    errorCode: Int?,
    isRateLimited: Boolean = false
) : BaseEventSubscriber() {
    @JvmField val signInSource: String? = context
    @JvmField val error: String? = description
    @JvmField val errorCode: String? = errorCode?.toString()
    @JvmField val errorKey: String = "RateLimited"
    @JvmField val errorValue: String = isRateLimited.toString().toUpperCase()
}
