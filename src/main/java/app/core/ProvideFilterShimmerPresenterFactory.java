package app.core;

import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.food.ui.filter.FiltersModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the filter shimmer presenter: FiltersModule.provideShimmerPresenter turns the injected FilterPresenter2 into the contract type.
 */
public final class ProvideFilterShimmerPresenterFactory implements Factory<FilterPresentationContract.Shimmer.Presenter> {
    private final FiltersModule module;
    private final Provider<FilterPresenter2> presenterProvider;

    private ProvideFilterShimmerPresenterFactory(FiltersModule module, Provider<FilterPresenter2> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FilterPresentationContract.Shimmer.Presenter get() {
        return Preconditions.checkNotNull(module.provideShimmerPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FilterPresentationContract.Shimmer.Presenter> create(FiltersModule module, Provider<FilterPresenter2> presenterProvider) {
        return new ProvideFilterShimmerPresenterFactory(module, presenterProvider);
    }
}
