package app.core;

/**
 * Marker type for the to-location-selected analytics event; holds no state.
 */
public final class ToLocationSelectedEvent extends AnalyticsEventConfig {
}
