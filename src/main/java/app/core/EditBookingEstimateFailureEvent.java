package app.core;

/**
 * Marker type for the edit-booking-estimate-failure analytics event; holds no state.
 */
public final class EditBookingEstimateFailureEvent extends AnalyticsEventConfig {
}
