package app.core

/** The logged-in devices list was shown. */
class LoggedInDevicesViewEvent(sessionCount: Int, @JvmField val source: String?) : BaseEventSubscriber() {
    @JvmField val deviceCount: Int = sessionCount
}
