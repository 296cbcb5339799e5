package app.core;

/**
 * Field holder for the journey screen's storage, analytics and navigator.
 */
public final class JourneyScreenDependencies {
    public PreferenceStore dataSource;
    public BaseCardView2.CardLayoutParams.JourneyTracker analytics;
    public JourneyCallbacks2 navigator;
}
