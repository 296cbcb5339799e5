/*
 * Dagger factory that builds a FoodRouter from GfUtilityModule, supplying a
 * ContextualEventTracker, a FeatureConfig and a LocalConfig taken from three Providers. Instances
 * come only from create, because the constructor is private. Each get call resolves all three
 * providers afresh and calls provideFoodRouter again, so any reuse of objects depends on the
 * providers and the module.
 */
package app.core;

import com.obvaria.food.deps.GfUtilityModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GfUtilityFactory implements Factory {
    private static boolean assertionsDisabled;
    private final Provider<FeatureConfig> featureConfigProvider;
    private final Provider<LocalConfig> localConfigProvider;
    private final GfUtilityModule module;
    private final Provider<ContextualEventTracker> contextualEventTrackerProvider;

    @Override
    public final Object get() {
        GfUtilityModule gfUtilityModule = this.module;
        // Dependencies are resolved in a fixed order before the module is called: tracker, then
        // feature config, then local config. A provider that throws stops the later ones from
        // running.
        ContextualEventTracker contextualEventTracker = this.contextualEventTrackerProvider.get();
        FeatureConfig featureConfig = this.featureConfigProvider.get();
        LocalConfig localConfig = this.localConfigProvider.get();
        FoodRouter foodRouter = gfUtilityModule.provideFoodRouter(contextualEventTracker, featureConfig, localConfig);
        if (foodRouter == null) {
            // A null router from the module raises a NullPointerException instead of being
            // injected.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return foodRouter;
    }

    static {
        // The flag is true when assertions are off, which turns every null check in the
        // constructor into a no-op.
        boolean z = false;
        if (!GfUtilityFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        assertionsDisabled = z;
    }

    private GfUtilityFactory(GfUtilityModule gfUtilityModule, Provider<ContextualEventTracker> provider, Provider<FeatureConfig> provider2, Provider<LocalConfig> provider3) {
        if (!assertionsDisabled && gfUtilityModule == null) {
            throw new AssertionError();
        }
        this.module = gfUtilityModule;
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.contextualEventTrackerProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.featureConfigProvider = provider2;
        if (!assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.localConfigProvider = provider3;
    }

    public static Factory<FoodRouter> create(GfUtilityModule gfUtilityModule, Provider<ContextualEventTracker> provider, Provider<FeatureConfig> provider2, Provider<LocalConfig> provider3) {
        return new GfUtilityFactory(gfUtilityModule, provider, provider2, provider3);
    }
}
