package app.core;

import com.obvaria.food.ui.search.SearchModule;
import com.obvaria.food.ui.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the search presenter: SearchModule.providePresenter turns the injected SearchPresenter into the contract type.
 */
public final class ProvideSearchPresenterFactory implements Factory<SearchContract.Presenter> {
    private final SearchModule module;
    private final Provider<SearchPresenter> presenterProvider;

    private ProvideSearchPresenterFactory(SearchModule module, Provider<SearchPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SearchContract.Presenter get() {
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchContract.Presenter> create(SearchModule module, Provider<SearchPresenter> presenterProvider) {
        return new ProvideSearchPresenterFactory(module, presenterProvider);
    }
}
