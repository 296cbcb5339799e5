/*
 * A Dagger MembersInjector that sets P2PContactHeaderView's goPayRemoteConfigService field from a
 * Provider of GoPayNavigation. create is the factory. injectMembers calls the provider's get()
 * once on each call, so the provider's scope decides whether views share an instance.
 */
package app.core;

import com.obvaria.gopay.transfer.v2.enterAmount.P2PContactHeaderView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P2PContactHeaderView_MembersInjector implements MembersInjector<P2PContactHeaderView> {
    /**
     * True when Java assertions are off for this class.
     */
    private static boolean $assertionsDisabled = (!P2PContactHeaderView_MembersInjector.class.desiredAssertionStatus());
    private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;

    private P2PContactHeaderView_MembersInjector(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider2) {
        // A null provider throws AssertionError only when assertions are on. Otherwise it is
        // stored, and the first injection fails when get() is called on it.
        if ($assertionsDisabled || goPayRemoteConfigServiceProvider2 != null) {
            this.goPayRemoteConfigServiceProvider = goPayRemoteConfigServiceProvider2;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<P2PContactHeaderView> create(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider2) {
        return new P2PContactHeaderView_MembersInjector(goPayRemoteConfigServiceProvider2);
    }

    @Override
    public final void injectMembers(P2PContactHeaderView instance) {
        // A null target fails at once with an explanatory NullPointerException, before the
        // provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.goPayRemoteConfigService = this.goPayRemoteConfigServiceProvider.get();
    }
}
