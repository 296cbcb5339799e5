package app.core;

/**
 * Per-activity component; the builder needs both the activity-side object and the app component to
 * build it.
 */
@PerActivity
public interface ScreenComponent extends BaseComponent {
    public interface Builder extends ComponentBuilder<ScreenComponent> {
        Builder withActivity(ConsentSheetSdk consentSheetSdk);

        Builder withModule(AppComponent appComponent);
    }

    AnalyticsService getAnalytics();

    FeatureConfig getErrorReporter();

    NotificationHandler getRepositories();

    FoodRouter getNavigator();

    AnalyticsEventDispatcher getPreferences();
}
