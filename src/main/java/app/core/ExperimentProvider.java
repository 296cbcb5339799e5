/*
 * Contract for looking up experiments by name, refreshing or resetting them, and reading a value
 * and an enabled flag.
 */
package app.core;

import com.obvaria.configs.litmus.Experiment;

public interface ExperimentProvider {
   Experiment getExperiment(String name);

   Experiment findExperiment(String name);

   void refresh();

   Object getValue();

   void reset();

   boolean isEnabled();
}
