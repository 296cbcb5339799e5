package app.core;

/**
 * Marker type for the edit-booking-location analytics event; holds no state.
 */
public final class EditBookingLocationEvent extends AnalyticsEventConfig {
}
