/*
 * Dagger members injector that fills three fields of an OrderSummaryView from providers: the
 * contacts store, the event tracker and the tipping experiment config. Instances come only from
 * create, because the constructor is private.
 */
package app.core;

import com.obvaria.orders.ui.ordersummary.OrderSummaryView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSummaryViewMembersInjector implements MembersInjector {
    private static boolean $assertionsDisabled = (!OrderSummaryViewMembersInjector.class.desiredAssertionStatus());
    private final Provider<TippingExperimentConfig> orderFeatureFlagsProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<EventTracker> eventTrackerProvider;

    private OrderSummaryViewMembersInjector(Provider<ContactsStore> provider, Provider<EventTracker> provider2, Provider<TippingExperimentConfig> provider3) {
        // Null providers are rejected with AssertionError only when assertions are enabled. With
        // assertions disabled, nulls are stored as given.
        if ($assertionsDisabled || provider != null) {
            this.goPaySdkProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.eventTrackerProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.orderFeatureFlagsProvider = provider3;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final void injectMembers(Object obj) {
        OrderSummaryView orderSummaryView = (OrderSummaryView) obj;
        if (orderSummaryView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call pulls a value from each provider, so the providers' scoping decides whether
        // views share instances.
        orderSummaryView.goPaySdk = this.goPaySdkProvider.get();
        orderSummaryView.eventTracker = this.eventTrackerProvider.get();
        orderSummaryView.orderFeatureFlags = this.orderFeatureFlagsProvider.get();
    }

    public static MembersInjector<OrderSummaryView> create(Provider<ContactsStore> provider, Provider<EventTracker> provider2, Provider<TippingExperimentConfig> provider3) {
        return new OrderSummaryViewMembersInjector(provider, provider2, provider3);
    }
}
