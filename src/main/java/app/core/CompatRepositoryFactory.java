package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the analytics event handler from the module, taking a tracker from the provider on every
 * call to get.
 */
public final class CompatRepositoryFactory implements Factory<AnalyticsEventHandler> {
    private static boolean assertionsDisabled = (!CompatRepositoryFactory.class.desiredAssertionStatus());
    private final BaseCompatModule module;
    private final Provider<EventTracker> provider;

    @Override
    public final AnalyticsEventHandler get() {
        // A null handler from the module is turned into a NullPointerException rather than passed
        // on.
        AnalyticsEventHandler handler = this.module.provideAnalyticsEventHandler(this.provider.get());
        if (handler != null) {
            return handler;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private CompatRepositoryFactory(BaseCompatModule baseCompatModule, Provider<EventTracker> provider) {
        // Both arguments are checked for null only when assertions are enabled.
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

    public static Factory<AnalyticsEventHandler> create(BaseCompatModule baseCompatModule, Provider<EventTracker> provider) {
        return new CompatRepositoryFactory(baseCompatModule, provider);
    }
}
