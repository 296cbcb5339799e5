/*
 * Dagger factory that makes a new SubscriptionsPresenter on every get. The presenter is
 * constructed with a SubscriptionStatusLoader from the provider. The members injector then fills
 * its injectable fields before it is returned.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsActivityPresenterFactory implements Factory {
    private static boolean $assertionsDisabled = (!SubscriptionsActivityPresenterFactory.class.desiredAssertionStatus());
    private final MembersInjector<SubscriptionsPresenter> membersInjector;
    private final Provider<SubscriptionStatusLoader> statusLoaderProvider;

    /**
     * Null arguments raise AssertionError only when assertions are enabled; otherwise they surface
     * at the first get.
     */
    private SubscriptionsActivityPresenterFactory(MembersInjector<SubscriptionsPresenter> membersInjector, Provider<SubscriptionStatusLoader> provider) {
        if ($assertionsDisabled || membersInjector != null) {
            this.membersInjector = membersInjector;
            if ($assertionsDisabled || provider != null) {
                this.statusLoaderProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final Object get() {
        MembersInjector<SubscriptionsPresenter> membersInjector = this.membersInjector;
        // A loader is taken from the provider for each presenter built.
        SubscriptionsPresenter subscriptionsPresenter = new SubscriptionsPresenter(this.statusLoaderProvider.get());
        // Field injection must follow construction and come before return, so callers receive a
        // fully injected presenter.
        membersInjector.injectMembers(subscriptionsPresenter);
        return subscriptionsPresenter;
    }

    public static Factory<SubscriptionsPresenter> create(MembersInjector<SubscriptionsPresenter> membersInjector, Provider<SubscriptionStatusLoader> provider) {
        return new SubscriptionsActivityPresenterFactory(membersInjector, provider);
    }
}
