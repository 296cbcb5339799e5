package app.core

/** Analytics event for the ride safety tracker; the tracker logs the event by name. */
class EmergencyNumberClickedEvent : AnalyticsEvent()
