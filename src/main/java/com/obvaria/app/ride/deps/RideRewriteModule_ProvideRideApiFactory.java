package com.obvaria.app.ride.deps;

import com.obvaria.app.ride.api.RideAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for RideAPI; each get() asks the module to create the service from the ride Retrofit.
 */
public final class RideRewriteModule_ProvideRideApiFactory implements Factory<RideAPI> {
    private final RideRewriteModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RideRewriteModule_ProvideRideApiFactory(RideRewriteModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final RideAPI get() {
        RideAPI provided = module.provideRideApi(retrofitProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<RideAPI> create(RideRewriteModule module, Provider<Retrofit> retrofitProvider) {
        return new RideRewriteModule_ProvideRideApiFactory(module, retrofitProvider);
    }
}
