/*
 * Dagger factory that builds a PersistStore by passing a Gson and a FoodPreference, each fetched
 * from its own Provider, to GfRepositoryModule.providePersistStore. The constructor is private, so
 * instances come only from create. Every get call fetches both dependencies and calls the module
 * again, and no result is cached here.
 */
package app.core;

import com.obvaria.food.deps.GfRepositoryModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GfRepositoryFactory implements Factory {
    private static boolean assertionsDisabled;
    private final Provider<Gson> gsonProvider;
    private final GfRepositoryModule module;
    private final Provider<FoodPreference> foodPreferenceProvider;

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so Gson is fetched before FoodPreference. If
        // the Gson provider throws, the FoodPreference provider is never called.
        PersistStore persistStore = this.module.providePersistStore(this.gsonProvider.get(), this.foodPreferenceProvider.get());
        if (persistStore == null) {
            // A null store fails with a NullPointerException instead of being handed on for
            // injection.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return persistStore;
    }

    static {
        boolean z = false;
        if (!GfRepositoryFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        assertionsDisabled = z;
    }

    private GfRepositoryFactory(GfRepositoryModule gfRepositoryModule, Provider<Gson> provider, Provider<FoodPreference> provider2) {
        // These null checks run only when Java assertions are enabled for this class. Otherwise a
        // null argument is stored and fails later, when get uses it.
        if (!assertionsDisabled && gfRepositoryModule == null) {
            throw new AssertionError();
        }
        this.module = gfRepositoryModule;
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.gsonProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.foodPreferenceProvider = provider2;
    }

    public static Factory<PersistStore> create(GfRepositoryModule gfRepositoryModule, Provider<Gson> provider, Provider<FoodPreference> provider2) {
        return new GfRepositoryFactory(gfRepositoryModule, provider, provider2);
    }
}
