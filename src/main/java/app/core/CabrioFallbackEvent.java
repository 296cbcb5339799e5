package app.core;

/**
 * Marker type for the cabrio-fallback analytics event; holds no state.
 */
public final class CabrioFallbackEvent extends AnalyticsEventConfig {
}
