/*
 * Dagger factory that yields a POISearchAPI. get pulls a Retrofit instance from its provider,
 * passes it to the module's providePOISearchApi and throws NullPointerException if the result is
 * null. Instances are built only through the static create method, and the constructor's non-null
 * checks on module and provider run only when assertions are enabled.
 */
package app.core;

import dagger.Provides;

import com.obvaria.app.poisearch.api.POISearchAPI;
import com.obvaria.app.poisearch.deps.POISearchModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class POISearchApiFactory implements Factory {
    /**
     * True when assertions are disabled, which lets null arguments through the constructor
     * unchecked.
     */
    private static boolean assertionsDisabled = (!POISearchApiFactory.class.desiredAssertionStatus());
    private final POISearchModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public final POISearchAPI get() {
        // The provider is queried on every get, so each call may hand the module a different
        // Retrofit instance.
        POISearchAPI providePOISearchApi = this.module.providePOISearchApi(this.retrofitProvider.get());
        if (providePOISearchApi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return providePOISearchApi;
    }

    private POISearchApiFactory(POISearchModule pOISearchModule, Provider<Retrofit> provider) {
        if (assertionsDisabled || pOISearchModule != null) {
            this.module = pOISearchModule;
            if (assertionsDisabled || provider != null) {
                this.retrofitProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<POISearchAPI> create(POISearchModule pOISearchModule, Provider<Retrofit> provider) {
        return new POISearchApiFactory(pOISearchModule, provider);
    }
}
