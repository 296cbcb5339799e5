/*
 * Supplies FoodApi instances to Dagger. Every get call asks GfNetworkModule to build one from a
 * Retrofit taken from the provider, and rejects a null result with NullPointerException. Instances
 * are made only through the static create method.
 */
package app.core;

import com.obvaria.food.deps.GfNetworkModule;
import com.obvaria.food.network.api.FoodApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FoodApiFactory implements Factory<FoodApi> {

    /**
     * True when Java assertions are off; the constructor then skips its null checks and stores
     * whatever it is given.
     */
    private static boolean assertionsDisabled = (!FoodApiFactory.class.desiredAssertionStatus());
    private final GfNetworkModule networkModule;
    private final Provider<Retrofit> retrofitProvider;

    private FoodApiFactory(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        if (assertionsDisabled || gfNetworkModule != null) {
            this.networkModule = gfNetworkModule;
            if (assertionsDisabled || provider != null) {
                this.retrofitProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public FoodApi get() {
        // A Retrofit is fetched from the provider on each call, so whether instances repeat
        // depends on that provider and on the module.
        FoodApi api = this.networkModule.provideFoodApi(retrofitProvider.get());
        if (api != null) {
            return api;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }


    public static Factory<FoodApi> create(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        return new FoodApiFactory(gfNetworkModule, provider);
    }
}
