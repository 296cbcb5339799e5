/*
 * Dagger members injector that sets a SubscriptionsActivity's presenter field from one provider.
 * It is built only through create, with a null check that runs only when assertions are enabled.
 */
package app.core;

import com.obvaria.food.ui.subscriptions.SubscriptionsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsActivityMembersInjector implements MembersInjector {
    private static boolean $assertionsDisabled = (!SubscriptionsActivityMembersInjector.class.desiredAssertionStatus());
    private final Provider<SubscriptionsPresenter> presenterProvider;

    private SubscriptionsActivityMembersInjector(Provider<SubscriptionsPresenter> presenterProvider) {
        // With assertions off, a null provider is stored and fails later with NullPointerException
        // in injectMembers.
        if ($assertionsDisabled || presenterProvider != null) {
            this.presenterProvider = presenterProvider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public final void injectMembers(Object instance) {
        SubscriptionsActivity subscriptionsActivity = (SubscriptionsActivity) instance;
        // A null activity is rejected with a NullPointerException before the provider is used.
        if (subscriptionsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection, so its scoping decides whether the presenter
        // is shared.
        subscriptionsActivity.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<SubscriptionsActivity> create(Provider<SubscriptionsPresenter> presenterProvider) {
        return new SubscriptionsActivityMembersInjector(presenterProvider);
    }
}
