package app.core;

/**
 * Marker type for the wave-button-clicked analytics event; holds no state.
 */
public final class EventTrackCallback extends AnalyticsEventConfig {
}
