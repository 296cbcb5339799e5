/*
 * Dagger factory that supplies FoodExperiments by passing a Context from its provider to the
 * config module's provideFoodExperiments; nothing is cached, so each get() calls the module again.
 */
package app.core;

import android.content.Context;

import com.obvaria.food.deps.GfConfigModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GfConfigFactory3 implements Factory {
    private static boolean assertionsDisabled = !GfConfigFactory3.class.desiredAssertionStatus();
    private final Provider<Context> contextProvider;
    private final GfConfigModule module;

    private GfConfigFactory3(GfConfigModule gfConfigModule, Provider<Context> provider) {
        // Both argument checks run only with assertions enabled; otherwise nulls are stored and
        // surface later as a NullPointerException in get().
        if (!assertionsDisabled && gfConfigModule == null) {
            throw new AssertionError();
        }
        this.module = gfConfigModule;
        if (assertionsDisabled || provider != null) {
            this.contextProvider = provider;
        } else {
            throw new AssertionError();
        }
    }

    public final Object get() {
        FoodExperiments foodExperiments = this.module.provideFoodExperiments(this.contextProvider.get());
        // A null result is rejected because the binding is declared non-nullable.
        if (foodExperiments == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return foodExperiments;
    }

    public static Factory<FoodExperiments> create(GfConfigModule gfConfigModule, Provider<Context> provider) {
        return new GfConfigFactory3(gfConfigModule, provider);
    }
}
