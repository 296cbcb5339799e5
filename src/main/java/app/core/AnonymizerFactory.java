/*
 * Supplies an AnonymizerRepository by passing the AnonymizerAPI from the held provider to the
 * module's provideAnonymizerRepository method on each get call. The constructor is private, so
 * instances come only from the static create method. Its null checks run only when assertions are
 * enabled for the class.
 */
package app.core;

import dagger.Provides;

import com.obvaria.app.anonymizer.api.AnonymizerAPI;
import com.obvaria.app.anonymizer.deps.AnonymizerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnonymizerFactory implements Factory {
    private AnonymizerFactory(AnonymizerModule anonymizerModule, Provider<AnonymizerAPI> apiProvider) {
        super();
        if (!assertionsDisabled)
            if (anonymizerModule == null)
                throw new AssertionError();
        this.anonymizerModule = anonymizerModule;

        if (!assertionsDisabled) {
            if (apiProvider == null)
                throw new AssertionError();
        }
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        // The provider is queried again on every call, and the repository is built once per get
        // call; this factory keeps no copy.
        AnonymizerRepository repository = anonymizerModule.provideAnonymizerRepository(apiProvider.get());
        // A null returned by the module becomes a NullPointerException instead of reaching
        // callers.
        if (repository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    public static Factory<AnonymizerRepository> create(AnonymizerModule anonymizerModule, Provider<AnonymizerAPI> apiProvider) {

        return new AnonymizerFactory(anonymizerModule, apiProvider);
    }

    private final AnonymizerModule anonymizerModule;
    private static boolean assertionsDisabled;
    private final Provider<AnonymizerAPI> apiProvider;

    static {
        assertionsDisabled = !AnonymizerFactory.class.desiredAssertionStatus();
    }
}
