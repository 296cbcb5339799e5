package app.core

/** The user chose to change the phone number. */
class UpdatePhoneNumberSelectedEvent(@JvmField val source: String?, @JvmField val pinSet: Boolean?) : BaseEventSubscriber()
