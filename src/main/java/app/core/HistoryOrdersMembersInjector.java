/*
 * Dagger members injector for HistoryOrdersActivity. It holds one provider per injected field, and
 * injectMembers writes a provider result into each of the orders data manager, event handler and
 * feature flags fields. Instances come only from the static create factory, because the
 * constructor is private.
 */
package app.core;

import com.obvaria.orders.ui.history.HistoryOrdersActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOrdersMembersInjector implements MembersInjector<HistoryOrdersActivity> {
    private final Provider<OrdersHistoryLoader> ordersDataManagerProvider;
    private final Provider<OrderDetailsTracker> eventHandlerProvider;
    private final Provider<TippingExperimentConfig> featureFlagsProvider;

    @Override
    public final void injectMembers(HistoryOrdersActivity instance) {
        // A null activity fails fast with an explicit message rather than on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() again, so whether instances are shared depends on each
        // provider's scope.
        instance.ordersDataManager = this.ordersDataManagerProvider.get();
        instance.orderEventHandler = this.eventHandlerProvider.get();
        instance.orderFeatureFlags = this.featureFlagsProvider.get();
    }

    private HistoryOrdersMembersInjector(Provider<OrdersHistoryLoader> ordersDataManagerProvider, Provider<OrderDetailsTracker> eventHandlerProvider, Provider<TippingExperimentConfig> featureFlagsProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, in injectMembers.
        assert ordersDataManagerProvider != null;
        this.ordersDataManagerProvider = ordersDataManagerProvider;
        assert eventHandlerProvider != null;
        this.eventHandlerProvider = eventHandlerProvider;
        assert featureFlagsProvider != null;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static MembersInjector<HistoryOrdersActivity> create(Provider<OrdersHistoryLoader> ordersDataManagerProvider, Provider<OrderDetailsTracker> eventHandlerProvider, Provider<TippingExperimentConfig> featureFlagsProvider) {
        return new HistoryOrdersMembersInjector(ordersDataManagerProvider, eventHandlerProvider, featureFlagsProvider);
    }
}
