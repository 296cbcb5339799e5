/*
 * Supplies the EventBus that BaseCompatModule.provideEventBus returns, taking no input besides the
 * module itself. Each get() calls the module again, so whether the same bus comes back every time
 * is up to the module.
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import org.greenrobot.eventbus.EventBus;

public final class EventBusFactory implements Factory<EventBus> {
    private static boolean assertionsDisabled = !EventBusFactory.class.desiredAssertionStatus();
    private final BaseCompatModule module;

    private EventBusFactory(BaseCompatModule baseCompatModule) {
        if (assertionsDisabled || baseCompatModule != null) {
            this.module = baseCompatModule;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public EventBus get() {
        EventBus bus = this.module.provideEventBus();
        // A null bus is rejected with NullPointerException instead of reaching code that depends
        // on it.
        if (bus == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return bus;
    }

    public static Factory<EventBus> create(BaseCompatModule baseCompatModule) {
        return new EventBusFactory(baseCompatModule);
    }

}
