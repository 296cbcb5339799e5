/*
 * Supplies a Retrofit instance by passing the current NetworkClient from its provider to
 * BaseCompatModule.provideRetrofit. A null result from the module throws NullPointerException.
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory2 implements Factory<Retrofit> {
    private final BaseCompatModule module;

    private final Provider<NetworkClient> provider;

    /**
     * The module is held directly rather than through a provider, so the same module object serves
     * every get().
     */
    private RetrofitFactory2(BaseCompatModule baseCompatModule, Provider<NetworkClient> networkClientProvider) {
        assert baseCompatModule != null;
        this.module = baseCompatModule;
        assert networkClientProvider != null;
        this.provider = networkClientProvider;
    }

    public static Factory<Retrofit> create(BaseCompatModule baseCompatModule, Provider<NetworkClient> networkClientProvider) {
        return new RetrofitFactory2(baseCompatModule, networkClientProvider);
    }

    @Override
    public final Retrofit get() {
        // The NetworkClient provider is read on every get(), before the module call.
        Retrofit provideRetrofit = this.module.provideRetrofit(this.provider.get());
        if (provideRetrofit != null) {
            return provideRetrofit;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
