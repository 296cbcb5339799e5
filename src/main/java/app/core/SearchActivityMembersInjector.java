/*
 * Field injector that sets a SearchActivity's presenter from presenterProvider, fetching a fresh
 * value on each injectMembers call. Instances come from create.
 */
package app.core;

import com.obvaria.food.ui.search.SearchActivity;
import com.obvaria.food.ui.search.SearchContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector {
    /**
     * True when assertions are disabled; the constructor then accepts a null provider.
     */
    private static boolean assertionsDisabled = !SearchActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<SearchContract.Presenter> presenterProvider;

    @Override
    public final void injectMembers(Object instance) {
        SearchActivity presentation = (SearchActivity) instance;
        // A null activity is rejected here, because casting null succeeds silently.
        if (presentation == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        presentation.presenter = this.presenterProvider.get();
    }

    private SearchActivityMembersInjector(Provider<SearchContract.Presenter> presenterProvider) {
        if (assertionsDisabled || presenterProvider != null) {
            this.presenterProvider = presenterProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchContract.Presenter> presenterProvider) {
        return new SearchActivityMembersInjector(presenterProvider);
    }
}
