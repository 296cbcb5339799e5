/*
 * Dagger members injector for ManualOrderView. Each injectMembers call sets the view's presenter
 * field and then its router field, each from its own provider. Instances are built only through
 * create.
 */
package app.core;

import com.obvaria.food.ui.restaurant.manualorder.ManualOrderView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualOrderViewMembersInjector implements MembersInjector {
    private static boolean assertionsDisabled = (!ManualOrderViewMembersInjector.class.desiredAssertionStatus());
    private final Provider<ManualOrderPresenter> presenterProvider;
    private final Provider<FoodRouter> routerProvider;

    @Override
    public final void injectMembers(Object obj) {
        ManualOrderView manualOrderView = (ManualOrderView) obj;
        // A null target raises NullPointerException; an argument of the wrong type fails earlier,
        // at the cast.
        if (manualOrderView != null) {
            // Fresh provider values are taken on every call, so injecting a second time replaces
            // both fields.
            manualOrderView.presenter = this.presenterProvider.get();
            manualOrderView.router = this.routerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private ManualOrderViewMembersInjector(Provider<ManualOrderPresenter> provider, Provider<FoodRouter> provider2) {
        // With assertions enabled, a null provider raises AssertionError, and the presenter
        // provider is checked first.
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

    public static MembersInjector<ManualOrderView> create(Provider<ManualOrderPresenter> provider, Provider<FoodRouter> provider2) {
        return new ManualOrderViewMembersInjector(provider, provider2);
    }
}
