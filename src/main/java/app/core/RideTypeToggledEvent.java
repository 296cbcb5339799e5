package app.core;

/**
 * Marker type for the ride-type-toggled analytics event; holds no state.
 */
public final class RideTypeToggledEvent extends AnalyticsEventConfig {
}
