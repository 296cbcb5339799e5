package app.core;

/**
 * Looks up experiment outcomes or full results by a string experiment key.
 */
public interface LitmusV2 {
    ExperimentResult.ExperimentOutcome evaluateExperiment(String str);

    ExperimentResult observeExperiment(String str);

    ExperimentResult.ExperimentOutcome fetchExperiment(String str);
}
