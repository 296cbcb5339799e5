/*
 * Sets a FilterShimmerPage's presenter from one provider, as a dagger MembersInjector created
 * through create. injectMembers casts, rejects a null target with a NullPointerException, then
 * assigns whatever the provider's get returns for that call.
 */
package app.core;

import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.food.ui.filter.FilterShimmerPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterShimmerPageMembersInjector implements MembersInjector {
    /**
     * Computed once at class load from the class's assertion status; when true, the constructor
     * accepts a null provider without error.
     */
    private static boolean assertionsDisabled = (!FilterShimmerPageMembersInjector.class.desiredAssertionStatus());
    private final Provider<FilterPresentationContract.Shimmer.Presenter> presenterProvider;

    @Override
    public final void injectMembers(Object obj) {
        FilterShimmerPage filterShimmerPage = (FilterShimmerPage) obj;
        if (filterShimmerPage == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        filterShimmerPage.presenter = this.presenterProvider.get();
    }

    private FilterShimmerPageMembersInjector(Provider<FilterPresentationContract.Shimmer.Presenter> provider) {
        if (assertionsDisabled || provider != null) {
            this.presenterProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<FilterShimmerPage> create(Provider<FilterPresentationContract.Shimmer.Presenter> provider) {
        return new FilterShimmerPageMembersInjector(provider);
    }
}
