/*
 * Dagger members injector that sets a FullFilterPage's presenter field from one provider get() per
 * injectMembers call; the provider is fixed through create().
 */
package app.core;

import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.food.ui.filter.FullFilterPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullFilterPageMembersInjector implements MembersInjector {
    private static boolean assertionsDisabled = !FullFilterPageMembersInjector.class.desiredAssertionStatus();
    private final Provider<FilterPresentationContract.TrayContent.Presenter> presenterProvider;

    @Override
    public final void injectMembers(Object instance) {
        // The cast runs first, so an object of another type fails with ClassCastException before
        // the null check.
        FullFilterPage fullFilterPage = (FullFilterPage) instance;
        if (fullFilterPage == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fullFilterPage.presenter = this.presenterProvider.get();
    }

    private FullFilterPageMembersInjector(Provider<FilterPresentationContract.TrayContent.Presenter> provider) {
        // The null check runs only when assertions are enabled for this class.
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.presenterProvider = provider;
    }

    public static MembersInjector<FullFilterPage> create(Provider<FilterPresentationContract.TrayContent.Presenter> provider) {
        return new FullFilterPageMembersInjector(provider);
    }
}
