/*
 * Dagger factory that builds a new ShuffleLoader on every get from six providers. The providers
 * are stored as given and resolved only inside get, so each loader receives whatever they return
 * at that moment.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRepositoryFactory implements Factory<ShuffleLoader> {
    private static boolean assertionDisabled = !VoucherRepositoryFactory.class.desiredAssertionStatus();
    /**
     * Match these fields by type, not by name. socialProvider holds the food repository and
     * repositoryProvider holds analytics. userProvider holds the cart service, toggleProvider the
     * location controller and cacheProvider the view model.
     */
    private final Provider<BaseFilterViewModel> cacheProvider;
    private final Provider<AnalyticsService> repositoryProvider;
    private final Provider<PoiMetadataAdapter.FoodRepository> socialProvider;
    private final Provider<ShuffleStore> storeProvider;
    private final Provider<DestinationLocationController> toggleProvider;
    private final Provider<CartService> userProvider;

    public final ShuffleLoader get() {
        // Argument order is repository, analytics, cart, store, location controller, then view
        // model. Any edit here must keep this order.
        return new ShuffleLoader(this.socialProvider.get(), this.repositoryProvider.get(), this.userProvider.get(), this.storeProvider.get(), this.toggleProvider.get(), this.cacheProvider.get());
    }

    private VoucherRepositoryFactory(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<AnalyticsService> provider2, Provider<CartService> provider3, Provider<ShuffleStore> provider4, Provider<DestinationLocationController> provider5, Provider<BaseFilterViewModel> provider6) {
        // The null checks run only with assertions enabled; the first null provider throws
        // AssertionError.
        if (assertionDisabled || provider != null) {
            this.socialProvider = provider;
            if (assertionDisabled || provider2 != null) {
                this.repositoryProvider = provider2;
                if (assertionDisabled || provider3 != null) {
                    this.userProvider = provider3;
                    if (assertionDisabled || provider4 != null) {
                        this.storeProvider = provider4;
                        if (assertionDisabled || provider5 != null) {
                            this.toggleProvider = provider5;
                            if (assertionDisabled || provider6 != null) {
                                this.cacheProvider = provider6;
                                return;
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<ShuffleLoader> create(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<AnalyticsService> provider2, Provider<CartService> provider3, Provider<ShuffleStore> provider4, Provider<DestinationLocationController> provider5, Provider<BaseFilterViewModel> provider6) {
        // The only way to build this factory, since the constructor is private.
        return new VoucherRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
