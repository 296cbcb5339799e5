/*
 * Dagger factory that produces an EventQueue2 on each get() by passing the EventBus from its
 * provider to AuthUiModule.provideEventBusHelper.
 */
package app.core;

import com.obvaria.app.authui.deps.AuthUiModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventBusAuthUiFactory implements Factory<EventQueue2> {

    private final AuthUiModule module;
    private final Provider<EventBus> eventBusProvider;

    private EventBusAuthUiFactory(AuthUiModule module, Provider<EventBus> eventBusProvider) {
        // Java assertions run only when enabled, so with them off a null module or provider is
        // stored without complaint.
        assert module != null;
        this.module = module;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public EventQueue2 get() {
        EventQueue2 eventQueue = module.provideEventBusHelper(eventBusProvider.get());
        // The provides method is non-nullable, so a null result fails here instead of being
        // injected.
        if (eventQueue == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return eventQueue;
    }

    public static Factory<EventQueue2> create(AuthUiModule module, Provider<EventBus> eventBusProvider) {
        return new EventBusAuthUiFactory(module, eventBusProvider);
    }
}
