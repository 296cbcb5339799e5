/*
 * Dagger factory that builds a new HomeCardsProvider on each get from a ShuffleCardMapper and a
 * FirebaseServiceHolder, fetched from their providers in that order.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePairFactory implements Factory<HomeCardsProvider> {
    private static boolean assertionsDisabled = (!ServicePairFactory.class.desiredAssertionStatus());
    private final Provider<ShuffleCardMapper> firstProvider;
    private final Provider<FirebaseServiceHolder> secondProvider;

    @Override
    public final HomeCardsProvider get() {
        // The constructor is called directly, and new never yields null, so the result needs no
        // null check.
        return new HomeCardsProvider(this.firstProvider.get(), this.secondProvider.get());
    }

    private ServicePairFactory(Provider<ShuffleCardMapper> provider, Provider<FirebaseServiceHolder> provider2) {
        // When assertions are enabled, a null first or second provider fails with AssertionError.
        if (assertionsDisabled || provider != null) {
            this.firstProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.secondProvider = provider2;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<HomeCardsProvider> create(Provider<ShuffleCardMapper> provider, Provider<FirebaseServiceHolder> provider2) {
        return new ServicePairFactory(provider, provider2);
    }
}
