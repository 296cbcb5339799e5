package app.core;

import com.obvaria.food.ui.search.emptysearch.EmptyFilteredSearchModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the empty filtered search presenter: EmptyFilteredSearchModule.providePresenter turns the injected SearchFilterPresenter into the contract type.
 */
public final class ProvideEmptyFilteredSearchPresenterFactory implements Factory<EmptyFilteredSearchContract.Presenter> {
    private final EmptyFilteredSearchModule module;
    private final Provider<SearchFilterPresenter> presenterProvider;

    private ProvideEmptyFilteredSearchPresenterFactory(EmptyFilteredSearchModule module, Provider<SearchFilterPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public EmptyFilteredSearchContract.Presenter get() {
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EmptyFilteredSearchContract.Presenter> create(EmptyFilteredSearchModule module, Provider<SearchFilterPresenter> presenterProvider) {
        return new ProvideEmptyFilteredSearchPresenterFactory(module, presenterProvider);
    }
}
