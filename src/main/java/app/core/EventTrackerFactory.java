package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the tracker handed to the points component in an EventTracker, a new one on each get().
 */
public final class EventTrackerFactory implements Factory<EventTracker> {
    private final Provider<AppModule2> trackerProvider;

    private EventTrackerFactory(Provider<AppModule2> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final EventTracker get() {
        return new EventTracker(this.trackerProvider.get());
    }

    public static Factory<EventTracker> create(Provider<AppModule2> trackerProvider) {
        return new EventTrackerFactory(trackerProvider);
    }
}
