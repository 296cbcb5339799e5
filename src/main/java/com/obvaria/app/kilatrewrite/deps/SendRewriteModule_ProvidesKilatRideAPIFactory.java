package com.obvaria.app.kilatrewrite.deps;

import com.obvaria.app.kilatrewrite.api.RideAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for RideAPI; each get() asks the module to create the service from the current Retrofit.
 */
public final class SendRewriteModule_ProvidesKilatRideAPIFactory implements Factory<RideAPI> {
    private final SendRewriteModule module;
    private final Provider<Retrofit> retrofitProvider;

    public SendRewriteModule_ProvidesKilatRideAPIFactory(SendRewriteModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final RideAPI get() {
        RideAPI provided = module.providesKilatRideAPI(retrofitProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<RideAPI> create(SendRewriteModule module, Provider<Retrofit> retrofitProvider) {
        return new SendRewriteModule_ProvidesKilatRideAPIFactory(module, retrofitProvider);
    }
}
