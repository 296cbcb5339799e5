/*
 * Fills an OngoingOrderStatusView's presenter and router fields from their providers, in that
 * order. create hands both providers to the private constructor, which checks them for null only
 * when assertions are enabled.
 */
package app.core;

import com.obvaria.food.ui.components.orders.OngoingOrderStatusView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OngoingOrderStatusViewMembersInjector implements MembersInjector {
    private static boolean $assertionsDisabled = (OngoingOrderStatusViewMembersInjector.class.desiredAssertionStatus() ? false : true);
    private final Provider<OngoingOrderStatusPresenter> presenterProvider;
    private final Provider<FoodRouter> routerProvider;

    @Override
    public final void injectMembers(Object obj) {
        // Any object that is not an OngoingOrderStatusView fails this cast with a
        // ClassCastException before the null check runs.
        OngoingOrderStatusView ongoingOrderStatusView = (OngoingOrderStatusView) obj;
        if (ongoingOrderStatusView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks both providers again, so every injected view gets whatever they return at
        // that moment.
        ongoingOrderStatusView.presenter = this.presenterProvider.get();
        ongoingOrderStatusView.router = this.routerProvider.get();
    }

    private OngoingOrderStatusViewMembersInjector(Provider<OngoingOrderStatusPresenter> provider, Provider<FoodRouter> provider2) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.routerProvider = provider2;
    }

    public static MembersInjector<OngoingOrderStatusView> create(Provider<OngoingOrderStatusPresenter> provider, Provider<FoodRouter> provider2) {
        return new OngoingOrderStatusViewMembersInjector(provider, provider2);
    }
}
