/*
 * Declares a component that hands out a PhoneMaskingViewModel, built through a builder that takes
 * an AnonymizerModule.
 */
package app.core;

import com.obvaria.app.anonymizer.deps.AnonymizerModule;

@AppScope
public interface AnonymizerComponent {
    PhoneMaskingViewModel getAnonymizer();

    public interface AnonymizerComponentBuilder {
        AnonymizerComponent build();

        AnonymizerComponentBuilder anonymizerModule(AnonymizerModule anonymizerModule);
    }
}
