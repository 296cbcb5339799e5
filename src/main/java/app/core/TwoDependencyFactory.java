/*
 * Supplies RestaurantStore instances to Dagger through the static create(), with construction kept
 * private.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new RestaurantStore per get(), fetching LocalConfig and FeatureConfig
 * from their providers in that order.
 */
public final class TwoDependencyFactory implements Factory<RestaurantStore> {
    /**
     * Feeds the first RestaurantStore constructor argument; secondaryProvider feeds the second.
     */
    private final Provider<LocalConfig> primaryProvider;
    private final Provider<FeatureConfig> secondaryProvider;

    private TwoDependencyFactory(Provider<LocalConfig> provider, Provider<FeatureConfig> provider2) {
        // Checked only when JVM assertions are enabled; with assertions off, a null provider is
        // stored and get() then throws NullPointerException.
        assert provider != null;
        this.primaryProvider = provider;
        assert provider2 != null;
        this.secondaryProvider = provider2;
    }

    @Override
    public final RestaurantStore get() {
        return new RestaurantStore(this.primaryProvider.get(), this.secondaryProvider.get());
    }

    public static Factory<RestaurantStore> create(Provider<LocalConfig> provider, Provider<FeatureConfig> provider2) {
        return new TwoDependencyFactory(provider, provider2);
    }
}
