/*
 * Supplies the filter tray's TrayContent.Presenter by passing the FilterTrayPresenter from its
 * provider to FiltersModule.provideTrayContent on each get(). A null from the module is turned
 * into a NullPointerException. Instances come only from create. The private constructor checks the
 * module and provider for null only when assertions are enabled.
 */
package app.core;

import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.food.ui.filter.FiltersModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrayContentFactory implements Factory {
    private static boolean assertionsDisabled = (!TrayContentFactory.class.desiredAssertionStatus());
    private final FiltersModule module;
    private final Provider<FilterTrayPresenter> provider;

    @Override
    public final Object get() {
        // The result is typed as the contract's presenter interface, whatever concrete object the
        // module returns.
        FilterPresentationContract.TrayContent.Presenter presenter = this.module.provideTrayContent(this.provider.get());
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    private TrayContentFactory(FiltersModule filtersModule, Provider<FilterTrayPresenter> provider) {
        if (assertionsDisabled || filtersModule != null) {
            this.module = filtersModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<FilterPresentationContract.TrayContent.Presenter> create(FiltersModule filtersModule, Provider<FilterTrayPresenter> provider) {
        return new TrayContentFactory(filtersModule, provider);
    }
}
