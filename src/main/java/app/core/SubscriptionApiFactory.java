/*
 * Supplies a SubscriptionApi on each get() by handing the Retrofit instance from its provider to
 * GfNetworkModule.provideSubscriptionApi, and turns a null result into a NullPointerException. It
 * is built only through create. With assertions enabled, the private constructor throws an
 * AssertionError for a null module or provider.
 */
package app.core;

import com.obvaria.food.deps.GfNetworkModule;
import com.obvaria.food.network.api.SubscriptionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SubscriptionApiFactory implements Factory {
    private static boolean assertionsDisabled = (!SubscriptionApiFactory.class.desiredAssertionStatus());
    private final GfNetworkModule module;
    private final Provider<Retrofit> provider;

    @Override
    public final Object get() {
        // Retrofit is fetched on every call; whether a new API object results each time is up to
        // the module.
        SubscriptionApi subscriptionApi = this.module.provideSubscriptionApi(this.provider.get());
        if (subscriptionApi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return subscriptionApi;
    }

    private SubscriptionApiFactory(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        if (assertionsDisabled || gfNetworkModule != null) {
            this.module = gfNetworkModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<SubscriptionApi> create(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        return new SubscriptionApiFactory(gfNetworkModule, provider);
    }
}
