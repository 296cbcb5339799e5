/*
 * Dagger factory that gets a PostBookingApi by passing the provider's Retrofit instance to the
 * network module. Each get reads the provider again and calls the module again, so nothing is
 * cached here. A null result is turned into a NullPointerException. Instances come from create,
 * and the constructor checks its arguments for null only when assertions are enabled.
 */
package app.core;

import com.obvaria.food.deps.GfNetworkModule;
import com.obvaria.food.network.api.PostBookingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PostBookingApiFactory implements Factory<PostBookingApi> {
    /**
     * Read once when the class loads, from the JVM's assertion setting for this class.
     */
    private static boolean $assertionsDisabled = (!PostBookingApiFactory.class.desiredAssertionStatus());
    private final GfNetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    private PostBookingApiFactory(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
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
    public final PostBookingApi get() {
        PostBookingApi api = this.module.providePostBookingApi(this.retrofitProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    public static Factory<PostBookingApi> create(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        return new PostBookingApiFactory(gfNetworkModule, provider);
    }
}
