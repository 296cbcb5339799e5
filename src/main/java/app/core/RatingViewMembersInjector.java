/*
 * Sets three fields of a RatingView from providers given to create: a ContactsStore, a
 * NetworkClient and a SessionCache. The injector keeps the providers rather than the objects they
 * supply, so each injectMembers call asks every provider again.
 */
package app.core;

import com.obvaria.orders.ui.rating.RatingView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingViewMembersInjector implements MembersInjector<RatingView> {

    private static boolean assertionsDisabled = !RatingViewMembersInjector.class.desiredAssertionStatus();

    private final Provider<ContactsStore> goPaySdkProvider;

    private final Provider<NetworkClient> networkClientProvider;

    private final Provider<SessionCache> userProvider;

    private RatingViewMembersInjector(Provider<ContactsStore> goPaySdkProvider,
                                      Provider<NetworkClient> networkClientProvider,
                                      Provider<SessionCache> userProvider) {
        // Each null check runs only when assertions are enabled. With assertions off, a null
        // provider is stored and causes a NullPointerException when injectMembers calls get on it.
        if (!(assertionsDisabled || goPaySdkProvider != null)) {
            throw new AssertionError();
        }
        this.goPaySdkProvider = goPaySdkProvider;
        if (!(assertionsDisabled || networkClientProvider != null)) {
            throw new AssertionError();
        }
        this.networkClientProvider = networkClientProvider;
        if (!(assertionsDisabled || userProvider != null)) {
            throw new AssertionError();
        }
        this.userProvider = userProvider;
    }

    public static MembersInjector<RatingView> create(Provider<ContactsStore> goPaySdkProvider,
                                                     Provider<NetworkClient> networkClientProvider,
                                                     Provider<SessionCache> userProvider) {
        return new RatingViewMembersInjector(goPaySdkProvider, networkClientProvider, userProvider);
    }

    @Override
    public final void injectMembers(RatingView instance) {
        // A null target is rejected before any provider is called, so no provider does work for a
        // view that cannot receive it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are set in this order; if one provider throws, the fields after it stay
        // unset.
        instance.goPaySdk = goPaySdkProvider.get();
        instance.networkClient = networkClientProvider.get();
        instance.user = userProvider.get();
    }
}
