/*
 * Dependency-injection factory that builds a new SubscriptionStateMapper from the provider's
 * current LocalConfig on every get call; its constructor rejects a null provider with an
 * AssertionError only when assertions are enabled.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory5 implements Factory<SubscriptionStateMapper> {
    private static boolean assertionsDisabled = (!ServiceFactory5.class.desiredAssertionStatus());
    private final Provider<LocalConfig> provider;

    private ServiceFactory5(Provider<LocalConfig> provider) {
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.provider = provider;
    }

    @Override
    public final SubscriptionStateMapper get() {
        return new SubscriptionStateMapper(this.provider.get());
    }

    public static Factory<SubscriptionStateMapper> create(Provider<LocalConfig> provider) {
        return new ServiceFactory5(provider);
    }
}
