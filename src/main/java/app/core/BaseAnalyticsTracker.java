package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the food analytics trackers: holds the analytics bus their events are posted on.
 */
public abstract class BaseAnalyticsTracker {
    public final EventBus eventBus;

    protected BaseAnalyticsTracker(EventBus eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
    }
}
