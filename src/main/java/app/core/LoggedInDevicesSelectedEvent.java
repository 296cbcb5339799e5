package app.core;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedInDevicesSelectedEvent implements EventBusRegistrar {
    public final String source;

    public LoggedInDevicesSelectedEvent(String str) {
        // A null source is rejected.
        Intrinsics.checkParameterIsNotNull(str, "source");
        this.source = str;
    }

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        eventBus.post(this);
    }
}
