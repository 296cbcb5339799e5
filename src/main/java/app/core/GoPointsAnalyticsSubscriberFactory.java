package app.core;

import com.obvaria.app.points.analytics.GoPointsAnalyticsSubscriber;
import com.obvaria.app.points.deps.GoPointsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the points analytics subscriber from the module with the app state and event logger
 * from the providers.
 */
public final class GoPointsAnalyticsSubscriberFactory implements Factory<GoPointsAnalyticsSubscriber> {
    private final GoPointsModule module;
    private final Provider<AnalyticsAppState> appStateProvider;
    private final Provider<EventLogger> eventLoggerProvider;

    private GoPointsAnalyticsSubscriberFactory(GoPointsModule module, Provider<AnalyticsAppState> appStateProvider, Provider<EventLogger> eventLoggerProvider) {
        this.module = module;
        this.appStateProvider = appStateProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public final GoPointsAnalyticsSubscriber get() {
        GoPointsAnalyticsSubscriber subscriber = this.module.provideGoPointsAnalyticsSubscriber(this.appStateProvider.get(), this.eventLoggerProvider.get());
        if (subscriber == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return subscriber;
    }

    public static Factory<GoPointsAnalyticsSubscriber> create(GoPointsModule module, Provider<AnalyticsAppState> appStateProvider, Provider<EventLogger> eventLoggerProvider) {
        return new GoPointsAnalyticsSubscriberFactory(module, appStateProvider, eventLoggerProvider);
    }
}
