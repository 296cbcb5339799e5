/*
 * Dagger members injector for OngoingOrdersView. It fills the orders data manager and event
 * handler fields from two providers, calling get() on each per injection. Instances come only from
 * the static create factory.
 */
package app.core;

import com.obvaria.orders.ui.ongoing.OngoingOrdersView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OngoingOrdersMembersInjector implements MembersInjector<OngoingOrdersView> {


    @Override
    public final void injectMembers(OngoingOrdersView instance) {
        // A null view is refused with an explicit NullPointerException before any field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.ordersDataManager = this.ordersDataManagerProvider.get();
        instance.eventHandler = this.eventHandlerProvider.get();
    }

    private OngoingOrdersMembersInjector(Provider<OrdersHistoryLoader> ordersDataManagerProvider, Provider<OrderDetailsTracker> eventHandlerProvider) {
        // These asserts check for null only when assertions are enabled at runtime.
        assert ordersDataManagerProvider != null;
        this.ordersDataManagerProvider = ordersDataManagerProvider;
        assert eventHandlerProvider != null;
        this.eventHandlerProvider = eventHandlerProvider;
    }

    public static MembersInjector<OngoingOrdersView> create(Provider<OrdersHistoryLoader> ordersDataManagerProvider, Provider<OrderDetailsTracker> eventHandlerProvider) {
        return new OngoingOrdersMembersInjector(ordersDataManagerProvider, eventHandlerProvider);
    }

    private final Provider<OrdersHistoryLoader> ordersDataManagerProvider;

    private final Provider<OrderDetailsTracker> eventHandlerProvider;
}
