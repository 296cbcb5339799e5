/*
 * Produces an AnalyticsAppState on each get() by passing the LocationComponentApi from its
 * provider to BaseCompatModule.provideAnalyticsAppState, and rejects a null result with a
 * NullPointerException. Instances come only from create, and the private constructor rejects a
 * null module or provider with an AssertionError only when assertions are enabled.
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatServiceFactory3 implements Factory {
    private static boolean assertionsDisabled = (!CompatServiceFactory3.class.desiredAssertionStatus());
    private final BaseCompatModule module;
    private final Provider<LocationComponentApi> provider;

    @Override
    public final Object get() {
        // The provider is asked again on every call, so this factory keeps no instance of its own.
        AnalyticsAppState analyticsAppState = this.module.provideAnalyticsAppState(this.provider.get());
        if (analyticsAppState == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return analyticsAppState;
    }

    private CompatServiceFactory3(BaseCompatModule baseCompatModule, Provider<LocationComponentApi> provider) {
        if (assertionsDisabled || baseCompatModule != null) {
            this.module = baseCompatModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<AnalyticsAppState> create(BaseCompatModule baseCompatModule, Provider<LocationComponentApi> provider) {
        return new CompatServiceFactory3(baseCompatModule, provider);
    }
}
