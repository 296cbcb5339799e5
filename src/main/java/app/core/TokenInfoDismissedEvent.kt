package app.core

/** Posted when the token info sheet is dismissed. */
class TokenInfoDismissedEvent
