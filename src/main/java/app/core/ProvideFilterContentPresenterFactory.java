package app.core;

import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.food.ui.filter.FiltersModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the filter content presenter: FiltersModule.create turns the injected FilterPresenter into the contract type.
 */
public final class ProvideFilterContentPresenterFactory implements Factory<FilterPresentationContract.Content.Presenter> {
    private final FiltersModule module;
    private final Provider<FilterPresenter> presenterProvider;

    private ProvideFilterContentPresenterFactory(FiltersModule module, Provider<FilterPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FilterPresentationContract.Content.Presenter get() {
        return Preconditions.checkNotNull(module.create(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FilterPresentationContract.Content.Presenter> create(FiltersModule module, Provider<FilterPresenter> presenterProvider) {
        return new ProvideFilterContentPresenterFactory(module, presenterProvider);
    }
}
