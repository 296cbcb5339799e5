/*
 * Builds the anonymizer object graph. The Builder must receive a module before build(), which then
 * creates the component. initialize() wires three providers in order: API, then repository from
 * the API provider, then view model from the repository provider. Each provider is wrapped in
 * DoubleCheck, so each object is created on first use and then reused for the life of this
 * component. getAnonymizer() returns that single view model.
 */
package app.core;

import dagger.internal.DoubleCheck;

import com.obvaria.app.anonymizer.api.AnonymizerAPI;
import com.obvaria.app.anonymizer.deps.AnonymizerModule;

import javax.inject.Provider;

public final class DaggerAnonymizerComponent implements AnonymizerComponent {
    private static boolean assertionsDisabled;
    private Provider<AnonymizerAPI> anonymizerApiProvider;
    private Provider<AnonymizerRepository> anonymizerRepositoryProvider;
    private Provider<PhoneMaskingViewModel> anonymizerProvider;

    public static AnonymizerComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public final PhoneMaskingViewModel getAnonymizer() {
        // Repeated calls return the same instance because the provider is a DoubleCheck.
        return this.anonymizerProvider.get();
    }

    private DaggerAnonymizerComponent(Builder builder) {
        // The null check on builder runs only when assertions are enabled; both paths then
        // initialize the same way.
        if (!assertionsDisabled) {
            if (builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
            return;
        }
        initialize(builder);
    }

    private void initialize(Builder builder) {
        // Order matters: each provider reads the field assigned just before it, so moving a line
        // up would pass a null provider on.
        this.anonymizerApiProvider = DoubleCheck.provider(AnonymizerApiFactory.create(builder.module));
        this.anonymizerRepositoryProvider = DoubleCheck.provider(AnonymizerFactory.create(builder.module, this.anonymizerApiProvider));
        this.anonymizerProvider = DoubleCheck.provider(PhoneMaskingViewModelFactory.create(builder.module, this.anonymizerRepositoryProvider));
    }

    static {
        boolean disabled;
        if (DaggerAnonymizerComponent.class.desiredAssertionStatus()) {
            disabled = false;
        } else {
            disabled = true;
        }
        assertionsDisabled = disabled;
    }

    static final class Builder implements AnonymizerComponentBuilder {
        AnonymizerModule module;

        private Builder() {
        }

        @Override
        public final AnonymizerComponentBuilder anonymizerModule(AnonymizerModule module) {
            // A null module is accepted here and is rejected only when build() is called.
            this.module = module;
            return this;
        }

        @Override
        public final AnonymizerComponent build() {
            // Fails early with IllegalStateException instead of building a graph with no module.
            if (this.module == null) {
                throw new IllegalStateException(new StringBuilder().append(AnonymizerModule.class.getCanonicalName())
                        .append(" must be set").toString());
            }
            return new DaggerAnonymizerComponent(this);
        }
    }
}
