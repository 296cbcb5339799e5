/*
 * Dagger factory that gets a PreBookingApi by passing the provider's Retrofit instance to the
 * network module. Each get calls the provider and the module again, so nothing is cached here. A
 * null API throws NullPointerException. Instances are made through create; the null checks on the
 * constructor arguments run only when assertions are enabled.
 */
package app.core;

import com.obvaria.food.deps.GfNetworkModule;
import com.obvaria.food.network.api.PreBookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PreBookingApiFactory2 implements Factory<PreBookingApi> {
    /**
     * Read once when the class loads, from the JVM's assertion setting for this class.
     */
    private static boolean $assertionsDisabled = (!PreBookingApiFactory2.class.desiredAssertionStatus());
    private final GfNetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    private PreBookingApiFactory2(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        if ($assertionsDisabled || gfNetworkModule != null) {
            this.module = gfNetworkModule;
            if ($assertionsDisabled || provider != null) {
                this.retrofitProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final PreBookingApi get() {
        PreBookingApi api = this.module.providePreBookingApi(this.retrofitProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    public static Factory<PreBookingApi> create(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        return new PreBookingApiFactory2(gfNetworkModule, provider);
    }
}
