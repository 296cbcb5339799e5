package app.core

/** The app language preference was changed. */
class AppLaunchEvent(@JvmField val selectedLanguagePreference: String?, @JvmField val source: String?) : BaseEventSubscriber()
