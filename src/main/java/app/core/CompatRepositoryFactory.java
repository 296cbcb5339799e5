/*
 * Dagger factory that builds a new AnalyticsEventHandler2 on each get by calling the module's
 * provider method, so no instance is cached here. Instances come only from create, whose
 * constructor rejects a null module or tracker provider with AssertionError when assertions are
 * enabled.
 */
package app.core;

import com.obvaria.food.deps.GfUtilityModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the analytics event handler from the module, taking a tracker, the preferences, the cart
 * and the persist store from their providers on every call to get.
 */
public final class CompatRepositoryFactory implements Factory<AnalyticsEventHandler2> {
    /**
     * True when the JVM runs without assertions for this class; the constructor then stores its
     * arguments without null checks.
     */
    private static boolean assertionsDisabled = (!CompatRepositoryFactory.class.desiredAssertionStatus());
    private final GfUtilityModule module;
    private final Provider<EventTracker> provider;
    private final Provider<FoodPreference> foodPreferenceProvider;
    private final Provider<CartService> cartServiceProvider;
    private final Provider<PersistStore> persistStoreProvider;

    @Override
    public final AnalyticsEventHandler2 get() {
        // Each of the four providers is asked for a value, in argument order, before the module
        // builds the handler.
        AnalyticsEventHandler2 handler = this.module.provideAnalyticsEventHandler(this.provider.get(), this.foodPreferenceProvider.get(), this.cartServiceProvider.get(), this.persistStoreProvider.get());
        // A null result from the module becomes a NullPointerException instead of reaching the
        // caller.
        if (handler != null) {
            return handler;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private CompatRepositoryFactory(GfUtilityModule baseCompatModule, Provider<EventTracker> provider, Provider<FoodPreference> foodPreferenceProvider, Provider<CartService> cartServiceProvider, Provider<PersistStore> persistStoreProvider) {
        // Only the module and the first provider are checked; the other three are stored as given.
        if (assertionsDisabled || baseCompatModule != null) {
            this.module = baseCompatModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                this.foodPreferenceProvider = foodPreferenceProvider;
                this.cartServiceProvider = cartServiceProvider;
                this.persistStoreProvider = persistStoreProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<AnalyticsEventHandler2> create(GfUtilityModule baseCompatModule, Provider<EventTracker> provider, Provider<FoodPreference> foodPreferenceProvider, Provider<CartService> cartServiceProvider, Provider<PersistStore> persistStoreProvider) {
        return new CompatRepositoryFactory(baseCompatModule, provider, foodPreferenceProvider, cartServiceProvider, persistStoreProvider);
    }
}
