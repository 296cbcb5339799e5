package app.core

/**
 * Supplies the common properties the analytics pipeline adds to every tracked event.
 */
interface EventPropertyProvider {
    val latitude: Double
    val longitude: Double
    var userIdentifier: String
    val eventProperties: Map<String, Any>
    val sessionId: String
}
