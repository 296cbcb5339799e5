/*
 * Supplies the SearchContract.Presenter by giving SearchModule.providePresenter a SearchPresenter
 * from dataProvider, once per get() call. The module must not return null. The factory comes from
 * create.
 */
package app.core;

import com.obvaria.food.ui.search.SearchContract;
import com.obvaria.food.ui.search.SearchModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory {
    /**
     * When assertions are off, this is true and a null module or dataProvider passes the
     * constructor.
     */
    private static boolean assertionsDisabled = !SearchPresenterFactory.class.desiredAssertionStatus();
    private final SearchModule module;
    private final Provider<SearchPresenter> dataProvider;

    @Override
    public final Object get() {
        SearchContract.Presenter presenter = this.module.providePresenter(this.dataProvider.get());
        if (presenter != null) {
            return presenter;
        }
        // A null from the module is turned into a NullPointerException here instead of being
        // handed out.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private SearchPresenterFactory(SearchModule module, Provider<SearchPresenter> dataProvider) {
        if (assertionsDisabled || module != null) {
            this.module = module;
            if (assertionsDisabled || dataProvider != null) {
                this.dataProvider = dataProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<SearchContract.Presenter> create(SearchModule module, Provider<SearchPresenter> dataProvider) {
        return new SearchPresenterFactory(module, dataProvider);
    }
}
