/*
 * An analytics event that carries a required failure reason and source; registering it with an
 * EventBus posts this event to the bus instead of subscribing anything.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class FailureEvent extends AnalyticsEventConfig implements EventBusRegistrar {
    public final String failReason;
    public final String source;

    public FailureEvent(String failReason, String source) {
        Intrinsics.checkParameterIsNotNull(failReason, "failReason");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.failReason = failReason;
        this.source = source;
    }

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        eventBus.post(this);
    }
}
