/*
 * Event carrying a required source string. register posts this very object to the given EventBus,
 * so subscribers for this type receive it together with its source.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedInDevicesSelectedEvent implements EventBusRegistrar {
    public final String source;

    public LoggedInDevicesSelectedEvent(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.source = source;
    }

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        eventBus.post(this);
    }
}
