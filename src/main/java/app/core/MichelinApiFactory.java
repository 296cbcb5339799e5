/*
 * Provides MichelinApi instances to Dagger. Each get asks GfNetworkModule to build one from the
 * Retrofit supplied by the provider, and throws NullPointerException if the module returns null.
 * Callers obtain the factory through create.
 */
package app.core;

import com.obvaria.food.deps.GfNetworkModule;
import com.obvaria.food.network.api.MichelinApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MichelinApiFactory implements Factory<MichelinApi> {

    private static boolean assertionsDisabled = (!MichelinApiFactory.class.desiredAssertionStatus());
    private final GfNetworkModule networkModule;
    private final Provider<Retrofit> provider;

    private MichelinApiFactory(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        // When assertions are enabled, a null module or provider throws AssertionError; when they
        // are off, nulls pass through.
        if (assertionsDisabled || gfNetworkModule != null) {
            this.networkModule = gfNetworkModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public MichelinApi get() {
        // A Retrofit is requested from the provider on every call rather than held by the factory.
        MichelinApi api = networkModule.provideMichelinApi(provider.get());
        if (api != null) {
            return api;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }


    public static Factory<MichelinApi> create(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        return new MichelinApiFactory(gfNetworkModule, provider);
    }
}
