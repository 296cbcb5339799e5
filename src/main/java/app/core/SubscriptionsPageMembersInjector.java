/*
 * Dagger members injector for SubscriptionsPage that sets the presenter and localConfig fields
 * from two providers. It is built only via create. The constructor rejects null providers only
 * when assertions are enabled. Each injectMembers call reads both providers again.
 */
package app.core;

import com.obvaria.food.ui.subscriptions.content.SubscriptionsPage;
import com.obvaria.food.ui.subscriptions.content.SubscriptionsPageContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsPageMembersInjector implements MembersInjector {
    private static boolean $assertionsDisabled = (!SubscriptionsPageMembersInjector.class.desiredAssertionStatus());
    private final Provider<SubscriptionsPageContract.SubscriptionsPagePresenter> presenterProvider;
    private final Provider<LocalConfig> localConfigProvider;

    /**
     * A null provider throws AssertionError when assertions are on. With them off, the null is
     * stored and injectMembers later throws NullPointerException.
     */
    private SubscriptionsPageMembersInjector(Provider<SubscriptionsPageContract.SubscriptionsPagePresenter> presenterProvider, Provider<LocalConfig> localConfigProvider) {
        if ($assertionsDisabled || presenterProvider != null) {
            this.presenterProvider = presenterProvider;
            if ($assertionsDisabled || localConfigProvider != null) {
                this.localConfigProvider = localConfigProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final void injectMembers(Object instance) {
        SubscriptionsPage subscriptionsPage = (SubscriptionsPage) instance;
        // A null page fails before either provider is queried.
        if (subscriptionsPage == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is set before localConfig; both values come fresh from their providers, so
        // scoping is decided by the providers.
        subscriptionsPage.presenter = this.presenterProvider.get();
        subscriptionsPage.localConfig = this.localConfigProvider.get();
    }

    public static MembersInjector<SubscriptionsPage> create(Provider<SubscriptionsPageContract.SubscriptionsPagePresenter> presenterProvider, Provider<LocalConfig> localConfigProvider) {
        return new SubscriptionsPageMembersInjector(presenterProvider, localConfigProvider);
    }
}
