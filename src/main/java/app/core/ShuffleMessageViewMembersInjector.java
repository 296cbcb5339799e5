/*
 * Field injector for ShuffleMessageView: injectMembers takes a presenter and a router from their
 * providers and assigns them directly to the view's fields. Each call asks both providers again,
 * so whether views share these instances depends on how the providers are scoped.
 */
package app.core;

import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageContract;
import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShuffleMessageViewMembersInjector implements MembersInjector {
    private static boolean $assertionsDisabled = (!ShuffleMessageViewMembersInjector.class.desiredAssertionStatus());
    private final Provider<ShuffleMessageContract.ShuffleMessagePresenter> presenterProvider;
    private final Provider<FoodRouter> routerProvider;

    @Override
    public final void injectMembers(Object obj) {
        // The cast happens before the null check, so an object of another type throws
        // ClassCastException, while null reaches the explicit NullPointerException below.
        ShuffleMessageView shuffleMessageView = (ShuffleMessageView) obj;
        if (shuffleMessageView != null) {
            // The presenter is assigned before the router; neither value is checked, so a provider
            // that returns null leaves that field null.
            shuffleMessageView.presenter = this.presenterProvider.get();
            shuffleMessageView.router = this.routerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Null providers raise AssertionError only when assertions are enabled.
     */
    private ShuffleMessageViewMembersInjector(Provider<ShuffleMessageContract.ShuffleMessagePresenter> presenterProvider, Provider<FoodRouter> routerProvider) {
        if (!$assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
        if (!$assertionsDisabled && routerProvider == null) {
            throw new AssertionError();
        }
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<ShuffleMessageView> create(Provider<ShuffleMessageContract.ShuffleMessagePresenter> presenterProvider, Provider<FoodRouter> routerProvider) {
        return new ShuffleMessageViewMembersInjector(presenterProvider, routerProvider);
    }
}
