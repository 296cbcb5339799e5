package app.core;

/**
 * Marker type for the SMS-clicked analytics event; holds no state.
 */
public final class SmsClickedEvent extends AnalyticsEventConfig {
}
