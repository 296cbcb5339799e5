package app.core

/** Help was opened from a login screen. */
class LoginEvent2(@JvmField val source: String?) : BaseEventSubscriber()
