package app.core

/** A call-to-action on the logged-in devices screen was tapped. */
class LoggedInDevicesCtaClickEvent(@JvmField val ctaName: String?, @JvmField val deviceCount: Int) : BaseEventSubscriber()
