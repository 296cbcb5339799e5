/*
 * Wraps the AppsFlyer SDK for analytics tracking. The constructor initialises the shared SDK
 * instance with the key from the config, sets the customer id and email, starts tracking, and
 * registers a lifecycle callback that starts tracking again on each activity creation. After that,
 * track() passes each event's name and properties to the SDK.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

/**
 * Forwards only AnalyticsEvent2 instances to AppsFlyer; all other event types are silently ignored.
 */
public final class AppsFlyerTracker implements AppModule2 {
    /**
     * Obtained from AppsFlyerLib.getInstance(), so it is the SDK's process-wide instance rather
     * than one owned by this tracker.
     */
    private final AppsFlyerLib appsFlyer;
    /**
     * Used as the context for init, trackEvent and both startTracking calls.
     */
    private Application application;
    /**
     * Package-private so the anonymous lifecycle callback can read the key when an activity is
     * created.
     */
    final AnalyticsConfig config;

    @Override
    public final void track(AnalyticsEvent analyticsEvent) {
        boolean z = analyticsEvent instanceof AnalyticsEvent2;
        if (z) {
            String str = ((AnalyticsEvent2) analyticsEvent).name;
            Map<String, Object> map = ((AnalyticsEvent2) analyticsEvent).properties;
            try {
                this.appsFlyer.trackEvent(this.application, str, map);
                return;
            } catch (Exception e) {
                Logger.error(e);
                return;
            }
        }
    }

    /**
     * Static accessor that lets the anonymous callback reach the private SDK field through the
     * captured tracker.
     */
    public static final AppsFlyerLib getAppsFlyer(AppsFlyerTracker appsFlyerTracker) {
        return appsFlyerTracker.appsFlyer;
    }

    public AppsFlyerTracker(Application application, AnalyticsConfig analyticsConfig) {
        this.application = application;
        this.config = analyticsConfig;
        this.appsFlyer = AppsFlyerLib.getInstance();
        // Passes null as the second argument, so no conversion listener is registered.
        this.appsFlyer.init(this.config.appsflyerKey, null, this.application);
        String customerId = this.config.customerId;
        Logger.info(new StringBuilder("Email and user present ")
                .append(customerId)
                .append(", ")
                .append(this.config.customerEmail)
                .toString());
        this.appsFlyer.setCustomerUserId(customerId);
        this.appsFlyer.setUserEmails(this.config.customerEmail);
        this.appsFlyer.setDebugLog(false);
        this.appsFlyer.startTracking(this.application);
        // Final copies that the anonymous callback captures, since it runs long after the
        // constructor returns.
        final Application application2 = this.application;
        final AppsFlyerTracker appsFlyerTracker = this;
        // Restarts tracking with the dev key whenever an activity is created
        application2.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public final void onActivityDestroyed(Activity activity) {
            }

            public final void onActivityPaused(Activity activity) {
            }

            public final void onActivityResumed(Activity activity) {
            }

            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public final void onActivityStarted(Activity activity) {
            }

            public final void onActivityStopped(Activity activity) {
            }

            public final void onActivityCreated(Activity activity, Bundle bundle) {
                AppsFlyerTracker.getAppsFlyer(appsFlyerTracker).startTracking(application2, appsFlyerTracker.config.appsflyerKey);
            }
        });
    }
}
