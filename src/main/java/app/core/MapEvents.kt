package app.core

/**
 * Map and toolbar actions of the restaurant screens: the map button, a location picked on the map,
 * search and share from the toolbar, and the dismissed or empty map outcomes.
 */
sealed class MapEvents : MapEvent {
    object MapButtonClick : MapEvents()
    data class LocationSelected(val location: String) : MapEvents()
    object Search : MapEvents()
    data class Share(val cuisine: String) : MapEvents()
    object Dismissed : MapEvents()
    object Empty : MapEvents()
}
