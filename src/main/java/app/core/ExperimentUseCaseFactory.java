/*
 * Builds a LitmusExperiments from four providers: the experiment provider, the auth service, a
 * LitmusV2 and an AuthRepository2. It pulls each one on every get call and passes them to the
 * constructor in that order. The constructor is private, so create is the only entry point.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentUseCaseFactory implements Factory {
    private ExperimentUseCaseFactory(
            Provider<ExperimentProvider> litmusRepository,
            Provider<CoreAuthService> coreAuth,
            Provider<LitmusV2> experimentManager,
            Provider<AuthRepository2> analytics)
    {
        super();
        // These null checks run only when assertions are enabled; the flag at the bottom is set
        // from desiredAssertionStatus when the class loads.
        if (!assertionsDisabled)
            if (litmusRepository == null)
                throw new AssertionError();
        this.litmusRepository = litmusRepository;

        if (!assertionsDisabled)
            if (coreAuth == null)
                throw new AssertionError();
        this.coreAuth = coreAuth;

        if (!assertionsDisabled)
            if (experimentManager == null)
                throw new AssertionError();
        this.experimentManager = experimentManager;

        if (!assertionsDisabled)
            if (analytics == null)
                throw new AssertionError();
        this.analytics = analytics;
    }

    @Override
    public final Object get() {
        // A new LitmusExperiments is made on each call; whether the LitmusV2 it receives is shared
        // depends on that provider.
        return new LitmusExperiments(litmusRepository.get(), coreAuth.get(), experimentManager.get(), analytics.get());
    }

    public static Factory<LitmusExperiments> create(
            Provider<ExperimentProvider> litmusRepository,
            Provider<CoreAuthService> coreAuth,
            Provider<LitmusV2> experimentManager, Provider<AuthRepository2> analytics) {

        return new ExperimentUseCaseFactory(
                litmusRepository, coreAuth, experimentManager, analytics
        );
    }

    private final Provider<ExperimentProvider> litmusRepository;
    private final Provider<CoreAuthService> coreAuth;
    private final Provider<LitmusV2> experimentManager;
    private final Provider<AuthRepository2> analytics;
    private static boolean assertionsDisabled = !ExperimentUseCaseFactory.class.desiredAssertionStatus();
}
