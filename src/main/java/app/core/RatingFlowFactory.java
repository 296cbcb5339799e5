/*
 * Dagger factory whose create stores the four providers. Each get call pulls one value from each
 * provider, in the order repository, store, cart service and analytics service, and passes them to
 * the ReorderController constructor.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency injection factory that builds a ReorderController from four providers, one new instance per
 * get call.
 */
public final class RatingFlowFactory implements Factory {
    /**
     * True when Java assertions are disabled for this class; then the null checks below are
     * skipped and null providers are stored as they are.
     */
    private static boolean assertionsDisabled = (!RatingFlowFactory.class.desiredAssertionStatus());

    private final Provider<AnalyticsService> analyticsServiceProvider;

    private final Provider<CartService> cartServiceProvider;

    private final Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider;

    private final Provider<OrderStore> storeProvider;

    private RatingFlowFactory(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<OrderStore> provider2, Provider<CartService> provider3, Provider<AnalyticsService> provider4) {
        // Each provider is checked in turn only when assertions are enabled; the first null one
        // throws AssertionError, so no factory is created.
        if (assertionsDisabled || provider != null) {
            this.repositoryProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.storeProvider = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.cartServiceProvider = provider3;
                    if (assertionsDisabled || provider4 != null) {
                        this.analyticsServiceProvider = provider4;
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

    public static Factory<ReorderController> create(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<OrderStore> provider2, Provider<CartService> provider3, Provider<AnalyticsService> provider4) {
        return new RatingFlowFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        // A new controller on every call; whether the values inside it are shared depends on the
        // providers.
        return new ReorderController(this.repositoryProvider.get(), this.storeProvider.get(), this.cartServiceProvider.get(), this.analyticsServiceProvider.get());
    }
}
