/*
 * Single-method contract for registering with the EventBus passed in.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

public interface EventBusRegistrar {
    void register(EventBus eventBus);
}
