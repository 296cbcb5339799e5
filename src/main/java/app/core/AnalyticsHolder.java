package app.core;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the injected EventTracker for callers that only need the tracker.
 */
public final class AnalyticsHolder {
    public final EventTracker eventTracker;

    @Inject
    public AnalyticsHolder(EventTracker eventTracker) {
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        this.eventTracker = eventTracker;
    }
}
