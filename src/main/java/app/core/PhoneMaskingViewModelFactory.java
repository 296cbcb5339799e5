package app.core;

import com.obvaria.app.anonymizer.deps.AnonymizerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Delegates to the module on every get(); the repository is fetched from its provider each time.
 */
public final class PhoneMaskingViewModelFactory implements Factory<PhoneMaskingViewModel> {
    private final AnonymizerModule module;
    private final Provider<AnonymizerRepository> repositoryProvider;

    private PhoneMaskingViewModelFactory(AnonymizerModule module, Provider<AnonymizerRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final PhoneMaskingViewModel get() {
        PhoneMaskingViewModel viewModel = module.provideAnonymizerUseCase(repositoryProvider.get());
        if (viewModel == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return viewModel;
    }

    public static Factory<PhoneMaskingViewModel> create(AnonymizerModule module, Provider<AnonymizerRepository> repositoryProvider) {
        return new PhoneMaskingViewModelFactory(module, repositoryProvider);
    }
}
