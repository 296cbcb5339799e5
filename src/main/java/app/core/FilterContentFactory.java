/*
 * Dagger factory that yields a filter content presenter. get pulls a FilterPresenter from the
 * provider, hands it to the module's create method and refuses a null result. Instances come only
 * from the static create method; the constructor null-checks its arguments through assert-style
 * checks that run only when assertions are enabled.
 */
package app.core;

import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.food.ui.filter.FiltersModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterContentFactory implements Factory {
    /**
     * True when assertions are off for this class, which makes the constructor skip both null
     * checks.
     */
    private static boolean assertionsDisabled = (!FilterContentFactory.class.desiredAssertionStatus());
    private final FiltersModule module;
    private final Provider<FilterPresenter> provider;

    @Override
    public final FilterPresentationContract.Content.Presenter get() {
        // Each call asks the provider again, so whether presenters are shared depends on that
        // provider and the module.
        FilterPresentationContract.Content.Presenter create = this.module.create(this.provider.get());
        if (create == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return create;
    }

    private FilterContentFactory(FiltersModule filtersModule, Provider<FilterPresenter> provider) {
        // With assertions enabled, a null module or provider fails here with AssertionError
        // instead of failing later in get.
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

    public static Factory<FilterPresentationContract.Content.Presenter> create(FiltersModule filtersModule, Provider<FilterPresenter> provider) {
        return new FilterContentFactory(filtersModule, provider);
    }
}
