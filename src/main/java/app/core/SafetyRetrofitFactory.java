/*
 * Dagger factory that supplies the Retrofit instance for the ride-safety feature. Each get() call
 * asks SafetyModule.provideSafetyRetrofit to build it from the OkHttpClient, AppConfig and Gson
 * currently returned by the three providers. Any reuse of the Retrofit instance is therefore up to
 * the module or the component's scoping. Instances are obtained through create(), since the
 * constructor is private.
 */
package app.core;

import dagger.Provides;

import com.obvaria.app.ridesafety.deps.SafetyModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SafetyRetrofitFactory implements Factory {
    /**
     * True when assertions are disabled for this class, which skips the constructor's null checks.
     * It is evaluated once, at class initialisation.
     */
    private static boolean assertionsDisabled = (SafetyRetrofitFactory.class.desiredAssertionStatus() ^ true);
    private final SafetyModule module;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    @Override
    public final Object get() {
        Retrofit it = this.module.provideSafetyRetrofit(this.okHttpClientProvider.get(), this.appConfigProvider.get(), this.gsonProvider.get());
        // A null result from the module throws a NullPointerException instead of being handed on
        // as a dependency.
        if (it != null) {
            return it;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private SafetyRetrofitFactory(SafetyModule module, Provider<OkHttpClient> okHttpProvider, Provider<AppConfig> serviceProvider, Provider<Gson> gsonProvider) {
        // With assertions enabled, a null module or provider fails here with an AssertionError.
        // Without them, a null provider surfaces only later, when get() dereferences it.
        if (!assertionsDisabled) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!assertionsDisabled) {
            if (okHttpProvider == null) {
                throw new AssertionError();
            }
        }
        this.okHttpClientProvider = okHttpProvider;
        if (!assertionsDisabled) {
            if (serviceProvider == null) {
                throw new AssertionError();
            }
        }
        this.appConfigProvider = serviceProvider;
        if (!assertionsDisabled) {
            if (gsonProvider == null) {
                throw new AssertionError();
            }
        }
        this.gsonProvider = gsonProvider;
    }

    public static Factory<Retrofit> create(SafetyModule module, Provider<OkHttpClient> okHttpProvider, Provider<AppConfig> serviceProvider, Provider<Gson> gsonProvider) {
        return new SafetyRetrofitFactory(module, okHttpProvider, serviceProvider, gsonProvider);
    }
}
