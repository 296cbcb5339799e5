package app.core;

/**
 * The journey onboarding screen as its presenter sees it: set up the views, then open journey
 * home once onboarding is done.
 */
public interface OnboardingView {
    void initViews();

    void openJourneyHome();
}
