/*
 * Sets a FilterContentPage's presenter from a single provider, as a dagger MembersInjector
 * obtained through create. The target is cast before the null check, so a wrong type throws
 * ClassCastException while null reaches the explicit NullPointerException. The provider is asked
 * again on every injection.
 */
package app.core;

import com.obvaria.food.ui.filter.FilterContentPage;
import com.obvaria.food.ui.filter.FilterPresentationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterContentPageMembersInjector implements MembersInjector {
    private static boolean assertionsDisabled = (!FilterContentPageMembersInjector.class.desiredAssertionStatus());
    private final Provider<FilterPresentationContract.Content.Presenter> presenterProvider;

    @Override
    public final void injectMembers(Object obj) {
        FilterContentPage filterContentPage = (FilterContentPage) obj;
        if (filterContentPage == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        filterContentPage.presenter = this.presenterProvider.get();
    }

    private FilterContentPageMembersInjector(Provider<FilterPresentationContract.Content.Presenter> provider) {
        // With assertions disabled the check is skipped, and a null provider fails only when
        // injectMembers calls get.
        if (assertionsDisabled || provider != null) {
            this.presenterProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<FilterContentPage> create(Provider<FilterPresentationContract.Content.Presenter> provider) {
        return new FilterContentPageMembersInjector(provider);
    }
}
