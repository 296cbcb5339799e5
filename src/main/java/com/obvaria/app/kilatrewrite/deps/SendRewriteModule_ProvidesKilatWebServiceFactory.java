package com.obvaria.app.kilatrewrite.deps;

import com.obvaria.app.kilatrewrite.api.SendAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for SendAPI; each get() asks the module to create the service from the current Retrofit.
 */
public final class SendRewriteModule_ProvidesKilatWebServiceFactory implements Factory<SendAPI> {
    private final SendRewriteModule module;
    private final Provider<Retrofit> retrofitProvider;

    public SendRewriteModule_ProvidesKilatWebServiceFactory(SendRewriteModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final SendAPI get() {
        SendAPI provided = module.providesKilatWebService(retrofitProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SendAPI> create(SendRewriteModule module, Provider<Retrofit> retrofitProvider) {
        return new SendRewriteModule_ProvidesKilatWebServiceFactory(module, retrofitProvider);
    }
}
