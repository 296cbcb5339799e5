package app.core;

/**
 * Marker type for the payment-mode-changed analytics event; holds no state.
 */
public final class PaymentModeChangedEvent extends AnalyticsEventConfig {
}
