package app.core;

/**
 * Marker type for the wave-screen analytics event; holds no state.
 */
public final class WaveScreenEvent extends AnalyticsEventConfig {
}
