/*
 * Builds a PayLaterInteractor through the module's providePayLaterInteractor from a
 * PayLaterRepository, a SharedPreferencesMigration and PayLaterFeatureFlags. All three are fetched
 * from providers on each get().
 */
package app.core;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryProviderFactory implements Factory {
    private final Provider<PayLaterFeatureFlags> featureFlagsProvider;
    private final Provider<SharedPreferencesMigration> migrationProvider;
    private final GoFinanceSdkModule module;
    private final Provider<PayLaterRepository> repositoryProvider;

    @Override
    public final Object get() {
        // Arguments resolve left to right: repository, then migration, then flags. In
        // PayLaterComponent the repository and the migration read the same cached preferences
        // store, so that store is created once, by the repository's chain.
        PayLaterInteractor providePayLaterInteractor =
                this.module.providePayLaterInteractor(this.repositoryProvider.get(),
                        this.migrationProvider.get(), this.featureFlagsProvider.get());
        // Null is refused with a NullPointerException, so callers never receive a missing
        // interactor.
        if (providePayLaterInteractor != null) {
            return providePayLaterInteractor;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * provider, provider2 and provider3 map to the repository, the migration and the flags;
     * create() forwards them unchanged.
     */
    private RepositoryProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<PayLaterRepository> provider,
                                      Provider<SharedPreferencesMigration> provider2, Provider<PayLaterFeatureFlags> provider3) {
        assert goFinanceSdkModule != null;
        this.module = goFinanceSdkModule;
        assert provider != null;
        this.repositoryProvider = provider;
        assert provider2 != null;
        this.migrationProvider = provider2;
        assert provider3 != null;
        this.featureFlagsProvider = provider3;
    }

    public static Factory<PayLaterInteractor> create(GoFinanceSdkModule goFinanceSdkModule, Provider<PayLaterRepository> provider,
                                                     Provider<SharedPreferencesMigration> provider2, Provider<PayLaterFeatureFlags> provider3) {
        return new RepositoryProviderFactory(goFinanceSdkModule, provider, provider2, provider3);
    }
}
