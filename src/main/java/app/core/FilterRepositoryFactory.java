/*
 * Builds a FoodFilterSource on each get() from a FeatureConfig and a FilterApi, read from their
 * providers in that order and passed to the module. A null from the module becomes a
 * NullPointerException. Construction goes through create. The private constructor checks the
 * module and both providers for null only when assertions are enabled, and throws an
 * AssertionError at the first null.
 */
package app.core;

import com.obvaria.food.deps.GfRepositoryModule;
import com.obvaria.food.network.api.FilterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FoodFilterSource using providePrimaryFilterSource. FilterSourceFactory builds
 * the same type through the V2 method.
 */
public final class FilterRepositoryFactory implements Factory {
    private static boolean assertionsDisabled = (!FilterRepositoryFactory.class.desiredAssertionStatus());
    private final Provider<FilterApi> filterApiProvider;
    private final Provider<FeatureConfig> featureFlagsProvider;
    private final GfRepositoryModule module;

    @Override
    public final Object get() {
        // Both providers are queried on every call and no result is kept, so any sharing of the
        // source is left to the module.
        FoodFilterSource foodFilterSource = this.module.providePrimaryFilterSource(this.featureFlagsProvider.get(), this.filterApiProvider.get());
        if (foodFilterSource == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return foodFilterSource;
    }

    /**
     * provider is the FeatureConfig and provider2 the FilterApi, in the same order the module call
     * takes them; swapping them at the create call would not compile, since their types differ.
     */
    private FilterRepositoryFactory(GfRepositoryModule gfRepositoryModule, Provider<FeatureConfig> provider, Provider<FilterApi> provider2) {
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
        return new FilterRepositoryFactory(gfRepositoryModule, provider, provider2);
    }
}
