package app.core;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts auth UI events to the app's EventBus.
 */
public final class EventQueue2 {
    private final EventBus eventBus;

    public EventQueue2(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        this.eventBus = eventBus;
    }

    /**
     * Posts each event in the order given.
     */
    public final void post(Object... events) {
        Intrinsics.checkParameterIsNotNull(events, "events");
        for (Object event : events) {
            eventBus.post(event);
        }
    }
}
