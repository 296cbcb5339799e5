package app.core;

/**
 * Carries the Google advertising id so trackers can attach it to the user profile.
 */
public final class GaidEvent extends AnalyticsEvent {
    public final String gaid;

    public GaidEvent(String gaid) {
        this.gaid = gaid;
    }
}
