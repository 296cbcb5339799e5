/*
 * Dagger factory that builds a CardApi by passing a Retrofit instance from its provider to the
 * network module's provideCardApi. It caches nothing, so every get() calls the module again.
 */
package app.core;

import com.obvaria.food.deps.GfNetworkModule;
import com.obvaria.food.network.api.CardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CardApiFactory implements Factory {
    private static boolean assertionsDisabled = !CardApiFactory.class.desiredAssertionStatus();
    private final Provider<Retrofit> retrofitProvider;
    private final GfNetworkModule module;

    private CardApiFactory(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        // Both argument checks fire only with assertions enabled; otherwise nulls are kept as
        // given.
        if (!assertionsDisabled && gfNetworkModule == null) {
            throw new AssertionError();
        }
        this.module = gfNetworkModule;
        if (assertionsDisabled || provider != null) {
            this.retrofitProvider = provider;
        } else {
            throw new AssertionError();
        }
    }

    public final Object get() {
        CardApi cardApi = this.module.provideCardApi(this.retrofitProvider.get());
        // A null from the module becomes an immediate NullPointerException because the binding is
        // declared non-nullable.
        if (cardApi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return cardApi;
    }

    public static Factory<CardApi> create(GfNetworkModule gfNetworkModule, Provider<Retrofit> provider) {
        return new CardApiFactory(gfNetworkModule, provider);
    }
}
