/*
 * Obtains a Retrofit.Builder from the network module, handing it the listener, HTTP client and
 * Gson that the three providers return at call time. The builder it yields is the input type
 * RetrofitFactory turns into a Retrofit. No builder is kept here, so whether each get hands back a
 * distinct builder depends on the module.
 */
package app.core;

import com.obvaria.gopay.deps.GoPayNetworkModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for Retrofit.Builder, combining a RetryPolicy.UrlAnimationListener, an OkHttpClient and a
 * Gson.
 */
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    /**
     * When assertions are enabled for this class, this is false and each of the four constructor
     * checks throws AssertionError on a null argument.
     */
    private static boolean assertionsDisabled = !RetrofitBuilderFactory.class.desiredAssertionStatus();
    private final Provider<RetryPolicy.UrlAnimationListener> authProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;
    private final GoPayNetworkModule networkModule;

    private RetrofitBuilderFactory(GoPayNetworkModule networkModule, Provider<RetryPolicy.UrlAnimationListener> authProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
        if (!assertionsDisabled) {
            if (authProvider == null) {
                throw new AssertionError();
            }
        }
        this.authProvider = authProvider;
        if (!assertionsDisabled) {
            if (clientProvider == null) {
                throw new AssertionError();
            }
        }
        this.clientProvider = clientProvider;
        if (!assertionsDisabled) {
            if (gsonProvider == null) {
                throw new AssertionError();
            }
        }
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit.Builder get() {
        // Providers are read left to right, listener then client then Gson, and all three are read
        // before the module method runs.
        Retrofit.Builder builder = this.networkModule.createGoPayRetrofitBuilder(this.authProvider.get(), this.clientProvider.get(), this.gsonProvider.get());
        // Null from the module is refused with NullPointerException so callers of get can rely on
        // a builder.
        if (builder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return builder;
    }

    public static Factory<Retrofit.Builder> create(GoPayNetworkModule networkModule, Provider<RetryPolicy.UrlAnimationListener> authProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new RetrofitBuilderFactory(networkModule, authProvider, clientProvider, gsonProvider);
    }
}
