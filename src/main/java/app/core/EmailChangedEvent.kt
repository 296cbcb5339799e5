package app.core

/** The user changed the email on the profile form. */
class EmailChangedEvent(@JvmField val email: String) : BaseEventSubscriber()
