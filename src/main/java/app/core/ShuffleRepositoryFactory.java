/*
 * Dagger factory that builds a new RestaurantStateManager on each get() from eight injected
 * providers. Each provider is resolved anew at every get, so sharing depends on the providers'
 * scopes. The null checks in the constructor are active only with assertions enabled. Instances
 * come from create.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShuffleRepositoryFactory implements Factory {
    /**
     * Captured once in the static initializer and read by each null check in the constructor.
     */
    private static boolean $assertionsDisabled;
    private final Provider<AnalyticsService> analyticsService;
    private final Provider<CartService> cartService;
    private final Provider<FeatureConfig> featureConfig;
    private final Provider<FoodPreference> foodPreference;
    private final Provider<DestinationLocationController> poiWorkflow;
    private final Provider<PoiMetadataAdapter.FoodRepository> reorderRepository;
    private final Provider<RestaurantStore> restaurantStore;
    private final Provider<SocialShareUseCase> socialWorkflow;

    @Override
    public final Object get() {
        // The arguments follow RestaurantStateManager's constructor order; the field names, such
        // as poiWorkflow and socialWorkflow, differ from the provided types.
        return new RestaurantStateManager(this.reorderRepository.get(), this.socialWorkflow.get(), this.cartService.get(), this.analyticsService.get(), this.poiWorkflow.get(), this.restaurantStore.get(), this.featureConfig.get(), this.foodPreference.get());
    }

    static {
        $assertionsDisabled = !ShuffleRepositoryFactory.class.desiredAssertionStatus();
    }

    private ShuffleRepositoryFactory(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<SocialShareUseCase> provider2, Provider<CartService> provider3, Provider<AnalyticsService> provider4, Provider<DestinationLocationController> provider5, Provider<RestaurantStore> provider6, Provider<FeatureConfig> provider7, Provider<FoodPreference> provider8) {
        // Each null check throws AssertionError only when assertions are enabled; otherwise a null
        // provider is stored and fails on the first get.
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.reorderRepository = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.socialWorkflow = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.cartService = provider3;
        if (!$assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.analyticsService = provider4;
        if (!$assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.poiWorkflow = provider5;
        if (!$assertionsDisabled && provider6 == null) {
            throw new AssertionError();
        }
        this.restaurantStore = provider6;
        if (!$assertionsDisabled && provider7 == null) {
            throw new AssertionError();
        }
        this.featureConfig = provider7;
        if (!$assertionsDisabled && provider8 == null) {
            throw new AssertionError();
        }
        this.foodPreference = provider8;
    }

    /**
     * Static entry point; the parameter order here is the order in which the providers are stored
     * and then passed to RestaurantStateManager.
     */
    public static Factory<RestaurantStateManager> create(Provider<PoiMetadataAdapter.FoodRepository> provider, Provider<SocialShareUseCase> provider2, Provider<CartService> provider3, Provider<AnalyticsService> provider4, Provider<DestinationLocationController> provider5, Provider<RestaurantStore> provider6, Provider<FeatureConfig> provider7, Provider<FoodPreference> provider8) {
        return new ShuffleRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
}
