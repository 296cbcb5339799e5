package app.core;

import com.obvaria.food.ui.home.cuisine.CuisineModule;
import com.obvaria.food.ui.home.cuisine.CuisineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the cuisine list presenter: CuisineModule.providePresenter turns the injected CuisinePresenter into the contract type.
 */
public final class ProvideCuisinePresenterFactory implements Factory<CuisineContract.CuisineListPresenter> {
    private final CuisineModule module;
    private final Provider<CuisinePresenter> presenterProvider;

    private ProvideCuisinePresenterFactory(CuisineModule module, Provider<CuisinePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CuisineContract.CuisineListPresenter get() {
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CuisineContract.CuisineListPresenter> create(CuisineModule module, Provider<CuisinePresenter> presenterProvider) {
        return new ProvideCuisinePresenterFactory(module, presenterProvider);
    }
}
