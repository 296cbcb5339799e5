/*
 * Gives Dagger a SocialApi by getting a Retrofit from the provider and passing it to the network
 * module's provideSocialApi each time get runs. The constructor is private, so instances come only
 * from the static create method.
 */
package app.core;

import com.obvaria.food.deps.GfNetworkModule;
import com.obvaria.food.network.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SocialApiFactory implements Factory<SocialApi> {
    /**
     * The constructor's null checks run only when assertions are enabled for this class; otherwise
     * null arguments are stored as given.
     */
    private static boolean assertionsDisabled = (!SocialApiFactory.class.desiredAssertionStatus());
    private final GfNetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    private SocialApiFactory(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        if (assertionsDisabled || gfNetworkModule != null) {
            this.module = gfNetworkModule;
            if (assertionsDisabled || provider != null) {
                this.retrofitProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public SocialApi get() {
        // Nothing is cached here; each call asks retrofitProvider again, and a null result from
        // the module throws below.
        SocialApi api = this.module.provideSocialApi(this.retrofitProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    public static Factory<SocialApi> create(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        return new SocialApiFactory(gfNetworkModule, provider);
    }
}
