/*
 * Dagger factory for the POI search Retrofit instance. get passes an OkHttpClient, AppConfig and
 * Gson from their providers to the module's provideRetrofit, and throws if the result is null. The
 * module is held directly rather than through a provider, so one module instance serves every
 * call. With assertions on, the constructor rejects a null module or provider, checking in
 * parameter order.
 */
package app.core;

import com.obvaria.app.poisearch.deps.POISearchModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class POISearchRetrofitFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final Provider<Gson> gsonProvider;
    private final POISearchModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<AppConfig> serviceConfigProvider;

    static {
        Class<POISearchRetrofitFactory> cls = POISearchRetrofitFactory.class;
        assertionsDisabled = true ^ cls.desiredAssertionStatus();
    }

    private POISearchRetrofitFactory(POISearchModule pOISearchModule, Provider<OkHttpClient> provider, Provider<AppConfig> provider2, Provider<Gson> provider3) {
        // Assignment stops at the first null with assertions on. A null module with assertions off
        // makes get throw NullPointerException.
        if (assertionsDisabled || pOISearchModule != null) {
            this.module = pOISearchModule;
            if (assertionsDisabled || provider != null) {
                this.okHttpClientProvider = provider;
                if (assertionsDisabled || provider2 != null) {
                    this.serviceConfigProvider = provider2;
                    if (assertionsDisabled || provider3 != null) {
                        this.gsonProvider = provider3;
                        return;
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final Object get() {
        // Providers are called in the order client, config, Gson, and are called again on each
        // get.
        Retrofit provideRetrofit = this.module.provideRetrofit(this.okHttpClientProvider.get(), this.serviceConfigProvider.get(), this.gsonProvider.get());
        // A null Retrofit is turned into a NullPointerException with this message, because the
        // binding is not marked nullable.
        if (provideRetrofit != null) {
            return provideRetrofit;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The only entry point, since the constructor is private.
     */
    public static Factory<Retrofit> create(POISearchModule pOISearchModule, Provider<OkHttpClient> provider, Provider<AppConfig> provider2, Provider<Gson> provider3) {
        return new POISearchRetrofitFactory(pOISearchModule, provider, provider2, provider3);
    }
}
