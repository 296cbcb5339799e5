package app.core;

import com.obvaria.app.ride.deps.RideRewriteModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the ride Retrofit from the module, built from the current client, config and Gson on
 * each get.
 */
public final class RideRetrofitFactory implements Factory<Retrofit> {
    private final RideRewriteModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<Gson> gsonProvider;

    private RideRetrofitFactory(RideRewriteModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Retrofit get() {
        Retrofit retrofit = module.provideRideRetrofit(okHttpClientProvider.get(), appConfigProvider.get(), gsonProvider.get());
        if (retrofit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return retrofit;
    }

    public static Factory<Retrofit> create(RideRewriteModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        return new RideRetrofitFactory(module, okHttpClientProvider, appConfigProvider, gsonProvider);
    }
}
