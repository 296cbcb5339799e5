package app.core;

import com.google.gson.Gson;
import com.obvaria.app.chat.network.GoChatModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the chat Retrofit built from the chat config, interceptor, Gson and chat client.
 */
public final class ChatRetrofitFactory implements Factory<Retrofit> {
    private final GoChatModule module;
    private final Provider<ChatClient> chatClientProvider;
    private final Provider<DriverHeaderInterceptor> interceptorProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    private ChatRetrofitFactory(GoChatModule module, Provider<ChatClient> chatClientProvider, Provider<DriverHeaderInterceptor> interceptorProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert chatClientProvider != null;
        this.chatClientProvider = chatClientProvider;
        assert interceptorProvider != null;
        this.interceptorProvider = interceptorProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static Factory<Retrofit> create(GoChatModule module, Provider<ChatClient> chatClientProvider, Provider<DriverHeaderInterceptor> interceptorProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new ChatRetrofitFactory(module, chatClientProvider, interceptorProvider, gsonProvider, okHttpClientProvider);
    }

    @Override
    public final Retrofit get() {
        Retrofit value = this.module.provideRetrofit(this.chatClientProvider.get(), this.interceptorProvider.get(), this.gsonProvider.get(), this.okHttpClientProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
