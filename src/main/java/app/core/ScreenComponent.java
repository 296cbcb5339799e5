/*
 * Per-activity dependency component that exposes five objects through getters; its Builder takes a
 * ConsentSheetSdk and the app-level component before building.
 */
package app.core;

@PerActivity
public interface ScreenComponent extends BaseComponent {
    public interface Builder extends ComponentBuilder<ScreenComponent> {
        Builder consentSheetSdk(ConsentSheetSdk consentSheetSdk);

        Builder appComponent(AppComponent3 appComponent);
    }

    AnalyticsService getAnalytics();

    FeatureConfig getErrorReporter();

    NotificationHandler getRepositories();

    FoodRouter getNavigator();

    AnalyticsEventHandler2 getPreferences();
}
