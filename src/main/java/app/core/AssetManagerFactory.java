/*
 * Gives Dagger an AssetManager by passing the Context from the injected provider to the module's
 * provideAssetManager each time get runs. The constructor is private, so instances come only from
 * the static create method.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;

import com.obvaria.food.deps.GfUtilityModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetManagerFactory implements Factory<AssetManager> {
    /**
     * The constructor's null checks run only when assertions are enabled for this class; otherwise
     * null arguments are stored as given.
     */
    private static boolean assertionsDisabled = (!AssetManagerFactory.class.desiredAssertionStatus());
    private final Provider<Context> contextProvider;
    private final GfUtilityModule module;

    private AssetManagerFactory(GfUtilityModule gfUtilityModule, Provider<Context> provider) {
        if (assertionsDisabled || gfUtilityModule != null) {
            this.module = gfUtilityModule;
            if (assertionsDisabled || provider != null) {
                this.contextProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public AssetManager get() {
        // Nothing is cached, so every call asks the Context provider and the module again.
        AssetManager manager = this.module.provideAssetManager(this.contextProvider.get());
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }

    public static Factory<AssetManager> create(GfUtilityModule gfUtilityModule, Provider<Context> provider) {
        return new AssetManagerFactory(gfUtilityModule, provider);
    }
}
