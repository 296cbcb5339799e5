package app.core;

/**
 * Marker type for the chat-unavailable-dialog-shown analytics event; holds no state.
 */
public final class UnavailableDialogEvent extends AnalyticsEventConfig {
}
