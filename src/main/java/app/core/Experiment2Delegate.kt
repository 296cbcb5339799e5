package app.core

import kotlin.reflect.KProperty

/**
 * Lets an Experiment2 back a delegated property (`val x by litmus.getExperiment(name)`); the
 * result is looked up through Experiment2.experiment, which falls back to the property's name.
 */
operator fun Experiment2.getValue(thisRef: Any?, property: KProperty<*>): ExperimentResult = experiment(property)
