package app.core;

public interface LitmusClient {
    /**
     * Maps an experiment name to its Experiment2 handle; the shown code does not fix what the string means.
     */
    Experiment2 getExperiment(String str);
}
