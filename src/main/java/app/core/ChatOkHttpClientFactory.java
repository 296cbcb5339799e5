package app.core;

import com.obvaria.app.chat.network.GoChatModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Supplies the chat OkHttpClient built from the interceptor and dispatcher providers.
 */
public final class ChatOkHttpClientFactory implements Factory<OkHttpClient> {
    private final GoChatModule module;
    private final Provider<DriverHeaderInterceptor> interceptorProvider;
    private final Provider<Dispatcher> dispatcherProvider;

    private ChatOkHttpClientFactory(GoChatModule module, Provider<DriverHeaderInterceptor> interceptorProvider, Provider<Dispatcher> dispatcherProvider) {
        assert module != null;
        this.module = module;
        assert interceptorProvider != null;
        this.interceptorProvider = interceptorProvider;
        assert dispatcherProvider != null;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static Factory<OkHttpClient> create(GoChatModule module, Provider<DriverHeaderInterceptor> interceptorProvider, Provider<Dispatcher> dispatcherProvider) {
        return new ChatOkHttpClientFactory(module, interceptorProvider, dispatcherProvider);
    }

    @Override
    public final OkHttpClient get() {
        OkHttpClient value = this.module.provideChatOkHttpClient(this.interceptorProvider.get(), this.dispatcherProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
