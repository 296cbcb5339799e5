/*
 * Dagger factory that builds the Retrofit for CustomojiDaggerModule. Each get() pulls an
 * OkHttpClient, a base Retrofit and a LocalizedStringProvider from their providers and passes them
 * to provideCustomojiRetrofit, so each call may yield a new instance unless the module or the
 * providers reuse one. create is the only way to build the factory.
 */
package app.core;

import dagger.Provides;

import com.obvaria.emoji.deps.CustomojiDaggerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CustomojiModuleRetrofitFactory implements Factory<Retrofit> {
    /**
     * True when the JVM runs this class without assertions; the constructor then stores null
     * arguments unchecked.
     */
    private static boolean assertionsDisabled = (!CustomojiModuleRetrofitFactory.class.desiredAssertionStatus());
    private final Provider<LocalizedStringProvider> configProvider;
    private final CustomojiDaggerModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public final Retrofit get() {
        Retrofit provideCustomojiRetrofit = this.module.provideCustomojiRetrofit(this.okHttpClientProvider.get(), this.retrofitProvider.get(), this.configProvider.get());
        // A null from the module becomes a NullPointerException here instead of reaching the code
        // that asked for the Retrofit.
        if (provideCustomojiRetrofit != null) {
            return provideCustomojiRetrofit;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private CustomojiModuleRetrofitFactory(CustomojiDaggerModule customojiDaggerModule, Provider<OkHttpClient> provider, Provider<Retrofit> provider2, Provider<LocalizedStringProvider> provider3) {
        // With assertions on, each argument is checked in declaration order and the first null
        // throws AssertionError.
        if (assertionsDisabled || customojiDaggerModule != null) {
            this.module = customojiDaggerModule;
            if (assertionsDisabled || provider != null) {
                this.okHttpClientProvider = provider;
                if (assertionsDisabled || provider2 != null) {
                    this.retrofitProvider = provider2;
                    if (assertionsDisabled || provider3 != null) {
                        this.configProvider = provider3;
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

    public static Factory<Retrofit> create(CustomojiDaggerModule customojiDaggerModule, Provider<OkHttpClient> provider, Provider<Retrofit> provider2, Provider<LocalizedStringProvider> provider3) {
        return new CustomojiModuleRetrofitFactory(customojiDaggerModule, provider, provider2, provider3);
    }
}
