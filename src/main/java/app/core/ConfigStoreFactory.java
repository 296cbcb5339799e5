/*
 * Dagger factory for LocalConfig that hands both provider results to the config module and rejects
 * a null result. Instances come only from create(), and this class keeps no result between calls,
 * so every get() yields whatever the module returns for the current Context and FeatureConfig.
 */
package app.core;

import android.content.Context;

import com.obvaria.food.deps.GfConfigModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies LocalConfig from the config module, combining Context and FeatureConfig on every get().
 */
public final class ConfigStoreFactory implements Factory {
    private static boolean assertionsDisabled = !ConfigStoreFactory.class.desiredAssertionStatus();
    /**
     * Supplies the FeatureConfig argument and is queried anew on every get().
     */
    private final Provider<FeatureConfig> featureFlagsProvider;
    private final GfConfigModule module;
    private final Provider<Context> contextProvider;

    private ConfigStoreFactory(GfConfigModule gfConfigModule, Provider<Context> provider, Provider<FeatureConfig> provider2) {
        // The checks run in argument order and only with assertions enabled, so the first null
        // argument decides which AssertionError is thrown; with assertions off, all three are
        // stored as given.
        if (!assertionsDisabled && gfConfigModule == null) {
            throw new AssertionError();
        }
        this.module = gfConfigModule;
        if (assertionsDisabled || provider != null) {
            this.contextProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.featureFlagsProvider = provider2;
            } else {
                throw new AssertionError();
            }
        } else {
            throw new AssertionError();
        }
    }

    public final Object get() {
        // The Context is fetched before the FeatureConfig; if either provider throws, the module
        // is never called.
        LocalConfig localConfig = this.module.provideLocalConfig(this.contextProvider.get(), this.featureFlagsProvider.get());
        // A null LocalConfig is stopped here as a NullPointerException instead of reaching the
        // caller.
        if (localConfig == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return localConfig;
    }

    public static Factory<LocalConfig> create(GfConfigModule gfConfigModule, Provider<Context> provider, Provider<FeatureConfig> provider2) {
        return new ConfigStoreFactory(gfConfigModule, provider, provider2);
    }
}
