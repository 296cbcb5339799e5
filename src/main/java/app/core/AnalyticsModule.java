package app.core;

import android.app.Application;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the app-wide analytics component.
 */
public final class AnalyticsModule {

    public static final class AnalyticsTracker2 {
        private final Application application;
        private final LoginResultHolder.ApplicationHolder applicationHolder;
        public final CommonEventPropertyProviderImpl propertyProvider;
        public final AnalyticsPreferences locationPreferences;
        public final EventBus eventBus;
        public final EventTracker eventTracker;
        public final AppModule2 tracker;
        public final SessionIdProvider session;
        /**
         * Added to the app's network config by the host; requests go through unchanged.
         */
        public final Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };


        /**
         * Construction order matters. locationPreferences must exist before the property provider
         * and the session. The property provider must exist before the tracker, and the tracker
         * before the event tracker.
         */
        public AnalyticsTracker2(Application application, AnalyticsConfig analyticsConfig, LocationCallback latLongProvider) {
            Intrinsics.checkParameterIsNotNull(application, "application");
            Intrinsics.checkParameterIsNotNull(analyticsConfig, "analyticsConfig");
            Intrinsics.checkParameterIsNotNull(latLongProvider, "latLongProvider");
            this.application = application;
            this.locationPreferences = new AnalyticsPreferences(this.application);
            this.propertyProvider = new CommonEventPropertyProviderImpl(this.application, this.locationPreferences);
            this.tracker = new AnalyticsTracker(this.application, analyticsConfig, this.propertyProvider, latLongProvider);
            // Uses the process-wide default EventBus, so events are shared with every other user
            // of that bus.
            this.eventBus = EventBus.getDefault();
            this.eventTracker = new EventTracker(this.tracker);
            this.applicationHolder = new LoginResultHolder.ApplicationHolder(this.application);
            this.session = new SessionIdProvider(this.locationPreferences);
        }

        public final EventTracker getEventTracker() {
            return this.eventTracker;
        }
    }
}
