/*
 * Dagger factory that builds the empty-filtered-search presenter by passing a
 * SearchFilterPresenter from its provider to the module's providePresenter method. Construction
 * goes through the static create method.
 */
package app.core;

import com.obvaria.food.ui.search.emptysearch.EmptyFilteredSearchModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptySearchPresenterFactory implements Factory {
    private final EmptyFilteredSearchModule module;
    private final Provider<SearchFilterPresenter> viewModelProvider;

    private EmptySearchPresenterFactory(EmptyFilteredSearchModule module2, Provider<SearchFilterPresenter> viewModelProvider2) {
        // These checks run only when assertions are enabled.
        assert module2 != null;
        this.module = module2;
        assert viewModelProvider2 != null;
        this.viewModelProvider = viewModelProvider2;
    }

    @Override
    public Object get() {
        EmptyFilteredSearchModule emptyFilteredSearchModule = this.module;
        // Each get fetches a value from viewModelProvider and makes a new module call; a null
        // result is rejected with NullPointerException rather than returned.
        EmptyFilteredSearchContract.Presenter createPresenter = emptyFilteredSearchModule.providePresenter(this.viewModelProvider.get());
        if (createPresenter != null) {
            return createPresenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EmptyFilteredSearchContract.Presenter> create(EmptyFilteredSearchModule module2, Provider<SearchFilterPresenter> viewModelProvider2) {
        return new EmptySearchPresenterFactory(module2, viewModelProvider2);
    }
}
