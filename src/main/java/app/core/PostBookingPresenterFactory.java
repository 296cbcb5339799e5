/*
 * Dagger factory that keeps five providers. On each get, it builds a new
 * DestinationLocationController from one value of each provider, passed in the order location
 * service, repository, Firebase service holder, analytics service and POI selection store.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBookingPresenterFactory
        implements Factory {
    /**
     * True when assertions are disabled for this class; the null checks in the constructor then do
     * nothing.
     */
    private static boolean assertionsDisabled = !PostBookingPresenterFactory.class.desiredAssertionStatus();
    private final Provider<FoodLocationService> foodLocationServiceProvider;
    private final Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider;
    private final Provider<FirebaseServiceHolder> firebaseServiceHolderProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<PoiSelectionStore> poiSelectionStoreProvider;

    private PostBookingPresenterFactory(Provider<FoodLocationService> provider, Provider<PoiMetadataAdapter.FoodRepository> provider2, Provider<FirebaseServiceHolder> provider3, Provider<AnalyticsService> provider4, Provider<PoiSelectionStore> provider5) {
        // With assertions enabled, a null provider stops construction with AssertionError before
        // its field is set.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.foodLocationServiceProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = provider2;
        if (!assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.firebaseServiceHolderProvider = provider3;
        if (!assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.analyticsServiceProvider = provider4;
        if (!assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.poiSelectionStoreProvider = provider5;
    }

    /**
     * The constructor is private, so this is the only way to build the factory; no provider is
     * called until get runs.
     */
    public static Factory<DestinationLocationController> create(Provider<FoodLocationService> provider, Provider<PoiMetadataAdapter.FoodRepository> provider2, Provider<FirebaseServiceHolder> provider3, Provider<AnalyticsService> provider4, Provider<PoiSelectionStore> provider5) {
        return new PostBookingPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final Object get() {
        // Each call asks every provider again, so whether instances are shared depends on the
        // providers' own scoping.
        return new DestinationLocationController(this.foodLocationServiceProvider.get(), this.repositoryProvider.get(), this.firebaseServiceHolderProvider.get(), this.analyticsServiceProvider.get(), this.poiSelectionStoreProvider.get());
    }
}
