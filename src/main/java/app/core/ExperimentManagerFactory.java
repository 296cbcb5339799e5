/*
 * Builds an ExperimentManager from three providers. It fetches the experiment provider, auth
 * service and event tracker each time get is called, so every call yields a new manager from this
 * factory. The constructor is private, so instances come only from create.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentManagerFactory implements Factory {
    private static boolean assertionsDisabled = !ExperimentManagerFactory.class.desiredAssertionStatus();
    private final Provider<ExperimentProvider> litmusRepository;
    private final Provider<CoreAuthService> coreAuth;

    @Override
    public final Object get() {
        return new ExperimentManager(this.litmusRepository.get(), this.coreAuth.get(), this.eventTracker.get());
    }

    private final Provider<EventTracker> eventTracker;

    private ExperimentManagerFactory(Provider<ExperimentProvider> provider1, Provider<CoreAuthService> provider2,
            Provider<EventTracker> provider3) {
        // Each null check runs only when assertions are enabled. Otherwise a null provider is
        // stored anyway and throws a NullPointerException later, when get dereferences it.
        if(!assertionsDisabled && provider1 == null) {
            throw new AssertionError();
        } else {
            litmusRepository = provider1;
            if(!assertionsDisabled && provider2 == null) {
                throw new AssertionError();
            }
            coreAuth = provider2;
            if(!assertionsDisabled && provider3 == null) {
                throw new AssertionError();
            }
            eventTracker = provider3;
        }

    }

    public static Factory<ExperimentManager> create(Provider<ExperimentProvider> provider1,
            Provider<CoreAuthService> provider2, Provider<EventTracker> provider3) {
        return new ExperimentManagerFactory(provider1, provider2, provider3);
    }
}
