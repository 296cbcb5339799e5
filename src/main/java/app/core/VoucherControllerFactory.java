/*
 * Dagger factory that creates a fresh VoucherController on every get from repository, voucher
 * store and analytics providers.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherControllerFactory implements Factory<VoucherController> {
    /**
     * True when assertions are disabled, in which case the constructor stores the providers
     * without null checks.
     */
    private static boolean assertionDisabled = !VoucherControllerFactory.class.desiredAssertionStatus();
    private final Provider<AnalyticsService> analyticsProvider;
    private final Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider;
    private final Provider<VoucherManager> storeProvider;

    public final VoucherController get() {
        // Passed in constructor order: repository, store, analytics.
        return new VoucherController(this.repositoryProvider.get(), this.storeProvider.get(), this.analyticsProvider.get());
    }

    private VoucherControllerFactory(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<VoucherManager> provider2, Provider<AnalyticsService> provider3) {
        // With assertions on, the first null provider stops construction with AssertionError.
        if (assertionDisabled || provider != null) {
            this.repositoryProvider = provider;
            if (assertionDisabled || provider2 != null) {
                this.storeProvider = provider2;
                if (assertionDisabled || provider3 != null) {
                    this.analyticsProvider = provider3;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<VoucherController> create(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<VoucherManager> provider2, Provider<AnalyticsService> provider3) {
        return new VoucherControllerFactory(provider, provider2, provider3);
    }
}
