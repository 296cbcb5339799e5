/*
 * Dagger factory that builds a new SubscriptionStatusLoader on every get, using a food repository
 * provider and a SubscriptionStateMapper provider.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderVoucherFactory implements Factory<SubscriptionStatusLoader> {
    /**
     * True when assertions are disabled, which skips the constructor's null checks.
     */
    private static boolean assertionDisabled = !OrderVoucherFactory.class.desiredAssertionStatus();
    private final Provider<SubscriptionStateMapper> cacheProvider;
    private final Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider;

    public final SubscriptionStatusLoader get() {
        // The repository comes first, then the mapper, matching the loader's constructor.
        return new SubscriptionStatusLoader(this.repositoryProvider.get(), this.cacheProvider.get());
    }

    private OrderVoucherFactory(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<SubscriptionStateMapper> provider2) {
        // With assertions enabled, a null provider throws AssertionError.
        if (assertionDisabled || provider != null) {
            this.repositoryProvider = provider;
            if (assertionDisabled || provider2 != null) {
                this.cacheProvider = provider2;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<SubscriptionStatusLoader> create(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<SubscriptionStateMapper> provider2) {
        return new OrderVoucherFactory(provider, provider2);
    }
}
