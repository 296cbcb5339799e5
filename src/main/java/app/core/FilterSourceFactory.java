/*
 * Builds a FoodFilterSource on each get() by reading a FeatureConfig and then a FilterApi from
 * their providers and passing them to the module. A null from the module is rejected with a
 * NullPointerException instead of being handed on. Instances are made only through create. With
 * assertions enabled, a null module or provider stops construction with an AssertionError.
 */
package app.core;

import com.obvaria.food.deps.GfRepositoryModule;
import com.obvaria.food.network.api.FilterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FoodFilterSource using provideSecondaryFilterSource. The types match
 * FilterRepositoryFactory, but the module method differs.
 */
public final class FilterSourceFactory implements Factory {
    private static boolean assertionsDisabled = (!FilterSourceFactory.class.desiredAssertionStatus());
    private final Provider<FilterApi> filterApiProvider;
    private final Provider<FeatureConfig> featureFlagsProvider;
    private final GfRepositoryModule module;

    @Override
    public final Object get() {
        // A new lookup on both providers happens per call; this factory caches nothing, so two
        // get() calls may return different sources if the module builds a new one each time.
        FoodFilterSource foodFilterSource = this.module.provideSecondaryFilterSource(this.featureFlagsProvider.get(), this.filterApiProvider.get());
        if (foodFilterSource == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return foodFilterSource;
    }

    /**
     * Checks run module first, then provider, then provider2, so only the first null argument is
     * reported.
     */
    private FilterSourceFactory(GfRepositoryModule gfRepositoryModule, Provider<FeatureConfig> provider, Provider<FilterApi> provider2) {
        if (assertionsDisabled || gfRepositoryModule != null) {
            this.module = gfRepositoryModule;
            if (assertionsDisabled || provider != null) {
                this.featureFlagsProvider = provider;
                if (assertionsDisabled || provider2 != null) {
                    this.filterApiProvider = provider2;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<FoodFilterSource> create(GfRepositoryModule gfRepositoryModule, Provider<FeatureConfig> provider, Provider<FilterApi> provider2) {
        return new FilterSourceFactory(gfRepositoryModule, provider, provider2);
    }
}
