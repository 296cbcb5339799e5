/*
 * Fills the ordersTabDataManager field of an OrdersTabView with an ActiveBookingsLoader taken from
 * a provider. The create method builds the injector once, and injectMembers then sets the field on
 * each view passed to it.
 */
package app.core;

import com.obvaria.orders.ui.tab.OrdersTabView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersTabViewMembersInjector implements MembersInjector<OrdersTabView> {

    private static boolean assertionsDisabled = !OrdersTabViewMembersInjector.class.desiredAssertionStatus();

    private final Provider<ActiveBookingsLoader> ordersTabDataManagerProvider;

    private OrdersTabViewMembersInjector(Provider<ActiveBookingsLoader> ordersTabDataManagerProvider) {
        // Checked only when assertions are enabled; otherwise a null provider first fails inside
        // injectMembers.
        if (!(assertionsDisabled || ordersTabDataManagerProvider != null)) {
            throw new AssertionError();
        }
        this.ordersTabDataManagerProvider = ordersTabDataManagerProvider;
    }

    public static MembersInjector<OrdersTabView> create(Provider<ActiveBookingsLoader> ordersTabDataManagerProvider) {
        return new OrdersTabViewMembersInjector(ordersTabDataManagerProvider);
    }

    @Override
    public final void injectMembers(OrdersTabView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so whether views share one loader
        // depends on that provider.
        instance.ordersTabDataManager = ordersTabDataManagerProvider.get();
    }
}
