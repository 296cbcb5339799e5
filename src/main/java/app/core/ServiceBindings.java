package app.core;

import org.greenrobot.eventbus.EventBus;

/** Bindings the services' factories build. */
public final class ServiceBindings {
    private ServiceBindings() {
    }

    /** Hands the event bus it is built with to what it injects. */
    public static final class EventBusInjector {
        final EventBus eventBus;

        public EventBusInjector(EventBus eventBus) {
            this.eventBus = eventBus;
        }
    }
}
