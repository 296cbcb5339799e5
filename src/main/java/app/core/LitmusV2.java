package app.core;

/**
 * Three lookups by string key: two give an outcome, one a result.
 */
public interface LitmusV2 {
    ExperimentResult.ExperimentOutcome findCachedResource(String str);

    ExperimentResult findResource(String str);

    ExperimentResult.ExperimentOutcome findPendingResource(String str);
}
