/*
 * Supplies a FoodPreference to the injection graph on each get() call by passing the Context from
 * contextProvider into the module's provideFoodPreference. Instances come only from create(), and
 * a null result from the module becomes a NullPointerException rather than a null dependency.
 */
package app.core;

import android.content.Context;

import com.obvaria.food.deps.GfRepositoryModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GfRepositoryFactory2 implements Factory {
    /**
     * Negates desiredAssertionStatus, so the constructor's null checks for module and
     * contextProvider throw AssertionError only when assertions are enabled.
     */
    private static boolean assertionsEnabled = !GfRepositoryFactory2.class.desiredAssertionStatus();
    private final Provider<Context> contextProvider;
    private final GfRepositoryModule module;

    @Override
    public final Object get() {
        // A fresh Context is fetched and the module is called on every get(); no result is cached
        // here.
        FoodPreference foodPreference = this.module.provideFoodPreference(this.contextProvider.get());
        if (foodPreference != null) {
            return foodPreference;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private GfRepositoryFactory2(GfRepositoryModule module, Provider<Context> contextProvider) {
        if (!assertionsEnabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsEnabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<FoodPreference> create(GfRepositoryModule module, Provider<Context> contextProvider) {
        return new GfRepositoryFactory2(module, contextProvider);
    }
}
