package app.core;

import com.obvaria.app.chat.network.GoChatModule;
import dagger.internal.Factory;

/**
 * Supplies the header interceptor the chat module builds; nothing is cached here.
 */
public final class ChatInterceptorFactory implements Factory<DriverHeaderInterceptor> {
    private final GoChatModule module;

    private ChatInterceptorFactory(GoChatModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<DriverHeaderInterceptor> create(GoChatModule module) {
        return new ChatInterceptorFactory(module);
    }

    @Override
    public final DriverHeaderInterceptor get() {
        DriverHeaderInterceptor value = this.module.provideInterceptor();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
