/*
 * Supplies an Estimate.AssetReader on each get() by reading a LocalConfig and an AssetManager from
 * their providers and passing both to the module's provideAssetReader. The private constructor can
 * only be reached through create. It checks its three arguments only when assertions are enabled
 * for this class. A null result from the module is turned into a NullPointerException and never
 * returned.
 */
package app.core;

import android.content.res.AssetManager;

import com.obvaria.food.deps.GfRepositoryModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an Estimate.AssetReader from local config and the AssetManager.
 */
public final class AssetRepositoryFactory implements Factory {
    /**
     * True when assertions are off for this class; the constructor then skips its null checks and
     * stores whatever it is given.
     */
    private static boolean assertionsDisabled = (!AssetRepositoryFactory.class.desiredAssertionStatus());
    private final Provider<AssetManager> assetManagerProvider;
    private final Provider<LocalConfig> localConfigProvider;
    private final GfRepositoryModule module;

    @Override
    public final Object get() {
        // Both providers are queried on every call, config first, then the asset manager, and
        // nothing is cached here, so reuse of the reader is up to the module.
        Estimate.AssetReader assetReader = this.module.provideAssetReader(this.localConfigProvider.get(), this.assetManagerProvider.get());
        if (assetReader == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return assetReader;
    }

    private AssetRepositoryFactory(GfRepositoryModule gfRepositoryModule, Provider<LocalConfig> provider, Provider<AssetManager> provider2) {
        // Each nested test passes when assertions are off or the argument is non-null; otherwise
        // the matching AssertionError below is thrown, so a null module fails before the providers
        // are looked at.
        if (assertionsDisabled || gfRepositoryModule != null) {
            this.module = gfRepositoryModule;
            if (assertionsDisabled || provider != null) {
                this.localConfigProvider = provider;
                if (assertionsDisabled || provider2 != null) {
                    this.assetManagerProvider = provider2;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<Estimate.AssetReader> create(GfRepositoryModule gfRepositoryModule, Provider<LocalConfig> provider, Provider<AssetManager> provider2) {
        return new AssetRepositoryFactory(gfRepositoryModule, provider, provider2);
    }
}
