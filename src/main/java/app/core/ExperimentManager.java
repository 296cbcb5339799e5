/*
 * Answers experiment lookups as success or failure outcomes and reports each success to the event
 * tracker. Both lookup methods first require a valid session from the auth service.
 * evaluateExperiment also requires the experiment provider to be enabled and reads through
 * getExperiment; fetchExperiment skips that check and reads through findExperiment. Each lookup
 * result goes through toResult, which turns a missing experiment into an ExperimentNotFound
 * failure. observeExperiment does no lookup itself and returns a handle that holds this manager
 * and the name.
 */
package app.core;

import com.obvaria.configs.litmus.Experiment;
import com.obvaria.configs.litmusv2.ExperimentNotFound;
import com.obvaria.configs.litmusv2.LitmusNotInitialized;
import com.obvaria.configs.litmusv2.UserNotLoggedIn;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

@AppScope
public final class ExperimentManager implements LitmusV2 {
    private final ExperimentProvider litmusRepository;
    private final CoreAuthService coreAuth;
    private final AuthRepository2 experimentTracker;

    @Inject
    public ExperimentManager(ExperimentProvider experimentProvider, CoreAuthService coreAuthService, EventTracker eventTracker) {
        Intrinsics.checkParameterIsNotNull(experimentProvider, "litmusRepository");
        Intrinsics.checkParameterIsNotNull(coreAuthService, "coreAuth");
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        this.litmusRepository = experimentProvider;
        this.coreAuth = coreAuthService;
        // The tracker is built here from the injected EventTracker rather than injected, so each
        // manager owns its own tracker.
        this.experimentTracker = new AuthRepository2(eventTracker);
    }

    @Override
    public final ExperimentResult.ExperimentOutcome evaluateExperiment(String experimentName) {
        Intrinsics.checkParameterIsNotNull(experimentName, "experimentName");
        ExperimentResult.ExperimentOutcome experimentOutcome;
        Experiment experiment;
        // The checks run in a fixed order: session first, then provider enabled. The first one
        // that fails sets the failure reason, so a logged-out user gets UserNotLoggedIn even when
        // the provider is also disabled.
        if(!coreAuth.isSessionValid()) {
            experimentOutcome = new ExperimentResult.ExperimentOutcome.ExperimentFailure(new UserNotLoggedIn(), experimentName);
        } else if(!litmusRepository.isEnabled()) {
            experimentOutcome = new ExperimentResult.ExperimentOutcome.ExperimentFailure(new LitmusNotInitialized(), experimentName);
        } else {
            experiment = litmusRepository.getExperiment(experimentName);
            experimentOutcome = toResult(experimentName, experiment);
            if(experimentOutcome instanceof ExperimentResult.ExperimentOutcome.ExperimentSuccess) {
                // Only successes are tracked. A missing variant is sent as an empty string and a
                // missing version as -1; for example, an experiment with no variant and version 3
                // is tracked as ("", 3).
                this.experimentTracker.trackExperiment((ExperimentResult.ExperimentOutcome.ExperimentSuccess) experimentOutcome,
                        experiment == null || experiment.variant == null?"":experiment.variant,
                        experiment == null || experiment.version == null?-1:experiment.version.intValue());
            }
        }

        return experimentOutcome;
    }


    @Override
    public final ExperimentResult.ExperimentOutcome fetchExperiment(String experimentName) {
        Intrinsics.checkParameterIsNotNull(experimentName, "experimentName");
        ExperimentResult.ExperimentOutcome experimentOutcome;
        Experiment experiment;
        // Unlike evaluateExperiment, no enabled check is made here, so the lookup is tried even
        // when the provider reports it is disabled.
        if(!coreAuth.isSessionValid()) {
            experimentOutcome = new ExperimentResult.ExperimentOutcome.ExperimentFailure(new UserNotLoggedIn(), experimentName);
        } else {
            experiment = litmusRepository.findExperiment(experimentName);
            experimentOutcome = toResult(experimentName, experiment);
            if(experimentOutcome instanceof ExperimentResult.ExperimentOutcome.ExperimentSuccess) {
                this.experimentTracker.trackExperiment((ExperimentResult.ExperimentOutcome.ExperimentSuccess) experimentOutcome,
                        experiment == null || experiment.variant == null?"":experiment.variant,
                        experiment == null || experiment.version == null?-1:experiment.version.intValue());
            }
        }

        return experimentOutcome;
    }


    @Override
    public final ExperimentResult observeExperiment(String experiment) {
        Intrinsics.checkParameterIsNotNull(experiment, "experiment");
        return new AuthRepository2.ExperimentHandle(this, experiment);
    }

    /**
     * A non-null experiment becomes a success that carries its properties; a null one becomes a
     * failure naming the experiment.
     */
    private static ExperimentResult.ExperimentOutcome toResult(String experimentName, Experiment experiment) {
        ExperimentResult.ExperimentOutcome experimentOutcome;
        if(experiment != null) {
            experimentOutcome = new ExperimentResult.ExperimentOutcome.ExperimentSuccess(experimentName, experiment.properties);
        } else {
            experimentOutcome = new ExperimentResult.ExperimentOutcome.ExperimentFailure(new ExperimentNotFound(experimentName), experimentName);
        }

        return experimentOutcome;
    }
}
