/*
 * Implements LitmusClient by handing out Experiment2 objects bound to this instance, and by
 * fetching experiment values from an ExperimentProvider only while the CoreAuthService reports a
 * valid session. All four collaborators are injected and checked for null before any field is set.
 * Three of them are public fields.
 */
package app.core;

import javax.inject.Inject;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

@AppScope
public final class LitmusExperiments implements LitmusClient {
    private final AuthRepository2 analyticsTracker;
    public final CoreAuthService coreAuth;
    public final LitmusV2 litmusV2;
    public final ExperimentProvider litmusRepository;

    @Inject
    public LitmusExperiments(ExperimentProvider experimentProvider, CoreAuthService coreAuthService, LitmusV2 litmusV2, AuthRepository2 analyticsTracker) {
        Intrinsics.checkParameterIsNotNull(experimentProvider, "litmusRepository");
        Intrinsics.checkParameterIsNotNull(coreAuthService, "coreAuth");
        Intrinsics.checkParameterIsNotNull(litmusV2, "litmusV2");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTrackerImplementation");
        this.litmusRepository = experimentProvider;
        this.coreAuth = coreAuthService;
        this.litmusV2 = litmusV2;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final Experiment2 getExperiment(String name) {
        // Returns a fresh Experiment2 for each call, with no caching.
        return new Experiment2(this, name);
    }

    /**
     * The return type is Object because the result is either the repository value or
     * Unit.INSTANCE, and callers have to tell the two apart.
     */
    public final Object fetchExperiments() {
        // Experiments are fetched only while the session is valid. Otherwise Unit.INSTANCE is
        // returned in place of the repository value.
        if (this.coreAuth.isSessionValid()) {
            return this.litmusRepository.getValue();
        }
        // This message is logged on every call made while the session is invalid.
        Logger.log("Did not fetch experiments since user is not logged in");
        return Unit.INSTANCE;
    }
}
