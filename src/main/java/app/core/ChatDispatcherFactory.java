package app.core;

import com.obvaria.app.chat.network.GoChatModule;
import dagger.internal.Factory;
import okhttp3.Dispatcher;

/**
 * Supplies the single-thread OkHttp dispatcher the chat module builds.
 */
public final class ChatDispatcherFactory implements Factory<Dispatcher> {
    private final GoChatModule module;

    private ChatDispatcherFactory(GoChatModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<Dispatcher> create(GoChatModule module) {
        return new ChatDispatcherFactory(module);
    }

    @Override
    public final Dispatcher get() {
        Dispatcher value = this.module.provideDispatcher();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
