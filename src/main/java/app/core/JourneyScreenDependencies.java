/*
 * Public holder for a journey screen's preference store, tracker, navigator and view.
 */
package app.core;

public final class JourneyScreenDependencies {
    public PreferenceStore dataSource;
    public JourneyTracker analytics;
    public JourneyCallbacks2 navigator;
    public OnboardingView view;
}
