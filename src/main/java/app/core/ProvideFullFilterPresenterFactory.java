package app.core;

import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.food.ui.filter.FiltersModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the full filter tray presenter: FiltersModule.provideTrayContent turns the injected FilterTrayPresenter into the contract type.
 */
public final class ProvideFullFilterPresenterFactory implements Factory<FilterPresentationContract.TrayContent.Presenter> {
    private final FiltersModule module;
    private final Provider<FilterTrayPresenter> presenterProvider;

    private ProvideFullFilterPresenterFactory(FiltersModule module, Provider<FilterTrayPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FilterPresentationContract.TrayContent.Presenter get() {
        return Preconditions.checkNotNull(module.provideTrayContent(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FilterPresentationContract.TrayContent.Presenter> create(FiltersModule module, Provider<FilterTrayPresenter> presenterProvider) {
        return new ProvideFullFilterPresenterFactory(module, presenterProvider);
    }
}
