/*
 * Injects a CuisinePage's presenter and router fields from two providers, as a dagger
 * MembersInjector built through create. Null providers are rejected in the constructor only when
 * assertions are enabled; otherwise a null provider surfaces as a NullPointerException at
 * injection time. Each injectMembers call asks both providers again, presenter first, then router.
 */
package app.core;

import com.obvaria.food.ui.home.cuisine.CuisineContract;
import com.obvaria.food.ui.home.cuisine.CuisinePage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CuisinePageMembersInjector implements MembersInjector {
    /**
     * True when assertions are off for this class, which turns the constructor's null checks into
     * no-ops.
     */
    private static boolean assertionsDisabled = (!CuisinePageMembersInjector.class.desiredAssertionStatus());
    private final Provider<CuisineContract.CuisineListPresenter> presenterProvider;
    private final Provider<FoodRouter> routerProvider;

    @Override
    public final void injectMembers(Object obj) {
        CuisinePage cuisinePage = (CuisinePage) obj;
        if (cuisinePage == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        cuisinePage.presenter = this.presenterProvider.get();
        cuisinePage.router = this.routerProvider.get();
    }

    private CuisinePageMembersInjector(Provider<CuisineContract.CuisineListPresenter> provider, Provider<FoodRouter> provider2) {
        if (assertionsDisabled || provider != null) {
            this.presenterProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.routerProvider = provider2;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<CuisinePage> create(Provider<CuisineContract.CuisineListPresenter> provider, Provider<FoodRouter> provider2) {
        return new CuisinePageMembersInjector(provider, provider2);
    }
}
