/*
 * Resolves a Litmus experiment for a Kotlin property, using the property's own name when no
 * explicit experiment name was given.
 */
package app.core;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class Experiment2
{
    private String experimentName;
    private LitmusExperiments litmus;

    /**
     * Reads litmus.litmusV2 on each call, so litmus must come from the two-argument constructor. A
     * null name falls back to the property name, so a property called darkMode observes the
     * experiment darkMode.
     */
    public final ExperimentResult experiment(KProperty<?> property)
    {
        Intrinsics.checkParameterIsNotNull(property, "property");
        LitmusExperiments litmusExperiments = litmus;
        String experimentName = this.experimentName;
        if (experimentName == null) {
            experimentName = property.getName();
        }
        Intrinsics.checkParameterIsNotNull(experimentName, "experimentName");
        return litmusExperiments.litmusV2.observeExperiment(experimentName);
    }

    public Experiment2() {
    }

    public Experiment2(LitmusExperiments litmusExperiments, String name) {
        this();
        Intrinsics.checkParameterIsNotNull(litmusExperiments, "litmus");
        this.litmus = litmusExperiments;
        this.experimentName = name;
    }

}
