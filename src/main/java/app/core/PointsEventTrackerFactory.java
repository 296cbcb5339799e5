package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PointsEventTracker around the tracker from the provider on each get().
 */
public final class PointsEventTrackerFactory implements Factory<PointsEventTracker> {
    private final Provider<EventTracker> eventTrackerProvider;

    private PointsEventTrackerFactory(Provider<EventTracker> eventTrackerProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final PointsEventTracker get() {
        return new PointsEventTracker(this.eventTrackerProvider.get());
    }

    public static Factory<PointsEventTracker> create(Provider<EventTracker> eventTrackerProvider) {
        return new PointsEventTrackerFactory(eventTrackerProvider);
    }
}
