package app.core;

import com.obvaria.app.chat.network.GoChatModule;
import dagger.internal.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies the event bus the chat module was created with.
 */
public final class ChatEventBusFactory implements Factory<EventBus> {
    private final GoChatModule module;

    private ChatEventBusFactory(GoChatModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<EventBus> create(GoChatModule module) {
        return new ChatEventBusFactory(module);
    }

    @Override
    public final EventBus get() {
        EventBus value = this.module.getEventBus();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
