package app.core;

/**
 * Marker type for the unserviceable-area analytics event; holds no state.
 */
public final class UnserviceableAreaEvent extends AnalyticsEventConfig {
}
