/*
 * Dagger factory that builds a fresh ShuffleController on each get() from six injected providers.
 * Every provider is queried again on each get, so whether dependencies are shared depends on how
 * those providers are scoped. Null providers are rejected at construction only when assertions are
 * enabled. Instances come from create, because the constructor is private.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShuffleCardFactory implements Factory {
    /**
     * Set once in the static initializer; when it is true, the null-provider checks in the
     * constructor are skipped.
     */
    private static boolean $assertionsDisabled;
    private final Provider<AnalyticsService> analyticsService;
    private final Provider<DiscoveryViewModel> discoveryViewModel;
    private final Provider<BaseFilterViewModel> filterWorkflow;
    private final Provider<DestinationLocationController> poiWorkflow;
    private final Provider<PoiMetadataAdapter.FoodRepository> reorderRepository;
    private final Provider<ShuffleLoader> shuffleLoader;

    @Override
    public final Object get() {
        // The arguments follow the order of ShuffleController's constructor, not the order of the
        // fields; swapping two providers of different types would not compile against that
        // constructor.
        return new ShuffleController(this.shuffleLoader.get(), this.reorderRepository.get(), this.poiWorkflow.get(), this.analyticsService.get(), this.discoveryViewModel.get(), this.filterWorkflow.get());
    }

    static {
        $assertionsDisabled = !ShuffleCardFactory.class.desiredAssertionStatus();
    }

    private ShuffleCardFactory(Provider<ShuffleLoader> provider, Provider<PoiMetadataAdapter.FoodRepository> provider2, Provider<DestinationLocationController> provider3, Provider<AnalyticsService> provider4, Provider<DiscoveryViewModel> provider5, Provider<BaseFilterViewModel> provider6) {
        // Throws AssertionError for a null provider only when assertions are enabled, for example
        // with -ea; otherwise a null is stored and fails later in get.
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.shuffleLoader = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.reorderRepository = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.poiWorkflow = provider3;
        if (!$assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.analyticsService = provider4;
        if (!$assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.discoveryViewModel = provider5;
        if (!$assertionsDisabled && provider6 == null) {
            throw new AssertionError();
        }
        this.filterWorkflow = provider6;
    }

    /**
     * The only way to build this factory; it returns it typed as a Factory of ShuffleController.
     */
    public static Factory<ShuffleController> create(Provider<ShuffleLoader> provider, Provider<PoiMetadataAdapter.FoodRepository> provider2, Provider<DestinationLocationController> provider3, Provider<AnalyticsService> provider4, Provider<DiscoveryViewModel> provider5, Provider<BaseFilterViewModel> provider6) {
        return new ShuffleCardFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
