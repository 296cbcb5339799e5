/*
 * Dagger members injector that sets an EmptyFilteredSearchPage's presenter field from a provider.
 * Instances come only from the static create method because the constructor is private.
 */
package app.core;

import com.obvaria.food.ui.search.emptysearch.EmptyFilteredSearchPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyFilteredSearchPage_MembersInjector implements MembersInjector {
    private final Provider<EmptyFilteredSearchContract.Presenter> presenterProvider;

    private EmptyFilteredSearchPage_MembersInjector(Provider<EmptyFilteredSearchContract.Presenter> provider) {
        // Checked only when assertions are enabled.
        assert provider != null;
        this.presenterProvider = provider;
    }

    @Override
    public void injectMembers(Object object) {
        EmptyFilteredSearchPage emptyFilteredSearchPage = (EmptyFilteredSearchPage) object;
        if (emptyFilteredSearchPage != null) {
            // Asks the provider on every call, so each injection receives whatever instance the
            // provider returns at that moment.
            emptyFilteredSearchPage.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static MembersInjector<EmptyFilteredSearchPage> create(Provider<EmptyFilteredSearchContract.Presenter> provider) {
        return new EmptyFilteredSearchPage_MembersInjector(provider);
    }
}
